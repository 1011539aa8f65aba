/*
 * Composable content for a prompt that offers to resume an unfinished session, in two variants
 * chosen by classId. Variant 0 lays out a full-width column with a title, a message naming the
 * concept, a resume button, an open button and a closing hint. Any other variant draws a rounded
 * surface and places a new variant 0 instance inside it, passing every captured value through
 * unchanged, so both layers share the same callbacks and state. Button actions are remembered and
 * rebuilt only when one of their inputs changes.
 */
package app.session.ui;

import app.tasks.OpenSessionAction;
import app.theme.ThemeColors;
import android.content.Context;
import app.tutor.ui.ResumeSessionAction;
import t0.i7_2;
import t0.la_2;
import t0.q9;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;

public final class ResumePromptContent implements ea.e_2 {
    public final int classId;
    public final String $conceptName;
    public final Context $context;
    public final boolean $hasConcept;
    public final ea.e_2 $onDismiss;
    public final ea.c_2 $onOpen;
    /**
     * Only handed to ResumeSessionAction; a change to this state object rebuilds that action.
     */
    public final MutableState $onResume$delegate;
    public final String $resumeLabel;
    public final String $sessionId;

    public ResumePromptContent(String conceptName, boolean hasConcept, MutableState onResume, ea.e_2 onDismiss, String sessionId, Context context, String resumeLabel, ea.c_2 onOpen, int classId) {
        this.classId = classId;
        this.$conceptName = conceptName;
        this.$hasConcept = hasConcept;
        this.$onResume$delegate = onResume;
        this.$onDismiss = onDismiss;
        this.$sessionId = sessionId;
        this.$context = context;
        this.$resumeLabel = resumeLabel;
        this.$onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.classId;
        Unit unit = r9.z_2.a;
        k1.o_2 modifierCompanion = k1.o_2.a;
        // Variant 0 draws the card body, any other variant wraps it in a surface
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped when the low two bits of the changed flags equal 2 and the
                // composer is skipping; this return comes before the node is started, so nothing
                // is left open.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.ui.Modifier paddedModifier = v.c_2.z(v.a2_2.e(modifierCompanion, 1.0F), 28);
                androidx.compose.ui.Alignment.Horizontal horizontalAlignment = k1.c_2.v;
                v.u_2 columnMeasurePolicy = v.t_2.a(v.i_2.c, horizontalAlignment, composer, 48);
                Composer composerImpl = (Composer) composer;
                // The composite key hash is read before the node starts, so it can be stored on
                // the node below.
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(paddedModifier, composer);
                k2.f_2 constructor = k2.g_2.b;
                // A new layout node is created on first insertion and the existing one is reused
                // after that. The calls that follow set its measure policy, composition locals,
                // key hash and modifier before any children are emitted, and endNode closes it
                // after the hint text.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnMeasurePolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, keyHash, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                long titleSize = f2.f_2.T(20);
                androidx.compose.ui.text.font.FontWeight titleWeight = z2.u_2.s;
                la_2.b("Welcome back", null, ThemeColors.textColor(composer), titleSize, null, titleWeight, null, 0L, null, h3.k_2.of(3), 0L, 0, false, 0, 0, null, composer, 1597446, 0, 261034);
                v.c_2.h(v.a2_2.g(modifierCompanion, 6), composer);
                String conceptName = this.$conceptName;
                // When ma.q_2.a1 returns false for the concept name, the name is put into the
                // sentence, for example "You have an unfinished session on Fractions."; otherwise
                // a generic sentence without a name is shown.
                String message = !ma.q_2.a1(conceptName) ? v.h0_2.d("You have an unfinished session on ", conceptName, ".") : "You have an unfinished session for this concept.";
                long messageSize = f2.f_2.T(13);
                la_2.b(message, null, ThemeColors.secondaryTextColor(composer), messageSize, null, null, null, 0L, null, h3.k_2.of(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 261098);
                q0.b_2.y(modifierCompanion, 20, composer, composerImpl, 593384818);
                boolean hasConcept = this.$hasConcept;
                boolean hasConceptChanged = composerImpl.changed(hasConcept);
                MutableState onResumeDelegate = this.$onResume$delegate;
                // Each input is checked with a non-short-circuit |, so every key is recorded on
                // each pass; a change in any of the four inputs rebuilds the resume action.
                boolean resumeChanged = hasConceptChanged | composerImpl.changed(onResumeDelegate);
                ea.e_2 onDismiss = this.$onDismiss;
                boolean dismissChanged = resumeChanged | composerImpl.changed(onDismiss);
                String sessionId = this.$sessionId;
                boolean sessionChanged = dismissChanged | composerImpl.changed(sessionId);
                Object rememberedResume = composerImpl.rememberedValue();
                Object empty = w0.l_2.a;
                // Rebuilt when a key changed or when the slot still holds the value in empty.
                if (sessionChanged || rememberedResume == empty) {
                    rememberedResume = new ResumeSessionAction(hasConcept, onDismiss, sessionId, onResumeDelegate);
                    composerImpl.updateRememberedValue(rememberedResume);
                }
                ea.a_2 onResumeClick = (ea.a_2) rememberedResume;
                composerImpl.endReplaceGroup();
                androidx.compose.ui.Modifier buttonModifier = v.a2_2.e(modifierCompanion, 1.0F);
                // The same corner radius of 12 shapes both buttons.
                float cornerRadius = 12;
                androidx.compose.foundation.shape.RoundedCornerShape buttonShape = c0.e_2.b(cornerRadius);
                androidx.compose.foundation.layout.PaddingValues defaultPadding = t0.a0_2.a;
                i7_2.b(onResumeClick, buttonModifier, false, buttonShape, t0.a0_2.a(ThemeColors.primaryColor(composer), 0L, 0L, 0L, composer, 14), null, null, null, ResumeButtonContents.resumeButtonContent, composer, 805306416, 484);
                // This spacing value is used both for the gap before the open button and in the
                // call that yields the hint's font size.
                float spacing = 8;
                q0.b_2.y(modifierCompanion, spacing, composer, composerImpl, 593420038);
                Context context = this.$context;
                boolean contextChanged = composerImpl.changedInstance(context);
                String resumeLabel = this.$resumeLabel;
                boolean labelChanged = contextChanged | composerImpl.changed(resumeLabel);
                ea.c_2 onOpen = this.$onOpen;
                boolean openChanged = labelChanged | composerImpl.changed(onOpen);
                Object rememberedOpen = composerImpl.rememberedValue();
                if (openChanged || rememberedOpen == empty) {
                    // The open action is rebuilt when the context, the resume label or the open
                    // callback changes.
                    rememberedOpen = new OpenSessionAction(context, resumeLabel, onOpen, 20);
                    composerImpl.updateRememberedValue(rememberedOpen);
                }
                ea.a_2 onOpenClick = (ea.a_2) rememberedOpen;
                composerImpl.endReplaceGroup();
                i7_2.k(onOpenClick, v.a2_2.e(modifierCompanion, 1.0F), false, c0.e_2.b(cornerRadius), null, null, null, ResumeButtonContents.openButtonContent, composer, 805306416, 500);
                long hintSize = v.h0_2.a(modifierCompanion, spacing, composer, 11);
                // The hint uses a fixed color value from r1.c0_2.e instead of a ThemeColors color.
                la_2.b("Resuming picks up at the same point with a quick recap.", null, r1.c0_2.e(4288192688L), hintSize, null, null, null, 0L, null, h3.k_2.of(3), 0L, 0, false, 0, 0, null, composer, 24966, 0, 261098);
                composerImpl.endNode();
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip rule as in the body variant, with the mask written on the other side
                // of the &.
                if ((3 & ((Number) obj2).intValue()) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The card shape is rounded at 20, larger than the 12 used for the buttons inside
                // it.
                androidx.compose.foundation.shape.RoundedCornerShape cardShape = c0.e_2.b(20);
                long cardColor = r1.u_2.e;
                androidx.compose.ui.Modifier cardModifier = v.c_2.z(modifierCompanion, 16);
                ea.c_2 onOpen = this.$onOpen;
                // Passing 0 as the classId makes the inner instance draw the body instead of
                // another surface; it gets the same captured values, including onOpen.
                q9.a(cardModifier, cardShape, cardColor, 0L, 6, 0.0F, null, e1.i_2.c(1302757184, new ResumePromptContent(this.$conceptName, this.$hasConcept, this.$onResume$delegate, this.$onDismiss, this.$sessionId, this.$context, this.$resumeLabel, onOpen, 0), composer), composer, 12607878, 104);
                return unit;
            }
        }
    }
}
