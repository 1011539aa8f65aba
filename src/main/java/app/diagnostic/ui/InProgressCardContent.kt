/*
 * Renders the body of an in-progress question as a padded column holding the stem, one outlined
 * button per choice and a submit button. The selected choice id lives in a shared mutable value.
 * Choice buttons write to it through their remembered click handlers, and each recomposition reads
 * it to style the chosen button and to enable submit. Submit passes the store and that value to a
 * screen action, and both kinds of handler are cached in the composer's remembered slots.
 */
package app.diagnostic.ui

import com.beltedex.shared.store.DiagnosticStore

import actions.ScreenAction

import app.theme.ThemeColors

import border.Borders

import font.FontWeightValue

import graphics.ColorValue

import lambdas.ComposableLambdas

import layout.Arrangements
import layout.ColumnArea
import layout.ColumnPolicies
import layout.Paddings
import layout.Sizing

import material.ButtonStyles
import material.Buttons
import material.Texts

import node.NodeSetters

import runtime.Composables
import runtime.MutableValue
import runtime.SlotDefaults
import androidx.compose.runtime.Composer
import runtime.UiComposerImpl

import shape.Shapes

import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

import units.Dimensions

/**
 * remember carries the stem and the choices to show; diagnosticState holds the selected choice id,
 * with null meaning none; store is handed to the submit action.
 */
class InProgressCardContent(
    val remember: DiagnosticStore.DiagnosticState.InProgress,
    val diagnosticState: MutableValue<String?>,
    val store: DiagnosticStore
) : (ColumnArea, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnArea, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val outerPadding = 20f
            val base = BaseModifier.EMPTY
            val cardModifier = Paddings.padAll(base, outerPadding)
            val spacing = 12f
            val measurePolicy =
                ColumnPolicies.measurePolicy(Arrangements.spacedBy(spacing), Alignments.START, composer, 6)
            val composerImpl = composer as UiComposerImpl
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(cardModifier, composer)
            val factory = NodeSetters.CONSTRUCTOR
            // Follows the same node sequence as the coaching card column: create on insert, reuse
            // otherwise, set values, then emit children until endNode.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Composables.setNodeValue(NodeSetters.SET_MEASURE_POLICY, measurePolicy, composer)
            Composables.setNodeValue(NodeSetters.SET_LOCALS, locals, composer)
            Composables.setCompositeKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
            Composables.checkNode(composer, NodeSetters.CHECK_NODE)
            Composables.setNodeValue(NodeSetters.SET_MODIFIER, materialized, composer)

            // Question stem
            val stemMd = remember.stemMd
            val stemSize = Dimensions.sp(16)
            val stemWeight = FontWeightValue.MEDIUM
            Texts.render(
                stemMd, null, ThemeColors.primaryText(composer), stemSize, null, stemWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058
            )

            // Choices as button list - selectable
            composerImpl.startReplaceGroup(1724379806)
            val emptySlot = SlotDefaults.EMPTY
            for ((choiceId, choiceText) in remember.choices) {
                // A choice counts as selected when its id equals the stored value; while the value
                // is null, nothing matches.
                val isSelected = diagnosticState.value == choiceId
                val choiceModifier = Sizing.fillWidth(base, 1.0f)
                // Choice corners reuse the 12 column spacing as their radius.
                val choiceShape = Shapes.rounded(spacing)
                // Example: with "B" selected among "A" and "B", A gets a 1-wide outline-colored
                // border on a transparent fill. B gets a 2-wide accent border over the accent
                // color at 12% alpha.
                val borderWidth = if (isSelected) 2f else 1f
                val borderColor: Long
                if (isSelected) {
                    // Each branch opens its own keyed replace group, so a change in selection
                    // swaps one group for the other instead of reshaping a shared one.
                    composerImpl.startReplaceGroup(261543645)
                    borderColor = ThemeColors.accent(composer)
                } else {
                    composerImpl.startReplaceGroup(261544158)
                    borderColor = ThemeColors.outline(composer)
                }
                composerImpl.endReplaceGroup()
                val border = Borders.stroke(borderColor, borderWidth)
                val contentPadding = ButtonStyles.CONTENT_PADDING
                composerImpl.startReplaceGroup(1724403284)
                val containerColor =
                    if (isSelected) ColorValue.withAlpha(ThemeColors.accent(composer), 0.12f) else ColorValue.TRANSPARENT
                composerImpl.endReplaceGroup()
                val colors = ButtonStyles.outlinedColors(containerColor, ThemeColors.primaryText(composer), 0L, composer, 12)

                // Remember the click handler while the selection state and choice are unchanged
                composerImpl.startReplaceGroup(261532071)
                // Uses `or` rather than `||` so both changed calls run every time and each keeps
                // its stored comparison value up to date.
                val inputsChanged = composerImpl.changed(diagnosticState) or composerImpl.changed(choiceId)
                var onClick = composerImpl.rememberedValue()
                // The handler is rebuilt when either input changed or when the slot is still empty
                // on first composition. Otherwise the cached handler is reused, so the button sees
                // the same instance across recompositions.
                if (inputsChanged || onClick === emptySlot) {
                    onClick = SelectChoiceAction(choiceId, diagnosticState, 0)
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.endReplaceGroup()
                Buttons.outlinedButton(
                    onClick as () -> Unit, choiceModifier, false, choiceShape, colors, border, null,
                    ComposableLambdas.create(368434151, CoachingCardContent(choiceId, choiceText, 0), composer),
                    composer, 805306416, 420
                )
            }
            composerImpl.endReplaceGroup()

            // Submit stays disabled until a choice has been picked.
            val canSubmit = diagnosticState.value != null
            val submitModifier = Sizing.height(Sizing.fillWidth(base, 1.0f), 50f)
            val submitShape = Shapes.rounded(14f)
            val submitPadding = ButtonStyles.CONTENT_PADDING
            val submitColors = ButtonStyles.filledColors(ThemeColors.accent(composer), 0L, 0L, 0L, composer, 14)
            composerImpl.startReplaceGroup(1724425594)
            val selectionChanged = composerImpl.changed(diagnosticState)
            val store = this.store
            // The store is compared by instance, while the selection holder goes through changed;
            // a change to either rebuilds the submit handler.
            val submitInputsChanged = selectionChanged or composerImpl.changedInstance(store)
            var onSubmit = composerImpl.rememberedValue()
            if (submitInputsChanged || onSubmit === emptySlot) {
                onSubmit = ScreenAction(11, store, diagnosticState)
                composerImpl.updateRememberedValue(onSubmit)
            }
            composerImpl.endReplaceGroup()
            Buttons.button(
                onSubmit as () -> Unit, submitModifier, canSubmit, submitShape, submitColors, null, null, null,
                ButtonLabels.SUBMIT_CONTENT, composer, 805306416, 480
            )
            // Closes the column node opened above, after the submit button has been added as its
            // last child.
            composerImpl.endNode()
        }
    }
}
