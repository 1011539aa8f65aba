package app.navigation.routes

import app.repo.BelteDexRepo
import com.beltedex.shared.model.StudyStreak

// Names under which the route builders' jobs call members that stand elsewhere under others.

/** The learner's study streak (BelteDexRepo.fetchStudyStreak, whose log line names it getStudyStreak). */
suspend fun BelteDexRepo.getStudyStreak(): StudyStreak = fetchStudyStreak()

/** Ends the server session that the token belongs to (sign-out's reset): the logout call. */
suspend fun BelteDexRepo.reset(token: String): Boolean = logout(token)
