/*
 * Four loaders, each fetching one dashboard item for the int id in repository from a newly created
 * session repository. The cast and the request both run inside runCatching, so a failure or a null
 * result leaves state at its previous value and never throws.
 */
package app.concept.ui

import app.navigation.routes.AppScreens
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.repository.ExamReadiness
import w0.d1_2
import w0.w0_2
import w0.x0_2

suspend fun loadReadiness(repository: w0_2, state: x0_2<ExamReadiness?>) {
    runCatching {
        AppScreens.createSessionRepository().getExamReadiness((repository as d1_2).intValue)
    }.getOrNull()?.let { readiness ->
        state.value = readiness
    }
}

suspend fun loadRecommendations(repository: w0_2, state: x0_2<List<Any>?>) {
    runCatching {
        AppScreens.createSessionRepository().fetchRecommendations((repository as d1_2).intValue)
    }.getOrNull()?.let { list ->
        state.value = list
    }
}

suspend fun loadStudyPlan(repository: w0_2, state: x0_2<List<Any>?>) {
    runCatching {
        // Only the plan field of the study-plan response is stored.
        AppScreens.createSessionRepository().getStudyPlan((repository as d1_2).intValue).plan
    }.getOrNull()?.let { plan ->
        state.value = plan
    }
}

suspend fun loadDailyBrief(repository: w0_2, state: x0_2<DailyBrief?>) {
    runCatching {
        AppScreens.createSessionRepository().getDailyBrief((repository as d1_2).intValue)
    }.getOrNull()?.let { brief ->
        state.value = brief
    }
}
