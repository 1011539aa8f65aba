/*
 * Builds screen content in one of several ways, chosen by the integer passed at construction.
 * Kinds 0 and 2, and any other value (which the secondary constructor sets to 3), add rows to a
 * LazyListScope, while kind 1 paints a checkbox into a DrawScope. The nine constructor slots are
 * stored untyped and cast to concrete types inside invoke according to kind, so a caller must put
 * each value in the slot that branch reads. Each call reads the current values of the states it
 * holds, so the rows or drawing match the state at the moment the builder runs.
 */
package app.doubts.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.actions.ActionItem
import app.vallavik.VallaVikController
import app.vallavik.ui.VallaVikControlsItem
import app.vallavik.ui.VallaVikEmptyItem
import app.vallavik.ui.VallaVikHeaderItem
import app.vallavik.ui.VallaVikSingletons
import app.vallavik.ui.VallaVikSummaryItem
import app.checkbox.CheckPathCache
import app.checkbox.CheckboxDimens
import app.keys.EntryKeys
import app.listrows.NodeRowItem
import app.lists.ItemKeys
import app.mapcontrol.VallaVikHandler
import app.progress.ProgressSingletons
import app.repo.BelteDexRepo
import app.sections.SectionTitleItem
import app.sessionlist.SessionListItem
import app.sessions.SessionRowItem
import app.shortcuts.ShortcutItem
import app.stats.StatsItem
import app.voicelist.VoiceListItem
import com.beltedex.shared.model.PracticeStats
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.store.VallaVikStore
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * The slots are typed Any? and have no fixed meaning; stateA, for example, is a busy flag in kind
 * 0, a border Stroke in kind 1, a PracticeStats in kind 2 and the store state otherwise. A
 * mismatched slot fails with ClassCastException only when invoke runs, not at construction.
 */
