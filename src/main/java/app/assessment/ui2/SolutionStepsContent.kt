/*
 * Draws two kinds of screen content, chosen by the private mode set by the constructor used. Mode
 * 0 builds a padded column node by hand: a title, the first selectedIndex solution steps, and,
 * while steps remain, an outlined button wired to the onShowMore callback. Each step gets a
 * remembered connector drawn behind it and is shown through app.quiz.SolutionStepContent. Mode 1
 * turns its flat concepts into plain concepts and hands them, with the progress response and
 * index, to ProgressScreensKt.overallSection. Start and end calls on the Composer must stay paired
 * in the order written.
 */
package app.assessment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.ComposableBlocks
import app.compose.ComposeSteps
import app.draw.DrawStepConnector
import app.labels.RemainingStepsLabel
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.LayoutWeight
import app.layout.RowPolicies
import app.layout.Spacers
import app.progress.FlatConcept
import app.progress2.ProgressScreensKt
import app.runtime.NodeSetters
import app.runtime.NodeUpdater
import app.text.TextWeights
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import app.assessment.ui2.StepColors as ThemeColors
import app.ui.Alignments
import app.ui.ModifierFactory
import app.ui4.SurfaceComposables
import app.ui4.TextComposables
import com.beltedex.shared.model.ProgressTreeResponse
import com.beltedex.shared.repository.SolutionStep

