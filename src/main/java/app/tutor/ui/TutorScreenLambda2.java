/*
 * Supplies a family of small composable UI fragments behind one invoke(composer, changed) entry
 * point, picking the body from the lambdaId given at construction. The fragments are status
 * messages, headers, empty states, icon badges and a free-plan feature list. Every body shares the
 * BelteDexColors palette held in colors and returns the Unit value r9.z_2.a. Each body first
 * decides whether it may skip. It then either emits text and icon calls directly, or opens a
 * layout node with startReusableNode, configures it, adds children and closes it with endNode. Ids
 * 22 to 28 forward to private helpers, ids 0 to 21 run inline, and some branches build further
 * instances of this class with other ids, so one instance can nest another.
 */
package app.tutor.ui;

import java.util.ArrayList;

import app.subscription.ui.SubscriptionUi;
import app.theme.BelteDexColors;
import app.theme.ResultSource;
import app.ui.EmptyStateComposableKt;
import app.ui.SkeletonKt;

import androidx.compose.material3.Typography;
import t0.bb_2;
import t0.la_2;
import t0.m4_2;
import t0.xa_2;

import v.a2_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;

/**
 * Composable lambdas merged into one class; {@code lambdaId} selects which body runs.
 */
public final class TutorScreenLambda2 implements ea.e_2 {
    /**
     * Fixed at construction, so a given instance always renders the same fragment. Values 0 to 28
     * have their own branch; anything else, for example 29 or -1, renders the default free-plan
     * list.
     */
    public final int lambdaId;
    /**
     * Palette read by every branch. The nested instances created in branches 1, 7 and 9 receive
     * this same object, so child content uses the parent's colours.
     */
    public final BelteDexColors colors;

    /**
     * Stores both values without checks. A null palette is accepted here, but any branch that
     * reads a colour from it would then throw a NullPointerException when it is not skipped.
     */
    public TutorScreenLambda2(BelteDexColors belteDexColors, int id) {
        this.lambdaId = id;
        this.colors = belteDexColors;
    }

    /**
     * Body for id 28: a box whose modifier comes from a2_2.o with size 64 and p.o_2.f with
     * primarySoft, holding one escaped glyph passed to la_2.b with f2.f_2.T(32). It follows the
     * same skip check and node sequence as the inline box of id 0, with a smaller size and a
     * single a2_2.o sizing call.
     */
    private final Object invoke$showBrainIcon(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Skipping needs both conditions: the low two bits of changedArg equal 2 (changedArg 2 or
        // 6 qualify, 0, 1 or 3 do not), and the composer reports getSkipping(). skipToGroupEnd
        // then keeps the content previously emitted for this group.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            float size = 64;
            // Builds the box modifier from the size, primarySoft and c0.e_2.a. It is only
            // materialized further down, after the measure policy and locals have been read.
            androidx.compose.ui.Modifier modifier = p.o_2.f(a2_2.o(k1.o_2.a, size), colors.primarySoft, c0.e_2.a);
            // Measure policy built from the alignment value k1.c_2.m and false. It is installed on
            // the node right after the node is created or reused.
            i2.u0_2 measurePolicy = v.m_2.d(k1.c_2.m, false);
            Composer nodeComposer = (Composer) composer;
            // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its upper and
            // lower halves; a key of 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = Long.hashCode(nodeComposer.getCompositeKeyHashCode());
            // Captures the composition locals in scope at this call site before the node opens, so
            // the node is given those values.
            CompositionLocalMap locals = nodeComposer.getCurrentCompositionLocalMap();
            // Materializes the modifier against this composer. The result, not the raw chain, is
            // what gets stored on the node.
            androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
            // Only dereferences k2.h_2.e; the sole observable effect is a NullPointerException if
            // that field is null.
            k2.h_2.e.getClass();
            k2.f_2 nodeConstructor = k2.g_2.b;
            // Opens a reusable node. Every path below must reach endNode exactly once, or the
            // composer's node nesting is left unbalanced.
            nodeComposer.startReusableNode();
            // On first composition getInserting is true and a new node is built from
            // nodeConstructor. On recomposition the existing node is reused, so the setters that
            // follow run on both paths.
            if (nodeComposer.getInserting()) {
                nodeComposer.createNode(nodeConstructor);
            } else {
                nodeComposer.useNode();
            }
            // Pushes measure policy, locals, key hash, update object and modifier onto the node,
            // each through a w0.r_2 helper paired with a k2.g_2 setter. This happens after the
            // node exists and before its child is emitted.
            w0.r_2.I(k2.g_2.f, measurePolicy, composer);
            w0.r_2.I(k2.g_2.e, locals, composer);
            w0.r_2.y(composer, keyHash, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, materializedModifier, composer);
            // The box's only child: an escaped glyph with colour argument 0L and size value
            // f2.f_2.T(32).
            la_2.b("\ud83e\udde0", null, 0L, f2.f_2.T(32), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262126);
            // Closes the box. It must come after the child so the glyph is emitted inside the box
            // rather than after it.
            nodeComposer.endNode();
        }
        // Returns the same Unit value that invoke returns, whether or not the body was skipped.
        return r9.z_2.a;
    }

