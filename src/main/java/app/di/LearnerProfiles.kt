package app.di

import app.navigation.routes.AppScreens
import com.beltedex.shared.store.LearnerProfileStore

/** The process-wide learner profile store, which the app's service locator AppScreens holds. */
val learnerProfileStore: LearnerProfileStore
    get() = AppScreens.learnerProfileStore