class ScreenContentBuilder(
    private val primary: Any?,
    private val secondary: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val store: Any?,
    private val callbacks: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Reorders its arguments into the slots the else branch reads: storeState goes to stateA,
     * expandedState to stateB, onHeaderAction to stateC, handler to stateD, the store to store and
     * onAction to callbacks, with kind fixed at 3.
     */
    constructor(
        entries: List<Any?>,
        controller: VallaVikController,
        onHeaderAction: () -> Unit,
        storeState: MutableState<VallaVikStore.State>,
        handler: VallaVikHandler,
        vallaVikStore: VallaVikStore,
        onAction: () -> Unit,
        expandedState: MutableState<Any?>,
    ) : this(entries, controller, storeState, expandedState, onHeaderAction, handler, vallaVikStore, onAction, 3)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val coroutineScope = primary as CoroutineScope
                val repository = secondary as BelteDexRepo
                val busyState = stateA as MutableState<Any?>
                val voicesState = stateB as MutableState<Any?>
                val defaultVoiceState = stateC as MutableState<Any?>
                val quotaState = stateD as MutableState<Any?>
                val listState = store as MutableState<List<Any?>>
                val context = callbacks as Context
                val scope = value as LazyListScope

                // The header row always comes first, ahead of the voice rows.
                scope.item {
                    VoiceSettingsHeader(
                        coroutineScope,
                        repository,
                        busyState,
                        voicesState,
                        defaultVoiceState,
                        quotaState,
                        1
                    )
                }
                // The list is read once while the rows are built, so a later change reaches the
                // screen only when the builder runs again.
                val entries = listState.value
                scope.items(entries, key = ItemKeys(5)) { entry ->
                    VoiceListItem(1, entry, context)
                }
            }

            1 -> {
                val boxColorState = primary as State<Color>
                val borderColorState = secondary as State<Color>
                val borderStroke = stateA as Stroke
                val checkColorState = stateB as State<Color>
                val checkFractionState = stateC as State<Float>
                val gravitationState = stateD as State<Float>
                val checkStroke = store as Stroke
                val pathCache = callbacks as CheckPathCache
                val drawScope = value as DrawScope

                // Rounded box: filled when both colors match, otherwise filled inside an outline
                val boxColor = boxColorState.value
                val borderColor = borderColorState.value
                // The corner radius is converted to pixels with the draw scope's density, so the
                // rounding scales with the screen.
                val radius = with(drawScope) { CheckboxDimens.cornerRadius.toPx() }
                val borderWidth = borderStroke.width
                val halfBorder = borderWidth / 2.0f
                // Only the width is read and used for both sides, so the box is drawn square even
                // if the draw area is not.
                val boxSize = drawScope.size.width
                if (boxColor == borderColor) {
                    drawScope.drawRoundRect(
                        boxColor,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Fill,
                    )
                } else {
                    // With a 20px box, a 2px border and a 4px radius, the fill is 16px square at
                    // (2, 2) with a 2px radius; max keeps the radius at zero or above when the
                    // border is thicker than the corner radius.
                    val innerSize = boxSize - 2 * borderWidth
                    val innerRadius = max(0.0f, radius - borderWidth)
                    drawScope.drawRoundRect(
                        boxColor,
                        topLeft = Offset(borderWidth, borderWidth),
                        size = Size(innerSize, innerSize),
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill,
                    )
                    // A stroke is centred on its path, so the outline is inset by half the border
                    // width and shrunk by one full width to keep the stroke inside the box: with
                    // the same numbers it is 18px at (1, 1) with a 3px radius, and its outer edge
                    // lands at 0 and 20.
                    val outlineSize = boxSize - borderWidth
                    val outlineRadius = radius - halfBorder
                    drawScope.drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfBorder, halfBorder),
                        size = Size(outlineSize, outlineSize),
                        cornerRadius = CornerRadius(outlineRadius, outlineRadius),
                        style = borderStroke,
                    )
                }

                // Check mark, drawn only up to the current fraction of its length
                val checkColor = checkColorState.value
                val checkFraction = checkFractionState.value
                val gravitation = gravitationState.value
                val width = drawScope.size.width
                // Point coordinates are fractions of the box width, with gravitation passed as the
                // third argument to interpolate; the mark runs from x 0.2 through the crossing
                // point to x 0.8.
                val crossX = interpolate(0.4f, 0.5f, gravitation)
                val crossY = interpolate(0.7f, 0.5f, gravitation)
                val leftY = interpolate(0.5f, 0.5f, gravitation)
                val rightY = interpolate(0.3f, 0.5f, gravitation)
                val checkPath = pathCache.checkPath
                // The cached path objects are reused on every draw, so both are reset first;
                // getSegment appends to its destination, so without the second reset, segments
                // from earlier frames would still be drawn.
                checkPath.reset()
                checkPath.moveTo(0.2f * width, leftY * width)
                checkPath.lineTo(crossX * width, crossY * width)
                checkPath.lineTo(0.8f * width, width * rightY)
                val measure = pathCache.measure
                measure.setPath(checkPath, false)
                val segmentPath = pathCache.segmentPath
                segmentPath.reset()
                // Only the leading fraction of the measured length is copied: at 0 nothing is
                // drawn, at 0.5 the stroke ends halfway along the mark, and at 1 the whole check
                // shows.
                measure.getSegment(0.0f, measure.length * checkFraction, segmentPath)
                drawScope.drawPath(pathCache.segmentPath, checkColor, style = checkStroke)
            }

            2 -> {
                val entries = primary as List<Any?>
                val sessions = secondary as List<RecentSession>
                val stats = stateA as PracticeStats
                val onOpenMemory = stateB as () -> Unit
                val onStartSession = stateC as () -> Unit
                val onRunEval = stateD as () -> Unit
                val onAskTutor = store as () -> Unit
                val onSessionSelected = callbacks as (Any?) -> Unit
                val scope = value as LazyListScope

                // The stats row and the four shortcut rows are always added, in this order, before
                // any optional section.
                scope.item { StatsItem(stats, 29) }
                scope.item { ShortcutItem(onOpenMemory, 4) }
                scope.item { ShortcutItem(onStartSession, 5) }
                scope.item { ShortcutItem(onRunEval, 6) }
                scope.item { ShortcutItem(onAskTutor, 7) }

                // Each optional section adds its header only when its list is non-empty, so an
                // empty list leaves no stray header; at most 5 entries are shown here.
                if (entries.isNotEmpty()) {
                    scope.item(content = ProgressSingletons.entriesHeader)
                    val shownEntries = entries.take(5)
                    scope.items(shownEntries) { entry ->
                        SessionRowItem(7, onSessionSelected, entry)
                    }
                }

                if (sessions.isNotEmpty()) {
                    scope.item(content = ProgressSingletons.recentHeader)
                    // At most 8 recent sessions are listed.
                    val shownSessions = sessions.take(8)
                    scope.items(shownSessions) { session ->
                        SessionListItem(14, session)
                    }
                }

                // Sessions on a named concept that gained little mastery
                val weakEntries = sessions.filter { it.masteryGained < 0.3f && it.conceptName.isNotBlank() }
                // The filter runs over all sessions, not just the 8 listed above, so a weak
                // session can appear here without appearing in the recent list. A session with
                // 0.25 gained and a named concept qualifies; one with exactly 0.3 does not. At
                // most 3 are shown.
                if (weakEntries.isNotEmpty()) {
                    scope.item(content = ProgressSingletons.weakHeader)
                    val shownWeak = weakEntries.take(3)
                    scope.items(shownWeak) { session ->
                        SessionRowItem(6, onSessionSelected, session)
                    }
                }

                // The footer is always the last row, whichever sections were added.
                scope.item(content = ProgressSingletons.footer)
            }

            else -> {
                // The slots are read in the order the secondary constructor filled them.
                val entries = primary as List<Any?>
                val controller = secondary as VallaVikController
                val onHeaderAction = stateC as () -> Unit
                val storeState = stateA as MutableState<VallaVikStore.State>
                val handler = stateD as VallaVikHandler
                val vallaVikStore = store as VallaVikStore
                val onAction = callbacks as () -> Unit
                val expandedState = stateB as MutableState<Any?>
                val scope = value as LazyListScope

                // The leading item, section title, header, controls and action rows are always
                // present; the summary row is added only when the snapshot's summary has non-blank
                // text.
                scope.item(content = VallaVikSingletons.leadingItem)
                scope.item { SectionTitleItem(controller, 5) }
                scope.item { VallaVikHeaderItem(onHeaderAction, storeState) }
                if (storeState.value.snapshot.summary.isNotBlank()) {
                    scope.item { VallaVikSummaryItem(controller, storeState) }
                }
                scope.item { VallaVikControlsItem(handler, vallaVikStore, storeState) }
                scope.item { ActionItem(onAction, controller, 5) }
                // Placeholder rows while the first load has nothing to show yet
                if (storeState.value.isLoading && storeState.value.snapshot.nodes.isEmpty()) {
                    // Three placeholder rows share the loadingItem content. The test checks the
                    // snapshot's nodes rather than entries, so while loading with nodes present
                    // but entries empty, the empty-state row is shown instead.
                    scope.items(3, itemContent = VallaVikSingletons.loadingItem)
                } else if (entries.isEmpty()) {
                    scope.item { VallaVikEmptyItem(controller, storeState) }
                } else {
                    // Every node row receives the same handler, store state and expandedState
                    // objects.
                    scope.items(entries, key = EntryKeys(12)) { entry ->
                        NodeRowItem(entry, handler, storeState, expandedState, 2)
                    }
                }
                // The trailing item always closes the list.
                scope.item(content = VallaVikSingletons.trailingItem)
            }
        }
    }
}