// Mode 0 renders the solution steps card, mode 1 the progress overview item.
internal class SolutionStepsContent private constructor(
    private val mode: Int,
    private val steps: List<*>,
    private val selectedIndex: Int,
    private val response: Any
) : (Any, Composer, Int) -> Unit {

    /**
     * The show-more callback is stored in the untyped response field and is cast back to (Int) ->
     * Unit when mode 0 runs.
     */
    constructor(selectedIndex: Int, onShowMore: (Int) -> Unit, steps: List<SolutionStep>) :
        this(0, steps, selectedIndex, onShowMore)

    constructor(response: ProgressTreeResponse, steps: List<FlatConcept>, selectedIndex: Int) :
        this(1, steps, selectedIndex, response)

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                // When bit 0x10 is set and bit 0x01 is clear, the caller reports that no input
                // changed. If the composer can also skip, the whole group is skipped.
                if ((p3 and 0x11) == 16) {
                    if (p2.skipping) {
                        p2.skipToGroupEnd()
                        return
                    }
                }
                val cardModifier = Modifier.padding(16.dp)
                val onShowMore = response as (Int) -> Unit
                // The following steps emit a layout node by hand. They fetch the column measure
                // policy, the key hash and the composition locals, then create the node on first
                // insertion or reuse the existing one. Finally they set the policy, locals, key
                // hash and modifier on it. The node opened here is closed by endNode at the end of
                // mode 0.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, p2, 0)
                val columnKeyHash = p2.compositeKeyHashCode.hashCode()
                val columnLocals = p2.currentCompositionLocalMap
                val columnModifier = ModifierFactory.materialize(cardModifier, p2)
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(NodeSetters.create)
                } else {
                    p2.useNode()
                }
                NodeUpdater.set(NodeSetters.measurePolicy, columnPolicy, p2)
                NodeUpdater.set(NodeSetters.compositionLocals, columnLocals, p2)
                NodeUpdater.setKeyHash(p2, columnKeyHash, NodeSetters.compositeKeyHash)
                NodeUpdater.initialize(p2, NodeSetters.initialize)
                NodeUpdater.set(NodeSetters.modifier, columnModifier, p2)
                TextComposables.text(
                    "Step-by-Step Solution", null, ThemeColors.text(p2), 15.sp, null, TextWeights.emphasis, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, p2, 1597446, 0, 262058
                )
                // Key 217181726 belongs to the replace group that the endReplaceGroup after the
                // loop closes. The loop must stay between the two.
                ComposeSteps.spaceAndStartGroup(Modifier, 12.dp, p2, p2, 217181726)
                // Only the first selectedIndex steps are shown
                for (item in steps.take(selectedIndex)) {
                    val step = item as SolutionStep
                    val highlighted = step.isHighlighted
                    val lineColor: Color
                    // Each branch uses its own group key, so the composer keeps the slots for
                    // highlighted and plain steps apart.
                    if (highlighted) {
                        p2.startReplaceGroup(1635700396)
                        lineColor = ThemeColors.highlight(p2)
                    } else {
                        p2.startReplaceGroup(1635701520)
                        lineColor = ThemeColors.divider(p2)
                    }
                    p2.endReplaceGroup()
                    val stepModifier = Modifier.fillMaxWidth(1.0f).padding(bottom = 10.dp)
                    p2.startReplaceGroup(1635707828)
                    // The connector is rebuilt only when the line colour or the step instance
                    // changes. Otherwise the remembered one is reused across recompositions.
                    val connectorInvalid = p2.changed(lineColor) or p2.changedInstance(step)
                    var connector = p2.rememberedValue()
                    if (connectorInvalid || connector === Composer.Empty) {
                        connector = DrawStepConnector(step, 2, lineColor)
                        p2.updateRememberedValue(connector)
                    }
                    p2.endReplaceGroup()
                    // The connector is drawn behind the whole row before the 12.dp start padding
                    // is applied, so it sits in the gap left of the content.
                    val rowContentModifier = stepModifier.drawBehind(connector as DrawScope.() -> Unit).padding(start = 12.dp)

                    // Row: the first commit's graded step (app.quiz.SolutionStepContent, kind 1): its number badge,
                    // coloured for a key step, the step's type as its title and its text, over the connector.
                    val shown = com.beltedex.shared.model.SolutionStep(step.number, step.tag, step.text, highlighted)
                    app.session.ui.runComposable(p2, 0) {
                        Box(rowContentModifier) { app.quiz.SolutionStepContent(shown, 1).invoke(currentComposer, 0) }
                    }
                }
                p2.endReplaceGroup()
                p2.startReplaceGroup(217274123)
                // The button appears only while some steps are still hidden. With 5 steps and
                // selectedIndex 2 it shows; with selectedIndex 5 it does not.
                if (selectedIndex < steps.size) {
                    val buttonModifier = ComposeSteps.spaceAndFillWidth(Modifier, 4.dp, p2, Modifier, 1.0f).height(40.dp)
                    val buttonShape = RoundedCornerShape(10.dp)
                    // The border uses the highlight colour at half opacity.
                    val buttonBorder = BorderStroke(1.dp, ThemeColors.highlight(p2).copy(alpha = 0.5f))
                    val buttonColors = t0.a0_2.f(0L, ThemeColors.highlight(p2).value.toLong(), 0L, p2, 13)
                    p2.startReplaceGroup(217277905)
                    // The click action is rebuilt when either the callback or the index changes,
                    // so it never keeps a stale selectedIndex.
                    val invalid = p2.changed(onShowMore) or p2.changed(selectedIndex)
                    var onClick = p2.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ShowMoreStepsAction(onShowMore, selectedIndex, 0)
                        p2.updateRememberedValue(onClick)
                    }
                    p2.endReplaceGroup()
                    t0.i7_2.k(
                        onClick as () -> Unit,
                        buttonModifier,
                        false,
                        buttonShape,
                        buttonColors,
                        buttonBorder,
                        null,
                        ComposableBlocks.rememberBlock(1365769646, RemainingStepsLabel(selectedIndex, steps), p2),
                        p2,
                        805306416,
                        420
                    )
                }
                p2.endReplaceGroup()
                // Closes the column node opened by startReusableNode; every path through mode 0
                // past the skip check reaches this call.
                p2.endNode()
            }
            else -> {
                if ((p3 and 0x11) == 16) {
                    if (p2.skipping) {
                        p2.skipToGroupEnd()
                        return
                    }
                }
                // Mode 1 expects a ProgressTreeResponse in response and FlatConcept items in
                // steps; other types throw ClassCastException.
                val response = response as ProgressTreeResponse
                val list = steps.map { (it as FlatConcept).concept }
                ProgressScreensKt.overallSection(response, list, selectedIndex, p2, 0)
            }
        }
    }
}
