/*
 * Holds an overflow-aware duration subtraction and a composable that loads a prediction for an
 * exam and lists its knowledge gaps. The screen reads loading and gap state from a shared
 * PredictionStore and starts a load whenever the exam id changes. A tapped gap is kept in local
 * state, which opens a dialog. The dialog's two buttons pass that gap to the caller's learn or
 * practice callback and then close the dialog.
 */
package app.assessment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Calculate
import androidx.compose.material.icons.outlined.Computer
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.di.ServiceLocator
import app.repo.BelteDexRepo
import app.theme.AppTheme
import app.theme.LocalColorsProvider
import app.theme.ThemeColors
import app.tutor.ui.ChipVariant
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.StudyPlan
import com.beltedex.shared.store.PredictionStore
import kotlinx.coroutines.launch

object AssessmentScreens {

    /**
     * Subtracts value2 from value1 in the given unit. When the subtraction does not overflow, the
     * difference goes straight through convertToRawDuration; only an overflowing subtraction
     * reaches the other two branches.
     */
    fun subtractDuration(value1: Long, value2: Long, unit: na.c_2): Long {
        // The raw difference may wrap. The next check treats it as exact when the result has the
        // same sign as value1, or a different sign from value2, because a - b can only overflow
        // when a and b have opposite signs. Example: 5 - 3 = 2 has 5's sign, so it is used
        // directly. Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE, whose sign differs from
        // MAX_VALUE and matches -1, so it takes the overflow path. In the split path, dividing
        // both values by a divisor greater than one shrinks them, so the quotient difference fits
        // in a Long.
        val result = value1 - value2
        // On overflow, sub-millisecond units are split at millisecond precision before subtracting
        return if ((result xor value1) >= 0L || (result xor value2) < 0L) convertToRawDuration(result, unit) else if (unit >= na.c_2.MILLISECONDS) na.a_2.h(pickSignedValue(result)) else na.a_2.f(
            convertToRawDuration(
                (value1 / UiHelpers.convertDurationLong(1, na.c_2.MILLISECONDS, unit)) -
                        (value2 / UiHelpers.convertDurationLong(1, na.c_2.MILLISECONDS, unit)),
                na.c_2.MILLISECONDS
            ),
            convertToRawDuration(
                (value1 % UiHelpers.convertDurationLong(1, na.c_2.MILLISECONDS, unit)) -
                        (value2 % UiHelpers.convertDurationLong(1, na.c_2.MILLISECONDS, unit)),
                unit
            )
        )
    }

    // ══════════════════════════════════════════════════════════════════════
    // Screen: Study Readiness
    // ══════════════════════════════════════════════════════════════════════

    // ══════════════════════════════════════════════════════════════════════
    // Screen: Prediction Result
    // ══════════════════════════════════════════════════════════════════════

    @Composable
    fun PredictionScreen(
        examId: Int,
        sectionId: Int,
        targetScore: Float,
        onPractice: (String, String) -> Unit,
        onLearn: (GapItem) -> Unit,
        onBack: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The store is remembered, so every recomposition reads the same instance and the same
        // state flows.
        val store: PredictionStore = remember { ServiceLocator.predictionStore }
        val projection by store.projection.collectAsState()
        val gaps by store.gaps.collectAsState()
        val loading by store.isLoading.collectAsState()
        val colors = AppTheme.colorTokens.current
        val scanRepo = LocalColorsProvider.current
        val haptic = ShowcaseComponents.rememberHostContext()
        // Holds the gap whose card was tapped. A non-null value shows the dialog below, and
        // resetting it to null hides the dialog.
        var selected by remember { mutableStateOf<GapItem?>(null) }
        // Keyed on examId, so the prediction is reloaded when the exam changes but not on ordinary
        // recomposition.
        LaunchedEffect(examId) {
            store.loadPrediction(examId)
        }

        Box(
            modifier = modifier.fillMaxSize().background(colors.background, RectangleShape),
            contentAlignment = k1.c_2.i
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = scanRepo.screenPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // While loading is true, the list holds only a spinner. When loading is false and
                // the gap list is empty, the column shows nothing.
                if (loading) {
                    item { CircularProgressIndicator() }
                } else {
                    items(gaps) { gap ->
                        GapItemCard(gap) { selected = gap }
                    }
                }
            }
        }

        if (selected != null) {
            // Copied into a local value so the button lambdas keep this gap even after they set
            // selected back to null.
            val item = selected!!
            ShowcaseComponents.ShowcaseDialog(onDismissRequest = { selected = null }) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(item.topicName)
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each button calls its callback before clearing selected, so the caller
                    // receives the gap and then the dialog closes. Dismissing the dialog clears
                    // selected without calling either callback.
                    Button(
                        onClick = {
                            onLearn(item)
                            selected = null
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Learn") }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Practice passes the gap's subject id and topic name to onPractice, which
                    // takes two strings rather than the whole GapItem.
                    Button(
                        onClick = {
                            onPractice(item.subjectId, item.topicName)
                            selected = null
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Practice") }
                }
            }
        }
    }
}
