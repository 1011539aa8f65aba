/*
 * Lays out the feedback card for a wrong answer as a column: a header row with a muted close icon
 * and "Not quite", a row comparing the student's answer with the correct one, then an error-tag
 * chip or a fallback line, an optional explanation and two full-width buttons. Each row and column
 * is a node opened with startReusableNode and closed with endNode, so these calls must nest
 * exactly. Conditional sections sit in replace groups with fixed keys so the composer can tell
 * them apart between passes. Only the chip's click handler is remembered; the buttons call
 * onPrimaryClick and onSecondaryClick directly.
 */
package app.calsalia.ui

import app.theme.ThemeColors
import app.progress2.ProgressScreensKt
import com.beltedex.shared.store.CalsaLiaStore
import t0.a
import t0.b
import t0.b0
import t0.c
import t0.d
import t0.e
import t0.f
import t0.g
import t0.h

class MistakeRevealCard(
    val reveal: CalsaLiaStore.FlipState.MistakeReveal,
    val onPrimaryClick: Function0<Unit>,
    val onSecondaryClick: Function0<Unit>,
) : Function3<v.v_2, w0.m_2, Int, Unit> {
    override fun invoke(
        cardScope: v.v_2,
        composer: w0.m_2,
        flags: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((flags and 0x11) == 16 && (composer as w0.q_2).skipping) {
            // With bit 0x10 of flags set and bit 0x01 clear, as with flags 16, and a skipping
            // composer, nothing below runs and the card from the previous pass stays.
            composer.skipToGroupEnd()
        } else {
            // Padding 20 and spacing 12 shape the outer column, and the answers row reuses the
            // same spacing value.
            val contentPadding = 20f
            val baseModifier = k1.o_2.a
            val paddedModifier = v.c_2.z(baseModifier, contentPadding)
            val spacing = 12f
            val spacedArrangement = v.i_2.h(spacing)
            val startAlignment = k1.c_2.u
            val columnPolicy = v.t_2.a(
                spacedArrangement,
                startAlignment,
                composer,
                6,
            )
            // This is the same object as composer; the cast exposes the node, group and remember
            // calls used throughout.
            val composerImpl = composer as w0.q_2
            // The hash and the locals are read before the node opens and are then written into it
            // through the updaters.
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val columnModifier = k1.a_2.c(paddedModifier, composer)
            // This one node factory serves all five nodes of the card: the outer column, both rows
            // and both inner columns.
            val nodeFactory = k2.g_2.b
            // Outer column: create the node on first composition, reuse it afterwards
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // The updaters are held in locals so that every nested node applies them in the same
            // order: policy, locals, key hash, node update, modifier.
            val policyUpdater = k2.g_2.f
            w0.r_2.I(policyUpdater, columnPolicy, composer)
            val localsUpdater = k2.g_2.e
            w0.r_2.I(localsUpdater, localMap, composer)
            val hashUpdater = k2.g_2.g
            w0.r_2.y(composer, compositeKeyHash, hashUpdater)
            val nodeUpdater = k2.g_2.h
            w0.r_2.E(composer, nodeUpdater)
            val modifierUpdater = k2.g_2.d
            w0.r_2.I(modifierUpdater, columnModifier, composer)

            // Header row with icon and "Not quite"
            val centerVertically = k1.c_2.s
            // The icon and the text are centered vertically, and the header row uses the plain
            // modifier without padding.
            val headerRowPolicy = v.v1_2.a(
                v.i_2.a,
                centerVertically,
                composer,
                48,
            )
            // Each nested node reads its key hash after its parent has opened, so the value
            // reflects its own place in the tree.
            val headerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val headerLocals = composerImpl.currentCompositionLocalMap
            val headerModifier = k1.a_2.c(baseModifier, composer)
            // The header row node opens inside the outer column, which stays open until the last
            // line of the card.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(policyUpdater, headerRowPolicy, composer)
            w0.r_2.I(localsUpdater, headerLocals, composer)
            // Nested nodes apply the key hash and the node update through q0.b_2.t, where the
            // outer column calls w0.r_2.y and w0.r_2.E one after the other.
            q0.b_2.t(headerKeyHash, composer, hashUpdater, composer, nodeUpdater)
            w0.r_2.I(modifierUpdater, headerModifier, composer)
            t0.m4_2.b(
                ProgressScreensKt.closeIcon(),
                null,
                null,
                ThemeColors.muted(composer),
                composer,
                48,
                4,
            )
            val headerTextSize = q0.b_2.b(baseModifier, 8, composer, 22)
            val semiBold = z2.u_2.s
            t0.la_2.b(
                "Not quite",
                null,
                ThemeColors.muted(composer),
                headerTextSize,
                null,
                semiBold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 1597446,
                0,
                262058,
            )
            // Closes the header row, so the answers row opened next becomes its sibling inside the
            // outer column.
            composerImpl.endNode()

            // Row with the picked and the correct answer
            val answersRowPolicy = v.v1_2.a(
                v.i_2.h(spacing),
                k1.c_2.r,
                composer,
                6,
            )
            // The answers row holds two columns side by side, spaced by the same 12 as the outer
            // column.
            val answersKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val answersLocals = composerImpl.currentCompositionLocalMap
            val answersModifier = k1.a_2.c(baseModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(policyUpdater, answersRowPolicy, composer)
            w0.r_2.I(localsUpdater, answersLocals, composer)
            q0.b_2.t(answersKeyHash, composer, hashUpdater, composer, nodeUpdater)
            w0.r_2.I(modifierUpdater, answersModifier, composer)
            // Both answer columns share this arrangement and the start alignment of the outer
            // column.
            val topArrangement = v.i_2.c
            val pickedColumnPolicy = v.t_2.a(
                topArrangement,
                startAlignment,
                composer,
                0,
            )
            // The first column shows the label "You picked" above the student's answer.
            val pickedKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val pickedLocals = composerImpl.currentCompositionLocalMap
            val pickedModifier = k1.a_2.c(baseModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(policyUpdater, pickedColumnPolicy, composer)
            w0.r_2.I(localsUpdater, pickedLocals, composer)
            q0.b_2.t(pickedKeyHash, composer, hashUpdater, composer, nodeUpdater)
            w0.r_2.I(modifierUpdater, pickedModifier, composer)
            val pickedLabelSize = f2.f_2.T(11)
            t0.la_2.b(
                "You picked",
                null,
                ThemeColors.secondaryText(composer),
                pickedLabelSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 24582,
                0,
                262122,
            )
            // studentAnswer and correctAnswer are read from this one reveal, so both columns
            // describe the same mistake.
            val mistakeReveal = reveal
            val studentAnswer = mistakeReveal.studentAnswer
            val studentAnswerSize = f2.f_2.T(14)
            // Both answer texts share size 14 and this weight; only the color tells them apart,
            // muted for the pick and success for the correct answer.
            val mediumWeight = z2.u_2.r
            t0.la_2.b(
                studentAnswer,
                null,
                ThemeColors.muted(composer),
                studentAnswerSize,
                null,
                mediumWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 1597440,
                0,
                262058,
            )
            // Closes the picked column; the correct column opens next as its sibling inside the
            // answers row.
            composerImpl.endNode()
            val correctColumnPolicy = v.t_2.a(
                topArrangement,
                startAlignment,
                composer,
                0,
            )
            val correctKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val correctLocals = composerImpl.currentCompositionLocalMap
            val correctModifier = k1.a_2.c(baseModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(policyUpdater, correctColumnPolicy, composer)
            w0.r_2.I(localsUpdater, correctLocals, composer)
            q0.b_2.t(correctKeyHash, composer, hashUpdater, composer, nodeUpdater)
            w0.r_2.I(modifierUpdater, correctModifier, composer)
            val correctLabelSize = f2.f_2.T(11)
            t0.la_2.b(
                "Correct",
                null,
                ThemeColors.secondaryText(composer),
                correctLabelSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 24582,
                0,
                262122,
            )
            val correctAnswer = mistakeReveal.correctAnswer
            val correctAnswerSize = f2.f_2.T(14)
            t0.la_2.b(
                correctAnswer,
                null,
                ThemeColors.success(composer),
                correctAnswerSize,
                null,
                mediumWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (0 shl 15) or 1597440,
                0,
                262058,
            )
            // This call closes the correct column and the next one closes the answers row; if
            // either were missing, the chip and the buttons would be placed inside the row.
            composerImpl.endNode()
            composerImpl.endNode()
            // The comparison is exact and case-sensitive: a tag of "UNKNOWN" shows the fallback
            // line, while any other value, even "unknown", gets the chip.
            if (mistakeReveal.errorTag != "UNKNOWN") {
                // The two branches open groups with different keys, so switching from chip to
                // fallback replaces the group instead of reusing its slots.
                composerImpl.startReplaceGroup(-575942745)
                // This inner group holds the chip's click handler; because no inputs are checked,
                // t0.h1_2(17) is built on the first pass and then kept while the group lives.
                composerImpl.startReplaceGroup(1366896103)
                var onChipClick = composerImpl.rememberedValue()
                if (onChipClick == w0.l_2.a) {
                    onChipClick = t0.h1_2(17)
                    composerImpl.updateRememberedValue(onChipClick)
                }
                val chipClick = onChipClick as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The chip label is ErrorTagTitle for this reveal, wrapped as a composable lambda.
                val chipLabel = e1.i_2.c(-197938425, ErrorTagTitle(mistakeReveal), composer)
                val chipHeight = t0.r_2.a
                val chipContainer = r1.c0_2.e(4294501593L)
                val unspecified = r1.u_2.m
                // Default chip colors are built once per color scheme and cached there
                val colorScheme = composerImpl.consume(t0.i1_2.a) as androidx.compose.material3.ColorScheme
                var defaults = colorScheme.b0
                if (defaults == null) {
                    val transparent = r1.u_2.l
                    val iconToken = v0.g_2.o
                    val disabledToken = v0.g_2.m
                    val disabledAlpha = v0.g_2.n
                    // The defaults fill slots a through h in order; slots a and e get transparent,
                    // and slots c and d both use the icon token.
                    defaults = t0.q0_2(
                        transparent,
                        t0.i1_2.c(colorScheme, v0.g_2.k),
                        t0.i1_2.c(colorScheme, iconToken),
                        t0.i1_2.c(colorScheme, iconToken),
                        transparent,
                        r1.u_2.c(t0.i1_2.c(colorScheme, v0.g_2.c), v0.g_2.d),
                        r1.u_2.c(t0.i1_2.c(colorScheme, disabledToken), disabledAlpha),
                        r1.u_2.c(t0.i1_2.c(colorScheme, disabledToken), disabledAlpha),
                    )
                    colorScheme.b0 = defaults
                }
                // 16L marks an unspecified color, which falls back to the default
                val containerColor = if (chipContainer == 16L) defaults.a else chipContainer
                // Unlike the container, these seven slots all test the one value unspecified: if
                // it equals 16L, all seven take defaults b through h, and otherwise all seven take
                // unspecified itself. The last line writes the test the other way round with the
                // same result.
                val labelColor = if (unspecified != 16L) unspecified else defaults.b
                val leadingIconColor = if (unspecified != 16L) unspecified else defaults.c
                val trailingIconColor = if (unspecified != 16L) unspecified else defaults.d
                val disabledContainerColor = if (unspecified != 16L) unspecified else defaults.e
                val disabledLabelColor = if (unspecified != 16L) unspecified else defaults.f
                val disabledLeadingIconColor = if (unspecified != 16L) unspecified else defaults.g
                val disabledTrailingIconColor = if (unspecified == 16L) defaults.h else unspecified
                // The arguments keep the a through h order of defaults, because each slot is taken
                // from the matching default field.
                val chipColors = t0.q0_2(
                    containerColor,
                    labelColor,
                    leadingIconColor,
                    trailingIconColor,
                    disabledContainerColor,
                    disabledLabelColor,
                    disabledLeadingIconColor,
                    disabledTrailingIconColor,
                )
                // The chip receives the remembered click handler, the tag label and the merged
                // colors.
                t0.d1_2.b(chipClick, chipLabel, null, false, null, chipColors, null, null, composer, 54)
                composerImpl.endReplaceGroup()
            } else {
                // The fallback branch for an UNKNOWN tag shows one plain line in the secondary
                // text color at size 12.
                composerImpl.startReplaceGroup(-575604628)
                val fallbackSize = f2.f_2.T(12)
                t0.la_2.b(
                    "Let's look at this together",
                    null,
                    ThemeColors.secondaryText(composer),
                    fallbackSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    (0 shl 15) or 24582,
                    0,
                    262122,
                )
                composerImpl.endReplaceGroup()
            }
            // The explanation group is opened whether or not any text is shown, so the buttons
            // that follow keep their place in the group structure.
            composerImpl.startReplaceGroup(1366909486)
            // The explanation appears below the chip or the fallback line only when ma.q_2.a1
            // returns false for it.
            if (!ma.q_2.a1(mistakeReveal.explanation)) {
                val explanation = mistakeReveal.explanation
                val explanationSize = f2.f_2.T(14)
                t0.la_2.b(
                    explanation,
                    null,
                    ThemeColors.secondaryText(composer),
                    explanationSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    (0 shl 15) or 24576,
                    0,
                    262122,
                )
            }
            composerImpl.endReplaceGroup()
            // The primary button is full width and 52 high, and the secondary one below is full
            // width and 48 high; both use the corner radius of 14.
            val primaryModifier = v.a2_2.g(
                v.a2_2.e(baseModifier, 1.0f),
                52f,
            )
            val cornerRadius = 14f
            val primaryShape = c0.e_2.b(cornerRadius)
            val buttonDefaultPadding = t0.a0_2.a
            val primaryColors = t0.a0_2.a(
                ThemeColors.primaryColor(composer),
                0L,
                0L,
                0L,
                composer,
                ((0 shl 6) or 0) or 14,
            )
            val primaryContent = LessonTextStyle.primaryButtonContent
            // onPrimaryClick is passed straight through, without a remembered wrapper.
            t0.i7_2.b(
                onPrimaryClick,
                primaryModifier,
                false,
                primaryShape,
                primaryColors,
                null,
                null,
                null,
                primaryContent,
                composer,
                (0 shl 24) or 805306416,
                (0 shl 3) or 484,
            )
            val secondaryModifier = v.a2_2.g(
                v.a2_2.e(baseModifier, 1.0f),
                48f,
            )
            val secondaryShape = c0.e_2.b(cornerRadius)
            // The secondary button gets an accent border of width 1 and no color argument, unlike
            // the filled primary button.
            val secondaryBorder = p.o_2.a(
                ThemeColors.accent(composer),
                1,
            )
            val secondaryContent = LessonTextStyle.secondaryButtonContent
            t0.i7_2.k(
                onSecondaryClick,
                secondaryModifier,
                false,
                secondaryShape,
                null,
                secondaryBorder,
                null,
                secondaryContent,
                composer,
                (0 shl 24) or 805306416,
                (0 shl 3) or 436,
            )
            // Closes the outer column opened at the top, so every row, chip, text and button above
            // is its child.
            composerImpl.endNode()
        }
    }
}
