package repo

/** The repository under the name some of its callers use. */
typealias AppRepository = app.repo.BelteDexRepo
