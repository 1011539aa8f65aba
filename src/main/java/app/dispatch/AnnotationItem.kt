/*
 * Renders one of many small Compose UI pieces, chosen by an integer kind that is fixed when the
 * instance is built. Every piece reads the same MutableState, and the type it expects in that
 * state depends on the kind. An instance has the three-argument shape of a composable lambda, so
 * it can be passed to slots that supply a scope, the composer and change flags. invoke forwards
 * those to a stored composable lambda, which calls Content. Content casts state.value to the type
 * its branch needs, then either draws text, spinners, chips, switches or overlays, or wraps
 * another branch in a Card by calling itself with a different variant.
 */
package app.dispatch

import app.concepts.ConceptsPanelAction
import app.filters.FolderFilterAction
import app.filters.chips.FolderChipLabels
import app.highlights.HighlightContent
import app.practice.StateToggleLambda
import app.text.FormattedText
import app.theme.ThemeColors
import app.tutor.ui2.ScreenShapes
import app.tutor.ui2.ToolbarSingletons
import app.tutor.ui2.TopicSingletons
import app.ui.IconResources
import app.ui.common.CommonUi
import app.ui.icons.ActivityIcons
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.store.OnboardingWizardState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The expected state type differs by kind: String? for 0, 1, 2, 12, 13 and 16; Boolean for 3, 7,
 * 10, 11, 15, 17, 19 and 23 to 25; a non-null String for 20 and for any kind outside 0 to 27; a
 * Set for 8; and a List for 14, 21 and 22. A value of the wrong type fails when its branch casts
 * it.
 */
