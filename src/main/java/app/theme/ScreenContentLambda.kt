@file:JvmName("ScreenContentLambda")

package app.theme

import androidx.compose.runtime.Composable

/**
 * The composable lambda that draws [content], the form in which a composable hands its content on
 * (AppTheme hands the tag-0 content to its locals' provider).
 */
fun composableOf(content: ScreenContent): @Composable () -> Unit = { content.Render() }
