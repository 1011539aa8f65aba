package app.navigation.routes

import app.repo.BelteDexRepo
import app.session.ApiConfig

/** Where the session start finds the backend: a repository on the one base URL, and the signed-in token. */
object Di {
    val sessionRepository: BelteDexRepo get() = BelteDexRepo { ApiConfig.tokenProvider() }
    val accessToken: String get() = ApiConfig.tokenProvider().orEmpty()
}