class AnnotationItem(private val state: MutableState<Any?>, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {

    /**
     * Built once per instance and capturing kind, so every invoke renders the same variant. The
     * scope from invoke is passed through unchanged, and only the fallback branch reads it.
     */
    private val content: @Composable (Any?) -> Unit = { scope -> Content(scope, kind) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // At runtime a composable lambda takes the composer and the change flags as trailing parameters.
        @Suppress("UNCHECKED_CAST")
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * Branches 11, 13 and 22 call this method again with a fixed inner variant and pass their
     * Card's ColumnScope as scope, which those inner variants ignore. Any variant not listed
     * below, including negative ones, falls through to the text-field placeholder branch.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(scope: Any?, variant: Int) {
        when (variant) {
            0 -> {
                // A null message is shown as an empty string instead of failing.
                val value = state.value as String?
                StatusMessage(value ?: "")
            }
            // Selected only while the state holds null. The selected colours are primary at 15%
            // alpha for the container and full primary for the label.
            1 -> FilterChip(
                selected = state.value as String? == null,
                onClick = remember { FolderFilterAction(state, 8) },
                label = FolderChipLabels.all,
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = ThemeColors.chipContainer(),
                    labelColor = ThemeColors.textSecondary(),
                    selectedContainerColor = ThemeColors.primary().copy(alpha = 0.15f),
                    selectedLabelColor = ThemeColors.primary(),
                ),
            )
            // Selected only when the state equals the literal "unfiled". Any other non-null value
            // leaves both this chip and the null-selected chip unselected.
            2 -> FilterChip(
                selected = state.value as String? == "unfiled",
                onClick = remember { FolderFilterAction(state, 9) },
                label = FolderChipLabels.unfiled,
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = ThemeColors.chipContainer(),
                    labelColor = ThemeColors.textSecondary(),
                    selectedContainerColor = ThemeColors.primary().copy(alpha = 0.15f),
                    selectedLabelColor = ThemeColors.primary(),
                ),
            )
            // Only the label changes: true shows the in-progress wording and false shows "Ask".
            3 -> Text(text = if (state.value as Boolean) "Asking…" else "Ask")
            4 -> {
                // While submitting, a 20 dp spinner replaces the label and the icon entirely.
                if ((state.value as OnboardingWizardState).isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Steps 0 and 1 show "Next" and step 2 or higher shows "Get started". The icon
                    // below uses the same step < 2 test, so step 2 pairs "Get started" with the
                    // done icon, and the label and icon always switch together.
                    Text(
                        text = if ((state.value as OnboardingWizardState).step < 2) "Next" else "Get started",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        imageVector = if ((state.value as OnboardingWizardState).step < 2) IconResources.next else IconResources.done,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
            // remember keeps one handler for this slot across recompositions, and it is built on
            // the same state instance.
            5 -> IconButton(
                onClick = remember { StateSetterLambda(state, 2) },
                content = ToolbarSingletons.actionIcon,
            )
            6 -> Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Explanation",
                    color = ThemeColors.primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Both the result and its explanation must be non-null here. If either is null,
                // the !! throws a NullPointerException during composition.
                val result = state.value as AssessmentAnswerResult?
                FormattedText(
                    text = result!!.explanation!!,
                    fontSize = 14f,
                    color = ThemeColors.textPrimary(),
                    lineHeight = 20f,
                )
            }
            7 -> {
                // True shows a 24 dp white spinner in place of the icon and the "Start Quiz"
                // label. Variant 17 uses the same layout with different text.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(imageVector = IconResources.start, contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "Start Quiz", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            }
            8 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Select Topics",
                    color = ThemeColors.textSecondary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The clear action appears only when at least one element is in the set. An empty
                // set leaves just the heading, still laid out SpaceBetween.
                if ((state.value as Set<*>).isNotEmpty()) {
                    TextButton(
                        onClick = remember { StateSetterLambda(state, 7) },
                        content = TopicSingletons.clearLabel,
                    )
                }
            }
            9 -> Surface(
                shape = RoundedCornerShape(10.dp),
                color = ThemeColors.primary().copy(alpha = 0.12f),
                border = BorderStroke(1.dp, ThemeColors.primary().copy(alpha = 0.3f)),
            ) {
                // The whole state object is passed on, so HighlightContent decides what type it
                // must hold.
                HighlightContent(state)
            }
            10 -> Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = "Practice Mode",
                        color = ThemeColors.textPrimary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = "Show explanations after each answer",
                        color = ThemeColors.textSecondary(),
                        fontSize = 12.sp,
                    )
                }
                // checked mirrors the Boolean state, so the switch only moves when something
                // writes a new value into that state. Changes go to the remembered handler built
                // on the same state.
                Switch(
                    checked = state.value as Boolean,
                    onCheckedChange = remember { StateToggleLambda(state, 10) },
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = ThemeColors.primary(),
                        uncheckedThumbColor = ThemeColors.textSecondary(),
                        uncheckedTrackColor = ThemeColors.outline(),
                    ),
                )
            }
            // Outlined card around variant 10, so the state must hold the Boolean that variant 10
            // reads.
            11 -> Card(
                shape = ScreenShapes.card,
                colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
                border = BorderStroke(1.dp, ThemeColors.outline()),
            ) {
                Content(this, 10)
            }
            // Requires a non-null message. A null value makes the !! throw during composition.
            12 -> {
                val message = state.value as String?
                Text(
                    text = message!!,
                    modifier = Modifier.padding(16.dp),
                    color = ThemeColors.error(),
                    fontSize = 14.sp,
                )
            }
            // Error-tinted card around variant 12: the container is the error colour at 12% alpha
            // and the border at 30%. The state therefore follows variant 12's non-null String
            // rule.
            13 -> Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.error().copy(alpha = 0.12f)),
                border = BorderStroke(1.dp, ThemeColors.error().copy(alpha = 0.3f)),
            ) {
                Content(this, 12)
            }
            14 -> {
                Icon(imageVector = CommonUi.hintIcon, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(6.dp))
                // The count is the list's size over a fixed 5; for example, a list with three
                // entries reads "Hint (3/5)".
                Text(
                    text = "Hint (${(state.value as List<*>).size}/5)",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            15 -> {
                // True replaces the whole "Submit Answer" label with a 20 dp spinner.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(text = "Submit Answer", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            // Same non-null requirement as variant 12: a null message throws at the !!.
            16 -> {
                val message = state.value as String?
                Text(
                    text = message!!,
                    modifier = Modifier.padding(16.dp),
                    color = ThemeColors.error(),
                    fontSize = 14.sp,
                )
            }
            17 -> {
                // Same layout as variant 7, with the label "Start Mock Exam".
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(imageVector = IconResources.start, contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "Start Mock Exam", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            }
            18 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = "By subject",
                    color = ThemeColors.textSecondary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The projection must be non-null. Rows follow the iteration order of
                // bySubject.values, and each shows projected and ceiling rounded to whole numbers;
                // for example, 72.6 and 100.0 give "73 / 100". String.format without a locale
                // argument uses the default locale.
                val projection = state.value as ScoreProjection?
                for (subject in projection!!.bySubject.values) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = subject.subject,
                            color = ThemeColors.textPrimary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = String.format("%.0f", subject.projected) + " / " +
                                String.format("%.0f", subject.ceiling),
                            color = ThemeColors.textSecondary(),
                            fontSize = 13.sp,
                        )
                    }
                }
            }
            // Label only: true shows "Saving…" and false shows "Save".
            19 -> Text(text = if (state.value as Boolean) "Saving…" else "Save")
            // Each option is selected when the state equals its key, and "Quizzes & Mocks" matches
            // "assessment". The state must be a non-null String, or the cast fails. Any other
            // string leaves all four options unselected, and each option has its own remembered
            // handler.
            20 -> Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                CommonUi.FilterOption("All", state.value as String == "all", remember { StateSetterLambda(state, 17) })
                CommonUi.FilterOption("Teaching", state.value as String == "teaching", remember { StateSetterLambda(state, 18) })
                CommonUi.FilterOption("Practice", state.value as String == "practice", remember { StateSetterLambda(state, 19) })
                CommonUi.FilterOption("Quizzes & Mocks", state.value as String == "assessment", remember { StateSetterLambda(state, 20) })
            }
            21 -> Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = ActivityIcons.empty,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = ThemeColors.textMuted(),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // An empty list shows "No activity yet". Any non-empty list shows the filter
                // wording, because this branch only checks emptiness.
                Text(
                    text = if ((state.value as List<*>).isEmpty()) "No activity yet" else "Nothing in this filter yet",
                    color = ThemeColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "Your teaching sessions, practice sets and quizzes will show up here.",
                    color = ThemeColors.textSecondary(),
                    fontSize = 12.sp,
                )
            }
            // Full-width outlined card around variant 21, so the state must hold a List.
            22 -> Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.surface()),
                border = BorderStroke(1.dp, ThemeColors.outline()),
            ) {
                Content(this, 21)
            }
            // Label only: true shows "Regenerating…".
            23 -> Text(text = if (state.value as Boolean) "Regenerating…" else "Regenerate")
            // Label only: true shows "Generating…".
            24 -> Text(text = if (state.value as Boolean) "Generating…" else "Generate insights")
            25 -> {
                // Unlike variants 7, 15 and 17, the spinner here sits beside the "Submitting…"
                // text rather than replacing all content.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "Submitting…", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                } else {
                    Icon(imageVector = Icons.Filled.Send, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "Submit Doubt", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            }
            // The outer 48 by 76 dp box is the click target and aligns a 26 dp tab to its end, so
            // the touch area extends 22 dp past the visible tab on the leading side.
            // remember(state) rebuilds the action only when a different state object is passed.
            // The click label and the icon description both read "Show concepts".
            26 -> Box(
                modifier = Modifier
                    .size(48.dp, 76.dp)
                    .clickable(
                        onClickLabel = "Show concepts",
                        onClick = remember(state) { ConceptsPanelAction(state, 18) },
                    ),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Edge tab with rounded leading corners.
                Box(
                    modifier = Modifier
                        .size(26.dp, 76.dp)
                        .clip(RoundedCornerShape(topStart = 14.dp, bottomStart = 14.dp))
                        .background(ThemeColors.primary()),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.ChevronLeft,
                        contentDescription = "Show concepts",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                }
            }
            // Full-size scrim in black with alpha 0x66 out of 0xFF; a click anywhere on it fires
            // the remembered action. indication = null removes the press ripple, and this
            // clickable overload needs an interaction source, so a remembered one is supplied.
            27 -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(state) { ConceptsPanelAction(state, 19) },
                    ),
            )
            else -> {
                // The fallback needs scope to be a composable function with no arguments. Any
                // other scope throws a ClassCastException at this cast.
                @Suppress("UNCHECKED_CAST")
                val inner = scope as @Composable () -> Unit
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder shows only while the state string is empty, which requires a
                    // non-null String. It is drawn before inner(), so the inner content sits on
                    // top of it in the same start-aligned Box.
                    if ((state.value as String).isEmpty()) {
                        Text(
                            text = "Type to tutor…",
                            color = ThemeColors.textMuted(),
                            fontSize = 14.sp,
                        )
                    }
                    inner()
                }
            }
        }
    }
}
