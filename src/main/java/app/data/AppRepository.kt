package app.data

/** The repository under the name some of its callers use. */
typealias AppRepository = app.repo.BelteDexRepo
typealias PracticeRepository = app.repo.BelteDexRepo
typealias StudyRepository = app.repo.BelteDexRepo
