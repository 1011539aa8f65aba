package data

/** The repository under the name some of its callers use. */
typealias ExamRepository = app.repo.BelteDexRepo
