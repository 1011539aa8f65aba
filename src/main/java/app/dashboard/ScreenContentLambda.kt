/*
 * Supplies Compose content for dashboard controls (tabs, icon, text, outlined and floating
 * buttons, a text field, labels and a layout box) from one callable class, which picks one of
 * eighteen branches by caseIndex. Each branch first decides whether the composer may skip it. It
 * then builds its click or change handler around the shared MutableState, stores that handler in
 * the composition under a fixed group key, and passes it to a component. Every branch casts
 * state.value to its own type, so the state given must match the chosen case: a Number for the tab
 * branches, or a Boolean, Set, String, CharSequence or composable lambda for the others; a
 * mismatch throws ClassCastException. Handlers are built once and reused on later passes, except
 * in the text field branch, which rebuilds its handler when the state object changes.
 */
package app.dashboard

import blocks.PropertiesBlock
import border.Borders
import choice.StateClickAction
import fonts.FontWeight
import graphics.Palette
import input.StateUpdateAction
import keys.KeyHashUpdater
import layout.BoxLayouts
import layout.Paddings
import lessons.LessonComposables
import app.ui4.ButtonDefaults
import material.Buttons
import material.FloatingButtons
import material.Selectors
import material.TextFields
import material.Texts
import node.NodeSetters
import notes.NoteComposables
import notes.NotesStateAction
import panels.ButtonShapes
import panels.ChipShapes
import panels.OutlinedContents
import panels.PanelComposables
import panels.PanelStateAction
import quiz.QuizComposables
import review.ReviewComposables
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableState
import runtime.Updaters
import search.SearchComposables
import semantics.SemanticsModifiers
import shape.Shapes
import app.theme.ThemeColors
import topics.TopicComposables
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.TextUnits
import upload.UploadComposables

/**
 * Composable content lambdas that share one class; [caseIndex] selects which one runs
 * against the captured [state].
 */
class ScreenContentLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Composes the branch that caseIndex selects. The low two bits of changed decide whether the
     * branch may be skipped. After skipToGroupEnd the method returns early, so a skipped pass
     * emits no content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Base modifier, used only by the branches that build their own modifier chains: the topic
        // count label and the layout box.
        val modifier = ModifierRoot.INSTANCE
        // Compared by identity with rememberedValue(). A match means the slot has nothing stored
        // yet, so the handler must be built and saved with updateRememberedValue.
        val empty = Composers.empty
        // Any caseIndex outside 0 through 16, including a negative one, falls to the else branch
        // and shows the topic icon button.
        when (caseIndex) {
            0 -> {
                // Low bits equal to 2 mean the caller reports no change. Only then, and only if
                // the composer is also skipping, is the body bypassed; any other value composes it
                // again.
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Three options, each selected when the state holds its index
                val firstSelected = (state.value as Number).toInt() == 0
                val impl = composer as Composer
                // Each tab's handler sits in its own replace group with a distinct fixed key, so
                // the three remembered slots keep separate positions across recompositions.
                impl.startReplaceGroup(1442748009)
                var firstAction = impl.rememberedValue()
                // The handler is created on the first composition only. Later passes get the
                // stored instance back, so the tab receives the same lambda object each time.
                if (firstAction === empty) {
                    firstAction = StateClickAction(state, 5)
                    impl.updateRememberedValue(firstAction)
                }
                // The stored object is cast to a no-argument function. StateClickAction must
                // therefore be usable as () -> Unit, or this line throws.
                val onFirst = firstAction as () -> Unit
                impl.endReplaceGroup()
                // The three tab calls differ only in selection, handler and label. The handler for
                // this tab carries the state with the number 5, the next ones 6 and 7.
                Selectors.tabWithText(firstSelected, onFirst, null, false, DashboardComposables.firstOptionLabel, 0L, 0L, impl, 24624)
                val secondSelected = (state.value as Number).toInt() == 1
                impl.startReplaceGroup(1442750825)
                var secondAction = impl.rememberedValue()
                if (secondAction === empty) {
                    secondAction = StateClickAction(state, 6)
                    impl.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as () -> Unit
                impl.endReplaceGroup()
                Selectors.tabWithText(secondSelected, onSecond, null, false, DashboardComposables.secondOptionLabel, 0L, 0L, impl, 24624)
                val thirdSelected = (state.value as Number).toInt() == 2
                impl.startReplaceGroup(1442753641)
                var thirdAction = impl.rememberedValue()
                if (thirdAction === empty) {
                    thirdAction = StateClickAction(state, 7)
                    impl.updateRememberedValue(thirdAction)
                }
                val onThird = thirdAction as () -> Unit
                impl.endReplaceGroup()
                Selectors.tabWithText(thirdSelected, onThird, null, false, DashboardComposables.thirdOptionLabel, 0L, 0L, impl, 24624)
            }
            1 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // state.value must be a Boolean. True shows the in-progress label with an ellipsis
                // and false shows the plain one; every other argument is left at its placeholder
                // value.
                Texts.text(if (state.value as Boolean) "Uploading\u2026" else "Upload", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // Same remember pattern as the tabs: the lesson action is built once under its own
                // group key and reused on every later pass.
                impl.startReplaceGroup(1389795521)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateClickAction(state, 17)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // Only the handler and the icon content differ between this call and the review,
                // quiz, panel and topic icon buttons.
                Buttons.iconButton(onClick, null, false, null, null, null, LessonComposables.actionIcon, impl, 805306374, 510)
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // Review icon button, with the state paired with 21 in its remembered
                // StateClickAction.
                impl.startReplaceGroup(407422178)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateClickAction(state, 21)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                Buttons.iconButton(onClick, null, false, null, null, null, ReviewComposables.actionIcon, impl, 805306374, 510)
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // Quiz icon button, with the state paired with 24 in its remembered
                // StateClickAction.
                impl.startReplaceGroup(-258049814)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = StateClickAction(state, 24)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                Buttons.iconButton(onClick, null, false, null, null, null, QuizComposables.actionIcon, impl, 805306374, 510)
            }
            5 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Two tabs here: value 0 selects the first, 1 the second, and anything else
                // selects neither.
                val firstSelected = (state.value as Number).toInt() == 0
                val impl = composer as Composer
                impl.startReplaceGroup(-258037416)
                var firstAction = impl.rememberedValue()
                if (firstAction === empty) {
                    firstAction = StateClickAction(state, 25)
                    impl.updateRememberedValue(firstAction)
                }
                val onFirst = firstAction as () -> Unit
                impl.endReplaceGroup()
                // Uses the tab form that takes composable content instead of a text label. The
                // content comes from QuizComposables.
                Selectors.tab(firstSelected, onFirst, null, false, 0L, 0L, QuizComposables.firstTabContent, impl, 12582960, 124)
                val secondSelected = (state.value as Number).toInt() == 1
                impl.startReplaceGroup(-258033992)
                var secondAction = impl.rememberedValue()
                if (secondAction === empty) {
                    secondAction = StateClickAction(state, 26)
                    impl.updateRememberedValue(secondAction)
                }
                val onSecond = secondAction as () -> Unit
                impl.endReplaceGroup()
                Selectors.tab(secondSelected, onSecond, null, false, 0L, 0L, QuizComposables.secondTabContent, impl, 12582960, 124)
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                // From here on, panel buttons build their handlers from PanelStateAction rather
                // than StateClickAction, each with its own number next to the state.
                impl.startReplaceGroup(-1459309633)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = PanelStateAction(state, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                Buttons.iconButton(onClick, null, false, null, null, null, PanelComposables.primaryIcon, impl, 805306374, 510)
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(1954256027)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = PanelStateAction(state, 1)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // Text button whose label content comes from PanelComposables. The handler carries
                // the number 1.
                Buttons.textButton(onClick, null, false, null, null, PanelComposables.buttonLabel, impl, 1572870, 62)
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1459371619)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = PanelStateAction(state, 6)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // Second panel icon button, distinct from the first by its icon and by the number
                // 6 in its handler.
                Buttons.iconButton(onClick, null, false, null, null, null, PanelComposables.secondaryIcon, impl, 805306374, 510)
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // For example, a set of 1 gives "1 topic selected" and a set of 3 gives "3 topics
                // selected". Every count other than 1 takes the plural, so an empty set gives
                // "0 topics selected".
                val label = (state.value as Set<*>).size.toString() + " topic" + (if ((state.value as Set<*>).size != 1) "s" else "") +
                    " selected"
                // The padding is applied to the text itself, so the count label gets its own inset
                // rather than relying on a container.
                val padded = Paddings.padding(modifier, 16f, 10f)
                // A 13 sp size and the emphasized weight make the count label stand out from the
                // default body text.
                val fontSize = TextUnits.sp(13)
                val weight = FontWeight.emphasized
                val chipShape = ChipShapes.shape
                // The text color is the theme accent, resolved through the composer on each
                // composition. state.value must be a Set; only its size is read, never its
                // elements.
                Texts.text(label, padded, ThemeColors.accentColor(composer), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597488, 0, 262056)
            }
            10 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val borderWidth = 1f
                val buttonShape = ButtonShapes.shape
                // The border is a stroke of width 1 in the theme outline color, passed to the
                // outlined button below.
                val border = Borders.stroke(ThemeColors.outlineColor(composer), borderWidth)
                val contentPadding = ButtonDefaults.contentPadding
                // Only the content color is supplied, from the theme; the other color arguments
                // are passed as zero.
                val colors = ButtonDefaults.outlinedButtonColors(0L, ThemeColors.contentColor(composer), 0L, composer, 13)
                val impl = composer as Composer
                impl.startReplaceGroup(856563781)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = PanelStateAction(state, 11)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // The outlined button receives the colors and border built above. Its label comes
                // from OutlinedContents and its handler carries the number 11.
                Buttons.outlinedButton(onClick, null, false, null, colors, border, null, OutlinedContents.buttonLabel, impl, 805306374, 430)
            }
            11 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val value = state.value as String
                val impl = composer as Composer
                impl.startReplaceGroup(1372500223)
                // Unlike the other branches, this one rebuilds its handler when the state object
                // differs from the one seen last time. A new MutableState passed in then gets its
                // own handler instead of keeping one bound to the old state.
                val stateChanged = impl.changed(state)
                var remembered = impl.rememberedValue()
                if (stateChanged || remembered === empty) {
                    remembered = StateUpdateAction(state, 13)
                    impl.updateRememberedValue(remembered)
                }
                // The field reports new text through a one-argument callback, which is why the
                // remembered object is cast to (Any?) -> Unit.
                val onValueChange = remembered as (Any?) -> Unit
                impl.endReplaceGroup()
                // The field shows state.value, which must be a String; each edit goes through the
                // handler built with the number 13.
                TextFields.outlinedTextField(value, onValueChange, null, false, null, SearchComposables.fieldLabel, null, null, null, false, null, null, null, true, 0,
                    0, null, null, impl, 1572864, 12582912, 8257468)
            }
            12 -> {
                // This branch and the next decide skipping through shouldExecute instead of the
                // skipping flag. parametersChanged is true unless the low bits equal 2, and bit 0
                // is passed alongside it.
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer
                // When shouldExecute returns false, the whole group is skipped with
                // skipToGroupEnd.
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    // Only shows the text while it is not blank
                    if (!(state.value as CharSequence).isBlank()) {
                        // The two arms open replace groups with different keys. Switching between
                        // blank and non-blank text therefore swaps the group instead of reusing
                        // its slots. The single endReplaceGroup after the if closes whichever
                        // group was opened.
                        impl.startReplaceGroup(-327061465)
                        Texts.text(state.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, impl, 0, 0, 262142)
                    } else {
                        // Blank case: the group is empty and nothing is shown, but the start and
                        // end calls stay balanced.
                        impl.startReplaceGroup(-1548950640)
                    }
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            13 -> {
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    // The semantics block is remembered outside any replace group and does not
                    // depend on state. It is built once and reused on every later pass.
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        remembered = PropertiesBlock(27)
                        impl.updateRememberedValue(remembered)
                    }
                    // The semantics modifier wraps the base modifier and takes the remembered
                    // block as its configuration callback.
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, remembered as (Any?) -> Unit)
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    // The hash of the composer's compound key serves both as the node's key hash
                    // and as the value checked below to see whether it changed.
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    // The modifier chain is resolved against this composer before it is set on the
                    // node.
                    val materialized = ModifierMaterializer.materialize(semanticsModifier, impl)
                    val factory = NodeSetters.nodeFactory
                    // Emits a layout node that hosts the content held in the state
                    impl.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused in place, so it keeps its identity.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Node properties are applied in a fixed order: measure policy, composition
                    // locals, key hash, then modifier.
                    Updaters.set(NodeSetters.setMeasurePolicy, measurePolicy, impl)
                    Updaters.set(NodeSetters.setResolvedLocals, localMap, impl)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the value read back
                    // differs from the current hash. An unchanged node is not written again.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        KeyHashUpdater.update(hashCode, impl, hashCode, setKeyHash)
                    }
                    Updaters.set(NodeSetters.setModifier, materialized, impl)
                    (state.value as (Composer, Int) -> Unit).invoke(impl, 0)
                    // The content lambda held in state.value runs just before this call with
                    // change flags 0, so what it emits becomes a child of the node. endNode must
                    // follow it to close the node.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
            14 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The floating button is drawn with the theme accent behind white content.
                val containerColor = ThemeColors.accentColor(composer)
                val contentColor = Palette.white
                // Corners are rounded with a radius argument of 16.
                val shape = Shapes.rounded(16f)
                val impl = composer as Composer
                impl.startReplaceGroup(-473056675)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = PanelStateAction(state, 23)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // The floating action button gets the remembered handler, whose number is 23, and
                // its content from UploadComposables.
                FloatingButtons.floatingActionButton(onClick, null, shape, containerColor, contentColor, null, UploadComposables.fabContent, impl, 12607494)
            }
            15 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The clear button appears only while the text has at least one non-whitespace
                // character. An empty or whitespace-only string shows nothing and builds no
                // handler.
                if (!(state.value as String).isBlank()) {
                    val impl = composer as Composer
                    // The remembered handler is created inside the conditional, so its slot exists
                    // only while the button is shown.
                    impl.startReplaceGroup(1569554485)
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        remembered = PanelStateAction(state, 25)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endReplaceGroup()
                    // Upload clear button; its handler carries the number 25.
                    Buttons.textButton(onClick, null, false, null, null, UploadComposables.clearButtonLabel, impl, 1572870, 62)
                }
            }
            16 -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same rule as the upload clear button: blank or whitespace-only text hides the
                // button and skips building its handler.
                if (!(state.value as String).isBlank()) {
                    val impl = composer as Composer
                    impl.startReplaceGroup(28654714)
                    var remembered = impl.rememberedValue()
                    if (remembered === empty) {
                        remembered = PanelStateAction(state, 28)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endReplaceGroup()
                    // Notes clear button, using the notes label and a handler built with the
                    // number 28.
                    Buttons.textButton(onClick, null, false, null, null, NoteComposables.clearButtonLabel, impl, 1572870, 62)
                }
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(-1706740294)
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    // This fallback builds its handler from NotesStateAction with the number 25.
                    // It is remembered once like the others.
                    remembered = NotesStateAction(state, 25)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // The topic icon button is shown for every caseIndex not matched above.
                Buttons.iconButton(onClick, null, false, null, null, null, TopicComposables.actionIcon, impl, 805306374, 510)
            }
        }
    }
}
