package app.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.routes.AppScreens
import app.navigation.routes.StudyStreakLoader
import app.theme.AppThemes
import app.theme.ScanRepository
import com.beltedex.shared.model.StudyStreak
import kotlin.math.roundToInt

/**
 * The profile's "Share with parent / guardian" card, the host that ParentShareSection lacks: it
 * hands the section the mood style's sizes, the learner's name and the streak, the number of sessions
 * in the history and the practice accuracy (a 0..1 fraction, shown as a percent) of the learner's
 * study streak, as StudyStreakLoader loads them.
 */
@Composable
fun ParentShareCard(modifier: Modifier = Modifier) {
    val streak = remember { mutableStateOf<Any?>(StudyStreak()) }
    val sessions = remember { mutableStateOf<Any?>(0) }
    val loading = remember { mutableStateOf<Any?>(true) }
    LaunchedEffect(Unit) { StudyStreakLoader(streak, sessions, loading).invoke(this) }
    val s = streak.value as StudyStreak
    val section = ParentShareSection(
        AppThemes.localColorsProvider.current as ScanRepository, AppScreens.displayName,
        s.currentStreak, sessions.value as Int, (s.accuracy * 100).roundToInt(), LocalContext.current,
    )
    Card(modifier.fillMaxWidth()) { section.invoke(currentComposer, 0) }
}
