package data

/** The repository under the name that the challenge sheet's resend task uses (its account calls). */
typealias AccountRepository = app.repo.BelteDexRepo
