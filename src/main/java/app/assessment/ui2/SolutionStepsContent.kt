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
import app.render.FormattedText
import app.runtime.NodeSetters
import app.runtime.NodeUpdater
import app.text.TextWeights
import app.theme.SolutionStepContent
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
     * Stores onShowMore in the response slot. Because the primary constructor is private, mode 0
     * always pairs it with SolutionStep items, which the casts in invoke rely on.
     */
    constructor(selectedIndex: Int, onShowMore: (Int) -> Unit, steps: List<SolutionStep>) :
        this(0, steps, selectedIndex, onShowMore)

    /**
     * Mode 1 always pairs a ProgressTreeResponse with FlatConcept items.
     */
    constructor(response: ProgressTreeResponse, steps: List<FlatConcept>, selectedIndex: Int) :
        this(1, steps, selectedIndex, response)

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                // Skips when the change flags report the parameters unchanged and the composer
                // permits it. The early return also bypasses the column node below.
                if ((p3 and 0x11) == 16) {
                    if (p2.skipping) {
                        p2.skipToGroupEnd()
                        return
                    }
                }
                val cardModifier = Modifier.padding(16.dp)
                val onShowMore = response as (Int) -> Unit
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, p2, 0)
                val columnKeyHash = p2.compositeKeyHashCode.hashCode()
                val columnLocals = p2.currentCompositionLocalMap
                val columnModifier = ModifierFactory.materialize(cardModifier, p2)
                // Opens the card column: the first composition creates the layout node, and later
                // ones reuse it. The matching endNode comes after the show-more button.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(NodeSetters.create)
                } else {
                    p2.useNode()
                }
                // The measure policy, locals, key hash and modifier are applied to the node just
                // created or reused.
                NodeUpdater.set(NodeSetters.measurePolicy, columnPolicy, p2)
                NodeUpdater.set(NodeSetters.compositionLocals, columnLocals, p2)
                NodeUpdater.setKeyHash(p2, columnKeyHash, NodeSetters.compositeKeyHash)
                NodeUpdater.initialize(p2, NodeSetters.initialize)
                NodeUpdater.set(NodeSetters.modifier, columnModifier, p2)
                TextComposables.text(
                    "Step-by-Step Solution", null, ThemeColors.text(p2), 15.sp, null, TextWeights.emphasis, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, p2, 1597446, 0, 262058
                )
                ComposeSteps.spaceAndStartGroup(Modifier, 12.dp, p2, p2, 217181726)
                // Only the first selectedIndex steps are shown
                for (item in steps.take(selectedIndex)) {
                    val step = item as SolutionStep
                    val highlighted = step.isHighlighted
                    val lineColor: Color
                    if (highlighted) {
                        // Each branch uses its own group key, so the composer keeps the two colour
                        // reads apart when isHighlighted flips.
                        p2.startReplaceGroup(1635700396)
                        lineColor = ThemeColors.highlight(p2)
                    } else {
                        p2.startReplaceGroup(1635701520)
                        lineColor = ThemeColors.divider(p2)
                    }
                    p2.endReplaceGroup()
                    val stepModifier = Modifier.fillMaxWidth(1.0f).padding(bottom = 10.dp)
                    p2.startReplaceGroup(1635707828)
                    // Rebuilt when the line colour or the step changes. Using or keeps both
                    // changed() calls running every time.
                    val connectorInvalid = p2.changed(lineColor) or p2.changedInstance(step)
                    var connector = p2.rememberedValue()
                    if (connectorInvalid || connector === Composer.Empty) {
                        connector = DrawStepConnector(step, 2, lineColor)
                        p2.updateRememberedValue(connector)
                    }
                    p2.endReplaceGroup()
                    // drawBehind comes before the padding, so the connector draws over the full
                    // row area, including the 12 dp start inset.
                    val rowContentModifier = stepModifier.drawBehind(connector as DrawScope.() -> Unit).padding(start = 12.dp)

                    // Row: numbered badge, gap, step texts
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.horizontal, Alignments.vertical, p2, 48)
                    val rowKeyHash = p2.compositeKeyHashCode.hashCode()
                    val rowLocals = p2.currentCompositionLocalMap
                    val rowModifier = ModifierFactory.materialize(rowContentModifier, p2)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(NodeSetters.create)
                    } else {
                        p2.useNode()
                    }
                    NodeUpdater.set(NodeSetters.measurePolicy, rowPolicy, p2)
                    NodeUpdater.set(NodeSetters.compositionLocals, rowLocals, p2)
                    NodeUpdater.setKeyHash(p2, rowKeyHash, NodeSetters.compositeKeyHash)
                    NodeUpdater.initialize(p2, NodeSetters.initialize)
                    NodeUpdater.set(NodeSetters.modifier, rowModifier, p2)

                    val badgeShapeModifier = Modifier.size(24.dp).clip(CircleShape)
                    val badgeColor: Color
                    if (highlighted) {
                        p2.startReplaceGroup(-1179262389)
                        badgeColor = ThemeColors.highlight(p2)
                    } else {
                        p2.startReplaceGroup(-1179261262)
                        badgeColor = ThemeColors.inactive(p2)
                    }
                    p2.endReplaceGroup()
                    // clip(CircleShape) already rounds the badge, so a plain rectangle background
                    // is enough.
                    val badgeBackground = badgeShapeModifier.background(badgeColor, RectangleShape)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.box, false)
                    val boxKeyHash = p2.compositeKeyHashCode.hashCode()
                    val boxLocals = p2.currentCompositionLocalMap
                    val boxModifier = ModifierFactory.materialize(badgeBackground, p2)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(NodeSetters.create)
                    } else {
                        p2.useNode()
                    }
                    NodeUpdater.set(NodeSetters.measurePolicy, boxPolicy, p2)
                    NodeUpdater.set(NodeSetters.compositionLocals, boxLocals, p2)
                    ComposeSteps.setKeyHashAndInit(boxKeyHash, p2, NodeSetters.compositeKeyHash, p2, NodeSetters.initialize)
                    NodeUpdater.set(NodeSetters.modifier, boxModifier, p2)
                    TextComposables.text(
                        step.number.toString(), null, Color.White, 12.sp, null, TextWeights.emphasis, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, p2, 1597824, 0, 262058
                    )
                    // Closes the badge box. The two endNode calls after the texts close the text
                    // column and then the row.
                    p2.endNode()

                    Spacers.spacer(Modifier.width(10.dp), p2)
                    // Weight 1 gives the text column the row width left over after the 24 dp badge
                    // and the 10 dp gap.
                    val weighted = LayoutWeight(1.0f, true)
                    val textsPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, p2, 0)
                    val textsKeyHash = p2.compositeKeyHashCode.hashCode()
                    val textsLocals = p2.currentCompositionLocalMap
                    val textsModifier = ModifierFactory.materialize(weighted, p2)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(NodeSetters.create)
                    } else {
                        p2.useNode()
                    }
                    NodeUpdater.set(NodeSetters.measurePolicy, textsPolicy, p2)
                    NodeUpdater.set(NodeSetters.compositionLocals, textsLocals, p2)
                    ComposeSteps.setKeyHashAndInit(textsKeyHash, p2, NodeSetters.compositeKeyHash, p2, NodeSetters.initialize)
                    NodeUpdater.set(NodeSetters.modifier, textsModifier, p2)
                    // This group exists whether or not the tag is shown, which keeps later slots
                    // in place. A blank or whitespace-only tag skips the chip and its 4 dp gap.
                    p2.startReplaceGroup(-783534802)
                    if (!step.tag.isBlank()) {
                        val tagShape = RoundedCornerShape(4.dp)
                        val tagColor: Color
                        if (highlighted) {
                            p2.startReplaceGroup(-783528553)
                            // Highlighted tags get a 15% fill and a 30% border in the highlight
                            // colour. Other tags use the neutral theme colours.
                            tagColor = ThemeColors.highlight(p2).copy(alpha = 0.15f)
                        } else {
                            p2.startReplaceGroup(-783527030)
                            tagColor = ThemeColors.inactiveSurface(p2)
                        }
                        p2.endReplaceGroup()
                        val tagBorderColor: Color
                        if (highlighted) {
                            p2.startReplaceGroup(-783523242)
                            tagBorderColor = ThemeColors.highlight(p2).copy(alpha = 0.3f)
                        } else {
                            p2.startReplaceGroup(-783521746)
                            tagBorderColor = ThemeColors.divider(p2)
                        }
                        p2.endReplaceGroup()
                        SurfaceComposables.surface(
                            null, tagShape, tagColor, 0L, 0.0f, 0.0f, BorderStroke(1.dp, tagBorderColor),
                            ComposableBlocks.rememberBlock(247737735, SolutionStepContent(step, 13), p2), p2, 12582912, 57
                        )
                        Spacers.spacer(Modifier.height(4.dp), p2)
                    }
                    p2.endReplaceGroup()
                    FormattedText.display(step.text, null, 14.0f, ThemeColors.text(p2), null, 20.0f, p2, 196992, 18)
                    p2.endNode()
                    p2.endNode()
                }
                // Balances the group opened before the loop. It must close before the button group
                // starts.
                p2.endReplaceGroup()
                p2.startReplaceGroup(217274123)
                // The button appears only while some steps are hidden. With 5 steps and
                // selectedIndex 5, it is not shown.
                if (selectedIndex < steps.size) {
                    val buttonModifier = ComposeSteps.spaceAndFillWidth(Modifier, 4.dp, p2, Modifier, 1.0f).height(40.dp)
                    val buttonShape = RoundedCornerShape(10.dp)
                    val buttonBorder = BorderStroke(1.dp, ThemeColors.highlight(p2).copy(alpha = 0.5f))
                    val buttonColors = t0.a0_2.f(0L, ThemeColors.highlight(p2).value.toLong(), 0L, p2, 13)
                    p2.startReplaceGroup(217277905)
                    // Keyed on onShowMore and selectedIndex, so the remembered action never keeps
                    // an older count.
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
                // Closes the card column opened at the start of mode 0.
                p2.endNode()
            }
            else -> {
                if ((p3 and 0x11) == 16) {
                    if (p2.skipping) {
                        p2.skipToGroupEnd()
                        return
                    }
                }
                val response = response as ProgressTreeResponse
                // Unwraps each FlatConcept to its concept before passing the list on. The list is
                // rebuilt every time this branch runs.
                val list = steps.map { (it as FlatConcept).concept }
                ProgressScreensKt.overallSection(response, list, selectedIndex, p2, 0)
            }
        }
    }
}
