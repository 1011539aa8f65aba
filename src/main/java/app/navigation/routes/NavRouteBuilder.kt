/*
 * Holds reusable lambdas for a Compose navigation graph. They cover optional string arguments,
 * NavOptions builders that clear the back stack up to a fixed route, and the enter and pop
 * transitions. Each value goes straight to the navigation APIs, so every popUpTo string must match
 * its registered route exactly, placeholders included.
 */
package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * String navigation argument with an empty default value.
 */
val emptyStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

    // Offset of the outgoing screen: a third of its width to the left
    private fun xMinus3(x: Int): Int = -x / 3

/**
 * Clears the whole stack through "root" and avoids a second copy of the target when it is already
 * on top.
 */
val buildExitFn: NavOptionsBuilder.() -> Unit = {
    popUpTo("root") { inclusive = true }
    launchSingleTop = true
}

val popUpToDashboard: NavOptionsBuilder.() -> Unit = {
    popUpTo("dashboard") { inclusive = true }
}

val popUpToToday: NavOptionsBuilder.() -> Unit = {
    popUpTo("today") { inclusive = true }
}

val popUpToTutor: NavOptionsBuilder.() -> Unit = {
    popUpTo("tutor?concept={concept}&goalId={goalId}") { inclusive = true }
}

val popUpToLearningPlan: NavOptionsBuilder.() -> Unit = {
    popUpTo("learning_plan") { inclusive = true }
}

// Keeps the practice screen itself on the back stack
val popUpToPractice: NavOptionsBuilder.() -> Unit = {
    popUpTo("practice") { inclusive = false }
}

val popUpToDiagnostic: NavOptionsBuilder.() -> Unit = {
    popUpTo("diagnostic/{goalId}") { inclusive = true }
}

val popUpToLogin: NavOptionsBuilder.() -> Unit = {
    popUpTo("login") { inclusive = true }
}

/**
 * The new screen starts a full width to the right and slides in while fading, both over 300 ms.
 */
val buildEnterFn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    slideInHorizontally(animationSpec = tween(300), initialOffsetX = { it }) +
    fadeIn(animationSpec = tween(300))
}

/**
 * The slide lasts 300 ms but the fade only 200 ms. For example, a 900 px screen fades out
 * completely before it finishes moving to -300.
 */
val buildPopFn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally(animationSpec = tween(300), targetOffsetX = ::xMinus3) +
    fadeOut(animationSpec = tween(200))
}
