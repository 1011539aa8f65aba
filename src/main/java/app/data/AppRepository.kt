package app.data

/** The repository under the name some of its callers use. */
typealias AppRepository = app.repo.BelteDexRepo
