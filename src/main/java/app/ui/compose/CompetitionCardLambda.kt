/*
 * Supplies two composable content blocks behind one Function3 object, chosen by kind: a
 * competition card for kind 0 and the inner row of a filter button for any other kind. Each public
 * constructor fixes kind and packs its arguments into the shared first, second and flag fields,
 * which invoke casts back to the types that constructor took. invoke takes a scope, a Composer and
 * a changed bitmask, and may skip its whole body when the composer reports skipping. Otherwise it
 * emits nodes and text through the composer in a fixed order, closing every node and replace group
 * it opens before returning.
 */
package app.ui.compose

import com.beltedex.shared.repository.Competition
import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.store.CompeteFormat
import filters.FilterLambdas
import graphics.Colors
import graphics.SolidColor
import icons.OpenIcon
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import layout.RowScope
import layout.Sizes
import layout.weight
import material.ButtonStyle
import material.Buttons
import material.Icons
import material.Texts
import node.UiNode
import node.UiNodeSetters
import path.PathBuilder
import androidx.compose.runtime.Composer
import runtime.NodeUpdater
import shape.Shapes
import shared.ClosedIcon
import shared.Helpers
import shared.IconCache
import strings.Concat
import text.FontWeights
import theme.AppColors
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import unit.TextUnits
import vector.VectorBuilder
import vector.VectorDefaults

/**
 * Holds the arguments for either block. kind decides how invoke reads first, second and flag, so
 * values passed through one constructor are only valid for its matching branch.
 */
class CompetitionCardLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Card constructor, kind 0: competition goes to first, result to second and entering to flag.
     */
    constructor(competition: Competition, result: CompetitionEnterResult?, entering: Boolean, onClick: () -> Unit) :
        this(0, competition, result, entering, onClick)

    /**
     * Filter-row constructor, kind 1. The argument order differs from the field order: label goes
     * to second and expanded goes to flag.
     */
    constructor(selected: Set<*>, label: String, onClick: () -> Unit, expanded: Boolean) :
        this(1, selected, label, expanded, onClick)

    /**
     * scopeArg is read only by the filter branch, as a RowScope. changedArg must be a Number,
     * because both branches convert it with toInt.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val companion = ModifierCompanion
        when (kind) {
            // Card content for a single competition.
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skipping is possible only when bit 0 of changed is clear and bit 4 is set.
                // Changed 16 masks to 16 and may skip; changed 17 masks to 17 and always runs the
                // body.
                if ((changed and 0x11) == 16) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        // The previously emitted card stays in place. The return comes before any
                        // node or group is opened, so nothing is left unbalanced.
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                val padded = LayoutHelpers.padding(companion, 16)
                val spacing = Arrangements.spacedBy(6)
                val c = first as Competition
                val entered = second as CompetitionEnterResult?
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.start, composer, 6)
                val impl = composer as Composer
                // Key hash, local map and materialized modifier are captured before startNode
                // opens the column. The setters below then apply them to that node.
                val columnKeyHash = impl.compoundKeyHash.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(padded, composer)
                UiNode.companion.javaClass
                val factory = UiNodeSetters.nodeFactory
                // When the composer is inserting, a new node is created with the factory. On
                // recomposition the existing node is reused, and the setters update it.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                // Setters run in a fixed order: measure policy, locals, key hash, deferred update,
                // then modifier. All of them run before any child of the column is emitted.
                NodeUpdater.set(setMeasurePolicy, columnPolicy, composer)
                val setLocalMap = UiNodeSetters.setLocalMap
                NodeUpdater.set(setLocalMap, columnLocals, composer)
                val setKeyHash = UiNodeSetters.setKeyHash
                NodeUpdater.updateKeyHash(composer, columnKeyHash, setKeyHash)
                val deferredUpdate = UiNodeSetters.deferredUpdate
                NodeUpdater.runDeferred(composer, deferredUpdate)
                val setModifier = UiNodeSetters.setModifier
                NodeUpdater.set(setModifier, columnModifier, composer)

                // Header row: status badge and remaining/starting time.
                val rowBase = Sizes.fillMaxWidth(companion, 1.0f)
                // Header row fills the width. spaceBetween places its two texts at opposite ends.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
                val rowKeyHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(rowBase, composer)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, rowPolicy, composer)
                NodeUpdater.set(setLocalMap, rowLocals, composer)
                // One helper call replaces the separate key-hash and deferred-update calls used
                // for the column.
                Helpers.updateKeyHashAndRunDeferred(rowKeyHash, composer, setKeyHash, composer, deferredUpdate)
                NodeUpdater.set(setModifier, rowModifier, composer)
                // These three values are read once. They are reused for the header, the entrants
                // line and the button rule.
                val isLive = c.isLive
                val entrants = c.entrants
                val isUpcoming = c.isUpcoming
                // A competition that is not live gets the Upcoming header even when isUpcoming is
                // false. isUpcoming only gates the deadline line and the button.
                if (isLive) {
                    // Each branch has its own replace group key. Switching between live and not
                    // live therefore replaces the header content instead of reusing the other
                    // branch's slots.
                    impl.startReplaceGroup(508052731)
                    val badgeSize = TextUnits.sp(12)
                    val badgeWeight = FontWeights.heavy
                    Texts.text("\u25cf Live", null, AppColors.danger(composer), badgeSize, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262058)
                    // The live header counts toward endsAt, while the other branch counts toward
                    // startsAt.
                    val timeLeft = CompeteFormat.timeLeft(c.endsAt)
                    val timeSize = TextUnits.sp(12)
                    val timeWeight = FontWeights.medium
                    Texts.text(timeLeft, null, AppColors.muted(composer), timeSize, null, timeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(508316355)
                    val badgeSize = TextUnits.sp(12)
                    val badgeWeight = FontWeights.heavy
                    Texts.text("Upcoming", null, AppColors.muted(composer), badgeSize, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262058)
                    // For example, if startsIn returned "in 2h", the text would read "starts in
                    // 2h".
                    val startsIn = Helpers.concat("starts ", CompeteFormat.startsIn(c.startsAt))
                    val timeSize = TextUnits.sp(12)
                    val timeWeight = FontWeights.medium
                    Texts.text(startsIn, null, AppColors.muted(composer), timeSize, null, timeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058)
                    impl.endReplaceGroup()
                }
                // Closes the header row; the texts that follow are children of the column.
                impl.endNode()

                val title = c.title
                val titleSize = TextUnits.sp(16)
                val mediumWeight = FontWeights.medium
                Texts.text(title, null, AppColors.textPrimary(composer), titleSize, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262058)
                // Falls back from examName to examCode, so null never reaches the text. For
                // example, examName "Algebra" with 20 questions gives "Algebra · 20 questions".
                val exam = c.examName ?: c.examCode ?: ""
                val details = exam + " \u00b7 " + c.questionCount + " questions"
                val detailsSize = TextUnits.sp(12.5)
                Texts.text(details, null, AppColors.muted(composer), detailsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262122)
                val format = CompeteFormat
                // The prize line shows only when prizeLabel returns a non-blank string. A
                // whitespace-only label counts as blank.
                val prize = format.prizeLabel(c.prizeKind, c.prizeStructure)
                // The group is opened even when nothing is emitted inside it. This keeps the group
                // sequence the same whether or not the prize line shows.
                impl.startReplaceGroup(1245320282)
                if (!prize.isBlank()) {
                    val prizeText = "\ud83c\udfc6 " + prize
                    val prizeSize = TextUnits.sp(13.5)
                    val prizeWeight = FontWeights.heavy
                    Texts.text(prizeText, null, AppColors.textPrimary(composer), prizeSize, null, prizeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(1245325609)
                // The deadline line needs both an upcoming competition and a non-null
                // registrationDeadline. registrationOpen is not consulted here.
                if (isUpcoming) {
                    val deadline = c.registrationDeadline
                    if (deadline != null) {
                        val closes = Helpers.concat("Registration closes ", format.shortDate(deadline))
                        val closesSize = TextUnits.sp(12)
                        Texts.text(closes, null, AppColors.accent(composer), closesSize, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058)
                    }
                }
                impl.endReplaceGroup()
                // The suffix depends on isLive. For example, 12 entrants while live pair with "
                // entered"; otherwise they pair with " registered so far".
                val entrantsText = Concat.of(entrants, if (isLive) " entered" else " registered so far")
                val entrantsSize = TextUnits.sp(11.5)
                Texts.text(entrantsText, null, AppColors.muted(composer), entrantsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262122)

                // Outcome of the last enter/register attempt.
                impl.startReplaceGroup(1245344941)
                // Branch order matters. A successful result that is both registered and live shows
                // the registration text, because that test comes first. Successful results with
                // neither flag fall to the empty group.
                if (entered != null) {
                    val msg = entered.message
                    val ok = entered.ok
                    if (ok && entered.registered) {
                        impl.startReplaceGroup(509755871)
                        // A message from the result replaces the default text when present. The
                        // live-success branch ignores message and always shows its fixed sentence.
                        val text = msg ?: "You're registered \u2014 come back when the competition opens."
                        val size = TextUnits.sp(12.5)
                        Texts.text(text, null, AppColors.positive(composer), size, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058)
                        impl.endReplaceGroup()
                    } else if (ok && entered.live) {
                        impl.startReplaceGroup(510016116)
                        val size = TextUnits.sp(12.5)
                        Texts.text("You're in \u2014 your attempt is claimed. Take it on the web before the window closes.",
                            null, AppColors.positive(composer), size, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597446, 0, 262058)
                        impl.endReplaceGroup()
                    } else if (!ok) {
                        impl.startReplaceGroup(510277074)
                        val text = msg ?: "Cannot enter this competition right now."
                        val size = TextUnits.sp(12.5)
                        Texts.text(text, null, AppColors.danger(composer), size, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058)
                        impl.endReplaceGroup()
                    } else {
                        // Even this empty case gets its own group key, so each outcome stays
                        // structurally distinct from the others.
                        impl.startReplaceGroup(510490974)
                        impl.endReplaceGroup()
                    }
                }
                impl.endReplaceGroup()
                // Any successful result hides the button. A failed result with reason
                // "already_submitted" also hides it, through haveAttempt. A failed result with any
                // other reason leaves the button shown when allowed holds.
                val done = entered != null && entered.ok
                // Live competitions always allow entry. Upcoming ones allow it only while
                // registrationOpen is true, and anything else hides the button.
                val allowed = isLive || (isUpcoming && c.registrationOpen)
                val haveAttempt = entered?.reason == "already_submitted"
                impl.startReplaceGroup(1245378227)
                if (allowed && !done && !haveAttempt) {
                    LayoutHelpers.spacer(Sizes.height(companion, 4), composer)
                    val buttonModifier = Sizes.fillMaxWidth(companion, 1.0f)
                    val padding = ButtonStyle.contentPadding
                    val colors = ButtonStyle.buttonColors(AppColors.accent(composer), 0L, 0L, 0L, composer, 14)
                    val shape = Shapes.rounded(12)
                    // The button label is remembered under a fixed key and built from the
                    // competition and flag. While flag is true the button is disabled, because
                    // enabled is !flag.
                    val label = ComposableLambdas.remember(548400638, CompetitionButtonLambda(0, c, flag), composer)
                    Buttons.button(onClick, buttonModifier, !flag, shape, colors, null, null, null, label, composer, 805306416, 480)
                }
                impl.endReplaceGroup()
                // Closes the column node; every replace group inside it has already been ended.
                impl.endNode()
                return Unit
            }
            // Filter button content: icon, label, optional clear button and toggle arrow.
            else -> {
                // Reached for kind 1 and for any other non-zero kind.
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val selected = first as Set<*>
                // When the caller left the scope bits (mask 6) unset, they are computed here: 4 if
                // the composer sees the scope changed, 2 if not. Example: changed 16 with an
                // unchanged scope gives dirty 18.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(scope)) 4 else 2) else changed
                // Dirty 18 masks to 18 and may skip. Dirty 20, from a changed scope, masks to 16
                // and always runs the body.
                if ((dirty and 0x13) == 18) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // The filter-list icon is built once and cached.
                var icon = IconCache.filterList
                if (icon == null) {
                    // Uses a 24 by 24 viewport with a single black-filled path. The colour shown
                    // is chosen separately by the tint passed to Icons.icon below.
                    val builder = VectorBuilder("Outlined.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidColor(Colors.black)
                    val path = PathBuilder(2)
                    // First subpath: from (10,18), right 4, up 2, left 4, down 2. This closes a 4
                    // by 2 bar spanning x 10 to 14 and y 16 to 18.
                    path.moveTo(10.0f, 18.0f)
                    path.horizontalLineRelative(4.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(-4.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    // Second subpath starts at (3,6), goes down to (3,8), then right to (21,8).
                    // The helper calls continue the outline with the coordinates they are given.
                    path.moveTo(3.0f, 6.0f)
                    path.verticalLineRelative(2.0f)
                    path.horizontalLineRelative(18.0f)
                    Helpers.twoLines(path, 21.0f, 6.0f, 3.0f, 6.0f)
                    Helpers.moveThenLines(path, 6.0f, 13.0f, 12.0f, -2.0f)
                    // Ends the last subpath at (6,11), moves down 2 to (6,13), and closes it.
                    path.lineTo(6.0f, 11.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, 0, fill)
                    icon = builder.build()
                    IconCache.filterList = icon
                }
                val iconModifier = Sizes.size(companion, 18)
                val tint: Long
                // The tint depends only on whether the selection is empty. The non-empty case uses
                // a helper with its own group key; the empty case uses AppColors.subtle inside a
                // separate replace group.
                if (!selected.isEmpty()) {
                    val impl = composer as Composer
                    tint = Helpers.keyedSelectedColor(impl, 715073742, impl, false)
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(715074293)
                    tint = AppColors.subtle(impl)
                    impl.endReplaceGroup()
                }
                Icons.icon(icon, null, iconModifier, tint, composer, 432, 0)
                LayoutHelpers.spacer(Sizes.width(companion, 8), composer)
                // The label takes the remaining row width through weight 1 with fill true, which
                // pushes the clear button and arrow to the end of the row.
                val weighted = scope.weight(companion, 1.0f, true)
                val labelSize = TextUnits.sp(13)
                val labelColor: Long
                // Uses the same empty-or-not rule as the icon tint, with different group keys, so
                // the label and icon switch colour together.
                if (!selected.isEmpty()) {
                    labelColor = Helpers.keyedSelectedTextColor(composer as Composer, 715082478, composer, false)
                } else {
                    val impl = composer as Composer
                    impl.startReplaceGroup(715083029)
                    labelColor = AppColors.subtle(composer)
                    impl.endReplaceGroup()
                }
                Texts.text(second as String, weighted, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262120)
                val impl = composer as Composer
                impl.startReplaceGroup(715084747)
                // The clear button and its 4-wide spacer appear only for a non-empty selection.
                // The button uses the onClick given to the constructor.
                if (!selected.isEmpty()) {
                    val clearModifier = Sizes.size(companion, 20)
                    val clearContent = FilterLambdas.clearIcon
                    Buttons.iconButton(onClick, clearModifier, false, null, null, clearContent, composer, 1572912, 60)
                    LayoutHelpers.spacer(Sizes.width(companion, 4), composer)
                }
                impl.endReplaceGroup()
                // flag, the expanded argument, picks OpenIcon when true and ClosedIcon otherwise.
                // The arrow always uses the subtle colour, whatever the selection.
                Icons.icon(if (flag) OpenIcon.get() else ClosedIcon.get(), null, Sizes.size(companion, 20), AppColors.subtle(composer), composer, 432, 0)
                return Unit
            }
        }
    }
}
