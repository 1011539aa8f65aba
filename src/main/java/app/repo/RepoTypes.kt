package app.repo

import com.beltedex.shared.model.AuthState

typealias CompetitionDto = com.beltedex.shared.repository.Competition

typealias SessionHistoryEntry = com.beltedex.shared.model.RecentSession

typealias WeakTopicItem = com.beltedex.shared.repository.WeakTopic

/** The outcome of [BelteDexRepo.signUp]. */
sealed class AuthResult {
    data class Authenticated(val state: AuthState) : AuthResult()
    data class VerificationPending(val email: String, val message: String) : AuthResult()
    data class SignUpError(val message: String) : AuthResult()
}

/** The repository under the name some of its callers use. */
typealias AppRepository = BelteDexRepo
typealias ApiRepository = BelteDexRepo
typealias PracticeRepository = BelteDexRepo
typealias StudyRepository = BelteDexRepo
typealias TutorRepository = BelteDexRepo
typealias Repository = BelteDexRepo
/** What the competitions screen reloads from: the compete store (competitions, board, standing). */
typealias CompetitionRepository = com.beltedex.shared.store.CompeteStore
