package app.repo

/** The repository under the name that the mastery practice start reads: the app's one BelteDexRepo. */
typealias ApiRepository = BelteDexRepo
