package com.beltedex.android

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.theme.ScreenContent

/**
 * The app's root: the theme that follows the learner's profile and theme mode, which holds the
 * reduced-motion setting, the surface and the app's navigation.
 */
@Composable
fun AppRoot() {
    ScreenContent(LocalContext.current as MainActivity, 16).Render()
}
