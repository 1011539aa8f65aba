package app.profile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.routes.AppScreens
import app.navigation.routes.getStudyStreak
import app.theme.AppThemes
import app.theme.ScanRepository
import com.beltedex.shared.model.StudyStreak
import kotlin.math.roundToInt

/**
 * The profile's "Share with parent / guardian" card, the host that ParentShareSection lacks: it
 * hands the section the mood style's sizes, the learner's name and the streak, session count and
 * practice accuracy (a 0..1 fraction, shown as a percent) of the learner's study streak.
 */
@Composable
fun ParentShareCard(modifier: Modifier = Modifier) {
    val streak by produceState(StudyStreak()) {
        value = runCatching { AppScreens.createSessionRepository().getStudyStreak() }.getOrDefault(StudyStreak())
    }
    val section = ParentShareSection(
        AppThemes.localColorsProvider.current as ScanRepository, AppScreens.displayName,
        streak.currentStreak, streak.totalSessions, (streak.accuracy * 100).roundToInt(), LocalContext.current,
    )
    Card(modifier.fillMaxWidth()) { section.invoke(currentComposer, 0) }
}
