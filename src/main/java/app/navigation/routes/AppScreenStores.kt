package app.navigation.routes

import app.repo.BelteDexRepo
import com.beltedex.shared.store.AskQuestionStore
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.ChallengeStore
import com.beltedex.shared.store.CompeteStore
import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.store.SmartRecommendationsStore
import com.beltedex.shared.store.StudentModelStore

// The stores of graph B's screens and onboarding, one lazily made instance each, by the names that
// the route builders read on AppScreens; an account's, so sign-out replaces them all.
// Each is made by the first commit's store initializer, app.quiz.StoreFactory, of its kind.
private class AccountStores {
    val smartRecommendations: Lazy<SmartRecommendationsStore> = storeOf(14)
    val calsaLia: Lazy<CalsaLiaStore> = storeOf(7)
    val diagnostic: Lazy<DiagnosticStore> = storeOf(9)
    val challenge: Lazy<ChallengeStore> = storeOf(10)
    val compete: Lazy<CompeteStore> = storeOf(5)
    val onboardingWizard = lazy { OnboardingWizardStore(AppScreens.createSessionRepository(), AppScreens.learnerProfileStore) }
}

@Suppress("UNCHECKED_CAST")
private fun <T> storeOf(kind: Int): Lazy<T> = lazy { app.quiz.StoreFactory(kind).invoke() as T }

@Volatile private var stores = AccountStores()

/** Sign-out: the next account starts on new stores. */
fun AppScreens.resetAccountStores() { stores = AccountStores() }

val AppScreens.smartRecommendationsStore: Lazy<SmartRecommendationsStore> get() = stores.smartRecommendations
val AppScreens.calsaLiaStore: Lazy<CalsaLiaStore> get() = stores.calsaLia
val AppScreens.diagnosticStore: Lazy<DiagnosticStore> get() = stores.diagnostic
val AppScreens.challengeStore: Lazy<ChallengeStore> get() = stores.challenge
val AppScreens.competeStore: Lazy<CompeteStore> get() = stores.compete
val AppScreens.onboardingWizardStore: Lazy<OnboardingWizardStore> get() = stores.onboardingWizard
val AppScreens.askQuestionStore: Lazy<AskQuestionStore> get() = askQuestionStoreState

fun AppScreens.studentModelStore(): StudentModelStore = getStudentModelStore()

/** The repository of graph B's screens: a session repository, as createSessionRepository makes it. */
fun AppScreens.belteDexRepo(): BelteDexRepo = createSessionRepository()

/** The goal that graph B's goal screens open when their route carries none: the current goal. */
val AppScreens.defaultGoalId: Int get() = launchGeneration