    /**
     * Body for id 22: one loading line in textSecondary with size value f2.f_2.T(13). It opens no
     * node of its own, so there is nothing to close.
     */
    private final Object invoke$showLoadingPlaceholder(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            la_2.b("Loading\u2026", null, colors.textSecondary, f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 24582, 0, 262122);
        }
        return r9.z_2.a;
    }

    /**
     * Body for id 23; it makes exactly the same call with the same arguments as id 22, so both ids
     * render identical loading text.
     */
    private final Object invoke$showLoadingState(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            la_2.b("Loading\u2026", null, colors.textSecondary, f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 24582, 0, 262122);
        }
        return r9.z_2.a;
    }

    /**
     * Body for id 24: a confirmation line in the palette's success colour with size f2.f_2.T(13)
     * and z2.u_2.q in the weight position. It opens no node.
     */
    private final Object invoke$showPrivacySavedMessage(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            la_2.b("Privacy settings saved.", null, colors.success, f2.f_2.T(13), null, z2.u_2.q, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
        }
        return r9.z_2.a;
    }

    /**
     * Body for id 25: same styling as id 24 with the password-change message. The body only emits
     * text; nothing here performs a sign-out.
     */
    private final Object invoke$showPasswordChangedMessage(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            la_2.b("Password changed. Signing you out\u2026", null, colors.success, f2.f_2.T(13), null, z2.u_2.q,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
        }
        return r9.z_2.a;
    }

    /**
     * Body for id 26: an error line in textSecondary. It takes no error value, so the wording is
     * the same whatever caused the list to be unavailable.
     */
    private final Object invoke$showVoiceListError(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            la_2.b("Voice list unavailable. Check your connection and try again.", null, colors.textSecondary,
                    f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                    262122);
        }
        return r9.z_2.a;
    }

    /**
     * Body for id 27: a row holding a leading glyph, a 10-unit spacer, a column with a title and
     * subtitle, and a trailing glyph. This gives two nested nodes that must close inner first,
     * then outer.
     */
    private final Object invoke$showTeachingPreferences(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
            // Row measure policy from the arrangement v.i_2.a and the vertical centre alignment.
            w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
            Composer nodeComposer = (Composer) composer;
            int keyHash = Long.hashCode(nodeComposer.getCompositeKeyHashCode());
            CompositionLocalMap locals = nodeComposer.getCurrentCompositionLocalMap();
            // The same empty modifier serves the row and the spacer; only the inner column gets a
            // different one.
            k1.o_2 emptyModifier = k1.o_2.a;
            androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
            k2.h_2.e.getClass();
            k2.f_2 nodeConstructor = k2.g_2.b;
            nodeComposer.startReusableNode();
            if (nodeComposer.getInserting()) {
                nodeComposer.createNode(nodeConstructor);
            } else {
                nodeComposer.useNode();
            }
            // The setters are held in locals because the inner column reuses the same ones for its
            // own node.
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
            k2.e_2 setLocals = k2.g_2.e;
            w0.r_2.I(setLocals, locals, composer);
            Integer boxedKeyHash = keyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composer, boxedKeyHash, setKeyHash);
            k2.d_2 nodeUpdate = k2.g_2.h;
            w0.r_2.E(composer, nodeUpdate);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, materializedModifier, composer);
            // Leading glyph of the row, with size value f2.f_2.T(22) and no palette colour.
            la_2.b("\u2699", null, 0L, f2.f_2.T(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262126);
            // 10-unit gap between the leading glyph and the text column. It is built by a2_2.s on
            // the empty modifier and emitted through v.c_2.h.
            v.c_2.h(a2_2.s(emptyModifier, 10), composer);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The value named weight is built from 1.0F and true. It becomes the inner column's
            // modifier in place of the empty modifier the row used.
            v.e1_2 weight = new v.e1_2(1.0F, true);
            // Column policy from v.i_2.c and the alignment value k1.c_2.u, obtained before the
            // inner node opens.
            v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            // Key hash and locals are read afresh for the inner node rather than reusing the outer
            // row's values.
            int columnKeyHash = Long.hashCode(nodeComposer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = nodeComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = k1.a_2.c(weight, composer);
            nodeComposer.startReusableNode();
            if (nodeComposer.getInserting()) {
                nodeComposer.createNode(nodeConstructor);
            } else {
                nodeComposer.useNode();
            }
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
            w0.r_2.I(setLocals, columnLocals, composer);
            // A single q0.b_2.t call receives the key hash, its setter and the update object,
            // which the outer row passed through two separate calls.
            q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, nodeUpdate);
            w0.r_2.I(setModifier, columnModifier, composer);
            // Palette captured once for the three texts that follow, two inside the column and one
            // after it.
            BelteDexColors palette = colors;
            // Title in textPrimary with size f2.f_2.T(14) and weight z2.u_2.r. The subtitle in
            // textSecondary below is the column's only other child.
            la_2.b("Teaching preferences", null, palette.textPrimary, f2.f_2.T(14), null, z2.u_2.r, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            la_2.b("Language \u00b7 pace \u00b7 tone \u00b7 short vs detailed", null, palette.textSecondary,
                    f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                    262122);
            // Closes the inner column. The trailing glyph after it therefore becomes the row's
            // last child instead of a third line in the column.
            nodeComposer.endNode();
            // Trailing glyph in textTertiary with size f2.f_2.T(22), matching the leading glyph's
            // size.
            la_2.b("\u203a", null, palette.textTertiary, f2.f_2.T(22), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24582, 0, 262122);
            // Closes the outer row; dropping either endNode in this method would leave the node
            // nesting unbalanced.
            nodeComposer.endNode();
        }
        return r9.z_2.a;
    }

    /**
     * Each call runs exactly one body chosen by lambdaId; for example, id 27 reaches
     * showTeachingPreferences and id 40 reaches the default free-plan list. composerArg must be a
     * Composer and changedArg a Number, or the casts throw ClassCastException. The skip check
     * happens inside each body, not before the switch.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = lambdaId;
        // Shared empty modifier, the starting point of every modifier chain in the inline
        // branches.
        k1.o_2 emptyModifier = k1.o_2.a;
        // Unit value returned by every branch, including the early returns after a skip.
        Unit unit = r9.z_2.a;
        BelteDexColors palette = colors;
        switch (id) {
            // Id 0: a box sized by a2_2.g and a2_2.s, both given 80, filled with primarySoft,
            // holding one glyph at f2.f_2.T(40). Branch 1 passes an instance with this id to
            // EmptyState.
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Same skip rule as the private helpers, written as nested ifs: only low bits
                    // equal to 2 together with getSkipping() return early.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    float size = 80;
                    androidx.compose.ui.Modifier modifier = p.o_2.f(a2_2.s(a2_2.g(emptyModifier, size), size), palette.primarySoft,
                            c0.e_2.a);
                    i2.u0_2 measurePolicy = v.m_2.d(k1.c_2.m, false);
                    // From here the node sequence matches showBrainIcon: read key and locals,
                    // materialize the modifier, open or reuse the node, set its properties, emit
                    // the child and close.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    la_2.b("\ud83e\udd8a", null, 0L, f2.f_2.T(40), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 24582, 0, 262126);
                    // Closes the box after its single glyph child.
                    composerImpl.endNode();
                    return unit;
                }
            // Id 1: EmptyState with a fixed title and message. The fourth argument wraps a new
            // id-0 instance under key -362314016, and the fifth is the shared
            // TutorScreenSingletons.emptyStateAction.
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // A fresh id-0 instance is built from the same palette on each run of this
                    // body, while the integer key passed alongside stays constant.
                    EmptyStateComposableKt.EmptyState("Nothing here yet",
                            "Once mascot art lands, this slot hosts a Lottie animation.", null,
                            e1.i_2.c(-362314016, new TutorScreenLambda2(palette, 0), composer),
                            TutorScreenSingletons.emptyStateAction, composer, 27702, 4);
                    return unit;
                }
            // Id 2: a single heading string in textPrimary with size f2.f_2.T(18) and semiBold
            // weight; no node is opened.
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.text.font.FontWeight semiBold = z2.u_2.s;
                    long fontSize = f2.f_2.T(18);
                    la_2.b("Discussions", null, palette.textPrimary, fontSize, null, semiBold, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    return unit;
                }
            // Id 3: passes the vector from l7.e_2.M(), the string "Back" and textPrimary to
            // m4_2.b. Ids 4, 14 and 17 run the identical call.
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(l7.e_2.M(), "Back", null, palette.textPrimary, composer, 48, 4);
                    return unit;
                }
            // Id 4: identical body to id 3.
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(l7.e_2.M(), "Back", null, palette.textPrimary, composer, 48, 4);
                    return unit;
                }
            // Id 5: a label whose style is the labelMedium of the Typography read from the
            // composition.
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Padding values come from ResultSource.topPadding and basePadding plus 2;
                    // with a basePadding of 12, the second value would be 14.
                    androidx.compose.ui.Modifier modifierPadded = v.c_2.A(emptyModifier, ResultSource.topPadding,
                            ResultSource.basePadding + 2);
                    ProvidableCompositionLocal typographyKey = bb_2.a;
                    // consume reads the Typography currently provided under bb_2.a, so the label
                    // follows whatever theme encloses this call. The cast throws if another type
                    // is provided under that key.
                    androidx.compose.ui.text.TextStyle buttonStyle = ((androidx.compose.material3.Typography) ((Composer) composer).consume(typographyKey)).getLabelMedium();
                    androidx.compose.ui.text.font.FontWeight semiBold = z2.u_2.s;
                    // The size argument is 0L here while buttonStyle is passed as the style;
                    // colour and semiBold weight are given explicitly.
                    la_2.b("Start", modifierPadded, palette.primary, 0L, null, semiBold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, buttonStyle, composer, 1572870, 0, 131000);
                    return unit;
                }
            // Id 6: the "Your Plan" title using headlineSmall from the provided Typography with
            // bold weight. Id 7 wraps an instance with this id.
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ProvidableCompositionLocal typographyKey = bb_2.a;
                    androidx.compose.ui.text.TextStyle titleStyle = ((androidx.compose.material3.Typography) ((Composer) composer).consume(typographyKey)).getHeadlineSmall();
                    androidx.compose.ui.text.font.FontWeight bold = z2.u_2.t;
                    la_2.b("Your Plan", null, palette.textPrimary, 0L, null, bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, titleStyle, composer, 1572870, 0, 131002);
                    return unit;
                }
            // Id 7: builds a new id-6 instance under key -810012219 and passes it as the first
            // argument of t0.q_2.b.
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.h_2 title = e1.i_2.c(-810012219, new TutorScreenLambda2(palette, 6), composer);
                    float defaultValue = xa_2.a;
                    // xa_2.b receives r1.u_2.l and 0L, and its result fills the seventh argument;
                    // the other optional arguments stay null or zero.
                    t0.q_2.b(title, null, null, null, 0.0F, null, xa_2.b(r1.u_2.l, 0L, composer, 62), composer, 6,
                            190);
                    return unit;
                }
            // Id 8: a box sized by a2_2.o(64) and filled with successSoft, holding one glyph at
            // f2.f_2.T(32). It uses the same node sequence as id 28 with a different fill, and id
            // 9 passes it to EmptyState.
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Modifier modifier = p.o_2.f(a2_2.o(emptyModifier, 64), palette.successSoft, c0.e_2.a);
                    i2.u0_2 measurePolicy = v.m_2.d(k1.c_2.m, false);
                    // Node handling identical to id 0: open or reuse, set properties, emit the
                    // glyph, close.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    la_2.b("\u2705", null, 0L, f2.f_2.T(32), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 24582, 0, 262126);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 9: EmptyState with a fixed title and message and a new id-8 instance under key
            // -1588880385. It passes null where id 1 passes emptyStateAction, and its trailing
            // ints differ (3126 and 20 against 27702 and 4).
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    EmptyStateComposableKt.EmptyState("No major gaps",
                            "You're on track. Keep practicing to maintain your projection.", null,
                            e1.i_2.c(-1588880385, new TutorScreenLambda2(palette, 8), composer), null, composer, 3126,
                            20);
                    return unit;
                }
            // Id 10: a row holding a vector named Outlined.CheckCircleOutline at size 18 in the
            // success colour, followed by a message line in textSecondary.
            case 10:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
                    // Row node opened on the empty modifier, with the row policy from the line
                    // above installed first.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    // Icon vector is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector checkCircleIcon = q0.d_2.j;
                    // The cache lives in the static field q0.d_2.j, so it is shared by every
                    // instance and every id that reads that field, not only by this branch.
                    if (checkCircleIcon == null) {
                        x1.e_2 iconBuilder = new x1.e_2("Outlined.CheckCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, false, 96);
                        int defaultFillType = x1.g0_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = r1.u0_2.of(r1.u_2.b);
                        // The path is made of three sub-paths: one starting at (12, 2) through
                        // q0.b_2.f, and two more starting at the points given to p, (12, 20) and
                        // (16.59, 7.58).
                        a5.e_2 path = q0.b_2.f(12.0F, 2.0F);
                        path.i(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.s(4.48F, 10.0F, 10.0F, 10.0F);
                        path.s(10.0F, -4.48F, 10.0F, -10.0F);
                        path.r(17.52F, 2.0F, 12.0F, 2.0F);
                        path.h();
                        path.p(12.0F, 20.0F);
                        path.j(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.s(3.59F, -8.0F, 8.0F, -8.0F);
                        path.s(8.0F, 3.59F, 8.0F, 8.0F);
                        path.s(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.h();
                        path.p(16.59F, 7.58F);
                        path.n(10.0F, 14.17F);
                        path.o(-2.59F, -2.58F);
                        path.n(6.0F, 13.0F);
                        path.o(4.0F, 4.0F);
                        path.o(8.0F, -8.0F);
                        path.h();
                        // Adds the finished path with the solid fill r1.u_2.b to the builder.
                        // iconBuilder.b() then yields the ImageVector kept in the cache.
                        x1.e_2.a(iconBuilder, path.b, 0, fill);
                        checkCircleIcon = iconBuilder.b();
                        q0.d_2.j = checkCircleIcon;
                    }
                    // Passes the vector with size 18 and the success tint to m4_2.b, with null
                    // where ids 3 and 14 pass "Back".
                    m4_2.b(checkCircleIcon, null, a2_2.o(emptyModifier, 18), palette.success, composer, 432, 0);
                    // q0.b_2.b receives the empty modifier, 10 and the composer, and its long
                    // result is then used as the message's size argument.
                    long textSize = q0.b_2.b(emptyModifier, 10, composer, 13);
                    la_2.b("No gaps \u2014 you're at target across the board. Keep it sharp with a quick mock.", null,
                            palette.textSecondary, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 24582, 0, 262122);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 11: a row holding a vector named Outlined.OpenInNew at size 16 in primary,
            // followed by a medium-weight line in primary.
            case 11:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48);
                    // Row node set up exactly as in id 10 before the vector and text are emitted.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    // Icon vector is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector openInNewIcon = r0.a_2.d;
                    // Same lazy build as id 10, cached in r0.a_2.d. A new a5.e_2(2) takes the
                    // place of the q0.b_2.f starting call, and the first point given to p is (19,
                    // 19).
                    if (openInNewIcon == null) {
                        x1.e_2 iconBuilder = new x1.e_2("Outlined.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int defaultFillType = x1.g0_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = r1.u0_2.of(r1.u_2.b);
                        a5.e_2 path = new a5.e_2(2);
                        path.p(19.0F, 19.0F);
                        path.l(5.0F);
                        path.t(5.0F);
                        path.m(7.0F);
                        path.t(3.0F);
                        path.l(5.0F);
                        path.j(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.u(14.0F);
                        path.j(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.m(14.0F);
                        path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.u(-7.0F);
                        path.m(-2.0F);
                        path.u(7.0F);
                        path.h();
                        path.p(14.0F, 3.0F);
                        path.u(2.0F);
                        path.m(3.59F);
                        path.o(-9.83F, 9.83F);
                        path.o(1.41F, 1.41F);
                        path.n(19.0F, 6.41F);
                        path.t(10.0F);
                        path.m(2.0F);
                        path.t(3.0F);
                        path.m(-7.0F);
                        path.h();
                        x1.e_2.a(iconBuilder, path.b, 0, fill);
                        openInNewIcon = iconBuilder.b();
                        r0.a_2.d = openInNewIcon;
                    }
                    // The vector is passed with size 16 in palette.primary, the same colour as the
                    // text that follows.
                    m4_2.b(openInNewIcon, null, a2_2.o(emptyModifier, 16), palette.primary, composer, 432, 0);
                    // Size value from q0.b_2.b with 9, where id 10 passes 10.
                    long textSize = q0.b_2.b(emptyModifier, 9, composer, 13);
                    androidx.compose.ui.text.font.FontWeight medium = z2.u_2.r;
                    la_2.b("Open the full brain map \u2014 misconceptions, what your tutor remembers, and more", null,
                            palette.primary, textSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 1597446, 0, 262058);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 12: passes the vector from q0.d_2.q(), size 28 and the primary tint to m4_2.b; no
            // node is opened.
            case 12:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(q0.d_2.q(), null, a2_2.o(emptyModifier, 28), palette.primary, composer, 432, 0);
                    return unit;
                }
            // Id 13: a column with a semiBold heading and a subtitle in textTertiary with size
            // f2.f_2.T(11).
            case 13:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    // Column node opened on the empty modifier with the default-arranged policy
                    // from v.i_2.c.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    androidx.compose.ui.text.font.FontWeight semiBold = z2.u_2.s;
                    la_2.b("Your progress", null, palette.textPrimary, 0L, null, semiBold, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    long fontSize = f2.f_2.T(11);
                    // The subtitle is the only la_2.b call in this class that passes 2 and 1 in
                    // the twelfth and fourteenth places and a non-zero second trailing int, 24960.
                    la_2.b("Where you stand \u2014 your strengths, your gaps, and what to do next.", null,
                            palette.textTertiary, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, composer, 24582, 24960, 241642);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 14: identical body to id 3.
            case 14:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(l7.e_2.M(), "Back", null, palette.textPrimary, composer, 48, 4);
                    return unit;
                }
            // Id 15: passes the vector from q0.c_2.i(), size 34 and the primary tint to m4_2.b; no
            // node is opened.
            case 15:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(q0.c_2.i(), null, a2_2.o(emptyModifier, 34), palette.primary, composer, 432, 0);
                    return unit;
                }
            // Id 16: "Ask a Question" in textPrimary with medium weight and a size argument of 0L.
            case 16:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.text.font.FontWeight medium = z2.u_2.r;
                    la_2.b("Ask a Question", null, palette.textPrimary, 0L, null, medium, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 1572870, 0, 262074);
                    return unit;
                }
            // Id 17: identical body to id 3.
            case 17:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    m4_2.b(l7.e_2.M(), "Back", null, palette.textPrimary, composer, 48, 4);
                    return unit;
                }
            // Id 18: a column spaced by v.i_2.h(10) holding a status line and three skeleton lines
            // of height 14.
            case 18:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.h(10), k1.c_2.u, composer, 6);
                    // Column node set up the same way as in id 13, but with the spaced arrangement
                    // above.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    la_2.b("Reading your question\u2026", null, palette.textPrimary, f2.f_2.T(15), null, z2.u_2.r,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    // Height value shared by all three skeleton lines.
                    float lineHeight = 14;
                    SkeletonKt.SkeletonLine(null, lineHeight, null, 0.0F, composer, 48, 13);
                    SkeletonKt.SkeletonLine(null, lineHeight, null, 0.0F, composer, 48, 13);
                    // The third line passes 180 where the first two pass null, and its trailing
                    // ints change from 48 and 13 to 432 and 9.
                    SkeletonKt.SkeletonLine(null, lineHeight, Float.valueOf(180), 0.0F, composer, 432, 9);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 19: a column centred horizontally with 6-unit spacing and padding from v.c_2.A
            // with 10 and 20. It holds a cached vector named Filled.KeyboardArrowLeft tinted
            // textTertiary and a glyph in accentAmber.
            case 19:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Horizontal centerHorizontally = k1.c_2.v;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = v.i_2.h(6);
                    androidx.compose.ui.Modifier modifier = v.c_2.A(emptyModifier, 10, 20);
                    v.u_2 columnPolicy = v.t_2.a(spacing, centerHorizontally, composer, 54);
                    // Column node opened on the padded modifier, so the padding is materialized
                    // onto this node.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    // Icon vector is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector arrowLeftIcon = p8.w_2.o;
                    // Unlike ids 10 and 11, this vector is built from PathNode objects. Trace:
                    // move to (15.41, 16.59), line to (10.83, 12), relative (4.58, -4.59) reaching
                    // (15.41, 7.41), line to (14, 6), relative (-6, 6) reaching (8, 12), relative
                    // (6, 6) reaching (14, 18), and relative (1.41, -1.41) back to the start, then
                    // Close.
                    if (arrowLeftIcon == null) {
                        x1.e_2 iconBuilder = new x1.e_2("Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int defaultFillType = x1.g0_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = r1.u0_2.of(r1.u_2.b);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(15.41F, 16.59F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(10.83F, 12.0F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.58F, -4.59F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(14.0F, 6.0F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(6.0F, 6.0F));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, -1.41F));
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                        x1.e_2.a(iconBuilder, nodes, 0, fill);
                        arrowLeftIcon = iconBuilder.b();
                        // Stores the built vector in p8.w_2.o, so later runs of this branch skip
                        // the whole build.
                        p8.w_2.o = arrowLeftIcon;
                    }
                    long iconTint = palette.textTertiary;
                    m4_2.b(arrowLeftIcon, null, a2_2.o(emptyModifier, 18), iconTint, composer, 432, 0);
                    // Glyph in accentAmber with size f2.f_2.T(13), emitted after the vector inside
                    // the same column.
                    la_2.b("\u25c6", null, palette.accentAmber, f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 24582, 0, 262122);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 20: a row with 8-unit spacing and padding from v.c_2.A with 16 and 12. It holds a
            // glyph at size 14 and a medium-weight prompt in textPrimary at size 13.
            case 20:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = v.i_2.h(8);
                    androidx.compose.ui.Modifier modifier = v.c_2.A(emptyModifier, 16, 12);
                    w1_2 rowPolicy = v1_2.a(spacing, centerVertically, composer, 54);
                    // Row node opened on the padded modifier, with the spaced row policy installed
                    // first.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    la_2.b("\u270b", null, 0L, f2.f_2.T(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 24582, 0, 262126);
                    long fontSize = f2.f_2.T(13);
                    androidx.compose.ui.text.font.FontWeight medium = z2.u_2.r;
                    la_2.b("Quick check waiting \u2014 tap", null, palette.textPrimary, fontSize, null, medium, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    composerImpl.endNode();
                    return unit;
                }
            // Id 21: "Preferences saved." in the success colour, styled the same way as ids 24 and
            // 25.
            case 21:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    la_2.b("Preferences saved.", null, palette.success, f2.f_2.T(13), null, z2.u_2.q, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    return unit;
                }
            // Ids 22 to 28 pass the untouched arguments to the private helpers, so each helper
            // performs its own skip check.
            case 22:
                return invoke$showLoadingPlaceholder(composerArg, changedArg);
            case 23:
                return invoke$showLoadingState(composerArg, changedArg);
            case 24:
                return invoke$showPrivacySavedMessage(composerArg, changedArg);
            case 25:
                return invoke$showPasswordChangedMessage(composerArg, changedArg);
            case 26:
                return invoke$showVoiceListError(composerArg, changedArg);
            case 27:
                return invoke$showTeachingPreferences(composerArg, changedArg);
            case 28:
                return invoke$showBrainIcon(composerArg, changedArg);
            // Any id not listed, for example 29, 100 or -1, lands here: a column spaced by
            // v.i_2.h(10) holding a heading and five SubscriptionUi.FeatureItem entries.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.h(10), k1.c_2.u, composer, 6);
                    // Column node set up the same way as in id 18, with the same spacing.
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(emptyModifier, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                    la_2.b("Free plan includes", null, palette.textPrimary, f2.f_2.T(14), null, z2.u_2.r, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    // Each FeatureItem gets a fixed string and the value 6. Their order in the
                    // column follows the order of these calls, so reordering the calls reorders
                    // the entries.
                    SubscriptionUi.FeatureItem(
                            "Free trial credits at signup \u2014 experience Voice Learning, Mastery Loop & Ask Doubts",
                            composer, 6);
                    SubscriptionUi.FeatureItem("Practice questions & assessments", composer, 6);
                    SubscriptionUi.FeatureItem("Progress tracking", composer, 6);
                    SubscriptionUi.FeatureItem("Community discussions", composer, 6);
                    SubscriptionUi.FeatureItem("Email support", composer, 6);
                    // Closes the column after all five items, balancing the startReusableNode
                    // above.
                    composerImpl.endNode();
                    return unit;
                }
        }
    }
}
