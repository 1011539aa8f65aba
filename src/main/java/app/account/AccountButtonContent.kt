package app.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The streak page's account button text (app.dashboard.StudyStreakScreenContent). */
@Composable
fun AccountButtonContent() = Text("Account settings")
