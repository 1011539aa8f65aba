package app.navigation.routes

import app.repo.BelteDexRepo
import com.beltedex.shared.store.AskQuestionStore
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.ChallengeStore
import com.beltedex.shared.store.CompeteStore
import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.SmartRecommendationsStore
import com.beltedex.shared.store.StudentModelStore

// The stores of graph B's screens, one lazily made instance each, by the names that the route
// builders read on AppScreens.
private val smartRecommendations = lazy { SmartRecommendationsStore(AppScreens.createSessionRepository()) }
private val calsaLia = lazy { CalsaLiaStore(AppScreens.createSessionRepository(), AppScreens.getStudentModelStore()) }
private val diagnostic = lazy { DiagnosticStore(AppScreens.createSessionRepository(), AppScreens.getStudentModelStore()) }
private val challenge = lazy { ChallengeStore(AppScreens.createSessionRepository()) }
private val compete = lazy { CompeteStore(AppScreens.createSessionRepository()) }

val AppScreens.smartRecommendationsStore: Lazy<SmartRecommendationsStore> get() = smartRecommendations
val AppScreens.calsaLiaStore: Lazy<CalsaLiaStore> get() = calsaLia
val AppScreens.diagnosticStore: Lazy<DiagnosticStore> get() = diagnostic
val AppScreens.challengeStore: Lazy<ChallengeStore> get() = challenge
val AppScreens.competeStore: Lazy<CompeteStore> get() = compete
val AppScreens.askQuestionStore: Lazy<AskQuestionStore> get() = askQuestionStoreState

fun AppScreens.studentModelStore(): StudentModelStore = getStudentModelStore()

/** The repository of graph B's screens: a session repository, as createSessionRepository makes it. */
fun AppScreens.belteDexRepo(): BelteDexRepo = createSessionRepository()

/** The goal that graph B's goal screens open when their route carries none: the current goal. */
val AppScreens.defaultGoalId: Int get() = launchGeneration
