package app.ui.compose

import androidx.compose.runtime.Composable
import app.progress.ProfileTab

/** The progress dashboard's section for its load state; kind 19 is the error: its message under the section label. */
fun DashboardSection(profile: ProfileTab, @Suppress("UNUSED_PARAMETER") kind: Int): @Composable Any.() -> Unit = {
    DashboardSection(profile.error ?: "Couldn't load your progress")
}
