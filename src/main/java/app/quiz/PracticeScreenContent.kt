/*
 * Renders one of seven small pieces of Compose UI, chosen by `variant`: a time-up prompt, a top
 * app bar, a gap detail sheet, a date-picker header row, a date entry area, a tutor summary row,
 * or a subscription-load error with retry. The five untyped slots hold that variant's inputs, and
 * `Content` casts each slot to the type its branch expects. Because the class is a
 * `Function2<Composer, Int, Unit>`, an instance can be passed where a composable lambda is
 * expected, and `invoke` runs `Content` in the caller's composition. Callbacks talk back to the
 * owning screen by writing to the `MutableState` objects in the slots. The file-level suppression
 * lets it call Material3 members that are not public, such as `SwitchableDateEntryContent` and
 * `CalendarModel`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SwitchableDateEntryContent
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.HeadingFontFamily
import app.theme.BelteDexColors
import app.theme.secondaryTextColor
import app.theme.surfaceColor
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.tutor.ui.StatusTone
import app.ui.components.AppComponents
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.GapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds five inputs of any type plus a branch selector. The creator must put each value in the
 * slot that the chosen branch reads, or the matching cast in `Content` throws ClassCastException
 * at composition time.
 */
class PracticeScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the gap-sheet branch (variant 2) from named arguments and reorders them to the slot
     * order that branch reads: onTeach, gap, selectedGap, colors, then onPractice.
     */
    constructor(
        gap: GapItem,
        colors: BelteDexColors,
        onPractice: (String, Int) -> Unit,
        onTeach: (String) -> Unit,
        selectedGap: MutableState<GapItem?>,
    ) : this(onTeach, gap, selectedGap, colors, onPractice, 2)

    // Compiled composable lambdas take the caller's composer and change flags.
    private val body: @Composable () -> Unit = { Content() }

    /**
     * Passes the caller's composer and changed flags unchanged to `body`, so `Content` is composed
     * as part of whatever composable invoked this object.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // This unchecked cast is what allows a composable lambda to be called from this plain,
        // non-composable override.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * Each branch reads all five slots as its own types. Any `variant` other than 0 to 5,
     * including a negative one, falls through to the subscription-error branch. The opt-in covers
     * the experimental TopAppBar and date-picker APIs used in branches 1 and 4.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        when (variant) {
            0 -> {
                // Branch 0 slot order: skip callback, extension counter, time-up flag, current
                // question index, typed answer.
                val onSkip = first as (Int) -> Unit
                val extensions = second as MutableIntState
                val timeUp = third as MutableState<Boolean>
                val current = fourth as MutableState<Int>
                val answer = fifth as MutableState<String>
                Column(
                    modifier = Modifier.padding(12.dp),
                ) {
                    Text(
                        text = "Time's up — want a bit more, or skip this one?",
                        color = secondaryTextColor(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Has no remember keys, so the lambda built on first composition is kept.
                        // It keeps writing to the extension counter and flag objects captured
                        // then. Each tap adds one extension (for example 0 becomes 1) and clears
                        // the time-up flag.
                        val onMoreTime: () -> Unit = remember {
                            {
                                extensions.intValue += 1
                                timeUp.value = false
                            }
                        }
                        Button(
                            onClick = onMoreTime,
                            shape = RoundedCornerShape(10.dp),
                        ) {
                            Text(text = "More time")
                        }
                        // Clears the time-up flag and the typed answer before calling onSkip, so
                        // the callback runs with the answer already emptied. The index is read
                        // through `.value` at click time, so it is the current one, not the one
                        // from when the lambda was remembered.
                        val onSkipClick: () -> Unit = remember(onSkip) {
                            {
                                timeUp.value = false
                                answer.value = ""
                                onSkip(current.value)
                            }
                        }
                        OutlinedButton(
                            onClick = onSkipClick,
                            shape = RoundedCornerShape(10.dp),
                        ) {
                            Text(text = "Skip")
                        }
                    }
                }
            }

            1 -> {
                // Branch 1 slot order: title text, back callback, then the menu, search and info
                // open flags.
                val source = first as String
                val onBack = second as () -> Unit
                val menuOpen = third as MutableState<Boolean>
                val searchOpen = fourth as MutableState<Boolean>
                val infoOpen = fifth as MutableState<Boolean>
                // The app bar is transparent until content scrolls under it, then switches to the
                // surface color.
                TopAppBar(
                    title = {
                        Text(
                            text = source,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                menuOpen.value = false
                                searchOpen.value = false
                                onBack()
                            },
                        ) {
                            // Back closes the menu and search panels before calling onBack. It
                            // leaves the info flag as it is.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                searchOpen.value = false
                                infoOpen.value = false
                                menuOpen.value = !menuOpen.value
                            },
                        ) {
                            // Closes search and info, then toggles the menu. After a tap, at most
                            // the menu is open, and a second tap closes it.
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = surfaceColor(),
                    ),
                )
            }

            2 -> {
                // Branch 2 slot order matches the secondary constructor above.
                val onTeach = first as (String) -> Unit
                val gap = second as GapItem
                val selectedGap = third as MutableState<GapItem?>
                val colors = fourth as BelteDexColors
                val onPractice = fifth as (String, Int) -> Unit
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        text = gap.conceptName,
                        fontSize = 20.sp,
                        color = Color(colors.textPrimary.toULong()),
                        fontWeight = FontWeight.Normal,
                        fontFamily = HeadingFontFamily,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The topic is copied to a local so it smart-casts to non-null. Its pill
                        // and trailing spacer appear only when a topic exists, so no stray gap is
                        // left before the marks pill.
                        val topic = gap.topic
                        if (topic != null) {
                            ShowcaseComponents.StatusPill(
                                text = topic,
                                variant = StatusTone.Primary,
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        // `toInt` drops any fraction of the marks value.
                        ShowcaseComponents.StatusPill(
                            text = "${gap.marksAtStake.toInt()} marks at stake",
                            variant = StatusTone.Warning,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        ShowcaseComponents.StatusPill(
                            text = "${gap.estimatedMinutes} min",
                            variant = StatusTone.Neutral,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // Both thetas are shown as whole percentages. For example, currentTheta 0.5
                    // and requiredTheta 0.8 give "Mastery: 50% → 80%".
                    Text(
                        text = "Mastery: ${(gap.currentTheta * 100).toInt()}% → ${(gap.requiredTheta * 100).toInt()}%",
                        color = Color(colors.textSecondary.toULong()),
                        fontSize = 13.sp,
                    )
                    // The bar shows progress toward the required level, not absolute mastery. With
                    // 0.5 and 0.8 it fills to 0.625, and a current value above the required one,
                    // such as 0.9 against 0.8, is clamped to a full bar.
                    AppComponents.ProgressBar(
                        value = (gap.currentTheta / gap.requiredTheta).coerceIn(0f, 1f),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Keyed on the callback and the gap, so a new gap builds a new closure. It
                    // clears `selectedGap` before starting practice with the concept name and the
                    // estimated minutes.
                    val onPracticeClick: () -> Unit = remember(onPractice, gap) {
                        {
                            selectedGap.value = null
                            onPractice(gap.conceptName, gap.estimatedMinutes)
                        }
                    }
                    AppComponents.AppButton(
                        text = "Practice now",
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonVariant.Primary,
                        onClick = onPracticeClick,
                    )
                    // Works like the practice handler: it clears the selection, then passes only
                    // the concept name to onTeach.
                    val onTeachClick: () -> Unit = remember(onTeach, gap) {
                        {
                            selectedGap.value = null
                            onTeach(gap.conceptName)
                        }
                    }
                    AppComponents.AppButton(
                        text = "Teach me this",
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonVariant.Secondary,
                        onClick = onTeachClick,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }

            3 -> {
                // Branch 3 slots: three optional composables, the date-picker colors, and the text
                // style applied to the header slot.
                val header = first as (@Composable () -> Unit)?
                val sidebar = second as (@Composable () -> Unit)?
                val drawerMenu = third as (@Composable () -> Unit)?
                val colors = fourth as DatePickerColors
                val headerStyle = fifth as TextStyle
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = when {
                            // Header and sidebar together are pushed to opposite ends. A header
                            // alone starts at the left. A sidebar alone sits at the right.
                            header != null && sidebar != null -> Arrangement.SpaceBetween
                            header != null -> Arrangement.Start
                            else -> Arrangement.End
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (header != null) {
                            // Only the header receives `headerStyle`; the sidebar composes with
                            // the surrounding text style.
                            ProvideTextStyle(headerStyle) {
                                header()
                            }
                        }
                        if (sidebar != null) {
                            sidebar()
                        }
                    }
                    // The divider is drawn whenever any of the three composables is present. With
                    // only `drawerMenu` set, the row above it is empty but the divider still
                    // shows.
                    if (drawerMenu != null || header != null || sidebar != null) {
                        HorizontalDivider(color = colors.dividerColor)
                    }
                }
            }

            4 -> {
                // Branch 4 slot order: picker state, calendar model, formatter, colors, focus
                // requester. The date and month values are read from the state on each
                // recomposition.
                val dialogState = first as DatePickerState
                // The two setter lambdas write straight back into the picker state, so the state
                // remains the single holder of the selection. Keying them on the state keeps them
                // stable while the same state object is passed.
                SwitchableDateEntryContent(
                    dialogState.selectedDateMillis,
                    dialogState.displayedMonthMillis,
                    dialogState.displayMode,
                    remember(dialogState) { { millis: Long? -> dialogState.selectedDateMillis = millis } },
                    remember(dialogState) { { millis: Long -> dialogState.displayedMonthMillis = millis } },
                    second as CalendarModel,
                    dialogState.yearRange,
                    third as DatePickerFormatter,
                    dialogState.selectableDates,
                    fourth as DatePickerColors,
                    fifth as FocusRequester,
                )
            }

            5 -> {
                // Branch 5 slot order: colors, clear callback, subject line, exam date, days-until
                // text.
                val colors = first as BelteDexColors
                val onClear = second as () -> Unit
                val subjectLine = third as String
                val examDate = fourth as String
                val daysUntil = fifth as String
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier.size(48.dp).background(Color(colors.accent.toULong()), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Shows the uppercased first character, so "maths" shows "M", and an empty
                        // subject falls back to "T". A subject made only of spaces shows a blank
                        // circle even though the title line below reads "Your tutor".
                        Text(
                            text = subjectLine.firstOrNull()?.uppercase() ?: "T",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = HeadingFontFamily,
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // The weighted column takes all width left after the avatar and spacers, which
                    // keeps the Change button at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = if (subjectLine.isBlank()) "Your tutor" else subjectLine,
                            color = Color(colors.textPrimary.toULong()),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                        )
                        Text(
                            text = if (examDate.isBlank()) "—" else examDate,
                            color = Color(colors.textSecondary.toULong()),
                            fontSize = 12.sp,
                        )
                        // The days-until line and its spacer appear only when there is text, and
                        // long text is cut to two lines with an ellipsis.
                        if (!daysUntil.isBlank()) {
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = daysUntil,
                                color = Color(colors.textSecondary.toULong()),
                                fontSize = 12.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The Change button calls onClear directly, with no local state reset.
                    AppComponents.AppButton(
                        text = "Change",
                        variant = ButtonVariant.Ghost,
                        size = ButtonSize.Small,
                        onClick = onClear,
                    )
                }
            }

            else -> {
                // Fallback slot order: colors, coroutine scope, load-failed flag, loading flag,
                // attempt counter.
                val colors = first as BelteDexColors
                val scope = second as CoroutineScope
                val loadFailed = third as MutableState<Boolean>
                val loading = fourth as MutableState<Boolean>
                val attempt = fifth as MutableState<Int>
                Column {
                    Text(
                        text = "Couldn't load your subscription",
                        color = Color(colors.textPrimary.toULong()),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Text(
                        text = "This is a connection problem, not a change to your plan.",
                        color = Color(colors.textSecondary.toULong()),
                        fontSize = 12.sp,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Keyed only on the scope, so the flag and counter objects captured at first
                    // composition stay in use. The three writes run in a coroutine launched on
                    // that scope, not inside the click itself.
                    val onRetry: () -> Unit = remember(scope) {
                        {
                            scope.launch {
                                loadFailed.value = false
                                loading.value = true
                                // Incrementing `attempt` (for example 0 becomes 1) gives each
                                // retry a distinct value, even when the two flags already held
                                // false and true.
                                attempt.value += 1
                            }
                        }
                    }
                    AppComponents.AppButton(
                        text = "Try again",
                        variant = ButtonVariant.Secondary,
                        onClick = onRetry,
                    )
                }
            }
        }
    }
}
