/*
 * Renders coaching and choice text from a label and a detail string, in one of three layouts
 * picked by the variant. Variants 0 and 1 emit a single full-width 14sp line with vertical
 * padding. Any other variant builds a padded column node holding a caption, the label as a
 * headline and an optional detail line. The in-progress card uses variant 0 to show each choice's
 * id and text on its button.
 */
package app.diagnostic.ui

import app.theme.ThemeColors

import font.FontWeightValue

import layout.Arrangements
import layout.ColumnPolicies
import layout.Paddings
import layout.Sizing

import material.Texts

import node.NodeSetters

import runtime.Composables
import androidx.compose.runtime.Composer
import runtime.UiComposerImpl

import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

import units.Dimensions

class CoachingCardContent(val label: String, val detail: String, val variant: Int) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Joins label and detail unconditionally, so an empty label still yields a
                    // leading dot: label "" with detail "Fractions" gives ".  Fractions".
                    val text = "${label}.  $detail"
                    val fontSize = Dimensions.sp(14)
                    Texts.render(
                        text,
                        Paddings.padSymmetric(Sizing.fillWidth(BaseModifier.EMPTY, 1.0f), 0.0f, 4f, 1),
                        0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262124
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Drops the label prefix when the label is empty, so the same inputs give just
                    // "Fractions"; a non-empty label such as "B" gives "B.  Fractions".
                    val text = if (label.length > 0) "${label}.  $detail" else detail
                    val fontSize = Dimensions.sp(14)
                    Texts.render(
                        text,
                        Paddings.padSymmetric(Sizing.fillWidth(BaseModifier.EMPTY, 1.0f), 0.0f, 4f, 1),
                        0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262124
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Column layout with 16 padding all round and children spaced 4 apart, aligned
                    // to the start.
                    val cardModifier = Paddings.padAll(BaseModifier.EMPTY, 16f)
                    val measurePolicy =
                        ColumnPolicies.measurePolicy(Arrangements.spacedBy(4f), Alignments.START, composer, 6)
                    val composerImpl = composer as UiComposerImpl
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, so they can be written onto the node right after it is created or
                    // reused.
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(cardModifier, composer)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    // A new layout node is built only while the composer is inserting; on
                    // recomposition the existing node is reused, and the setters below update it
                    // in place.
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

                    // Texts rendered between the node setup and endNode become the column's
                    // children in this order: caption, headline, then detail.
                    Texts.render(
                        "Coaching focus", null, ThemeColors.secondaryText(composer), Dimensions.sp(11), null,
                        FontWeightValue.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 1597446, 0, 262058
                    )

                    // Summary (main headline)
                    val summarySize = Dimensions.sp(16)
                    val summaryWeight = FontWeightValue.BOLD
                    val summaryColor = ThemeColors.accent(composer)
                    Texts.render(
                        label, null, summaryColor, summarySize, null, summaryWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1597440, 0, 262058
                    )

                    // Details, shown only when not blank
                    composerImpl.startReplaceGroup(-310612729)
                    // A blank detail, such as an empty string or only spaces, emits nothing. The
                    // replace group around it keeps the slots after it stable whether or not the
                    // line is shown.
                    if (!detail.isBlank()) {
                        val detailSize = Dimensions.sp(12)
                        Texts.render(
                            detail, null, ThemeColors.secondaryText(composer), detailSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the column opened by startReusableNode; every path through this
                    // branch must reach it exactly once.
                    composerImpl.endNode()
                }
            }
        }
    }
}
