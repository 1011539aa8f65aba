/*
 * Composable body that asks how a topic is feeling. It lays out a padded column holding a title
 * line and a row with one button for each of three fixed options. Nodes are emitted directly
 * through the composer: each is created when the composer is inserting and reused otherwise, then
 * given its measure policy, composition locals, composite key hash and modifier. Click actions are
 * remembered per option inside a replace group, so recomposition keeps them.
 */
package app.session.ui;

import app.dispatch.TutorScreenContent;
import app.quiz.StringCallbackAction;
import app.theme.ThemeColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import t0.la_2;
import t0.q9;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class FeelingCheckLambda implements Function2 {

    public final String topic;

    public final Function1 onPick;

    public FeelingCheckLambda(String str, Function1 function1) {
        this.topic = str;
        this.onPick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        // Work runs unless the low two bits of the mask equal 2 and the composer is skipping; a
        // mask of 2 on a skipping composer goes straight to skipToGroupEnd.
        if ((iIntValue & 3) != 2 || !composerImpl.getSkipping()) {
            float f = 14;
            k1.o_2 modifierCompanion = k1.o_2.a;
            androidx.compose.ui.Modifier modifierZ = v.c_2.z(modifierCompanion, f);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = k1.c_2.v;
            v.u_2 columnMeasurePolicyA = v.t_2.a(v.i_2.c, horizontalAlignment, composer, 48);
            // For the column node, the key hash, local map and modifier from k1.a_2.c are captured
            // before startReusableNode and written into the node after it.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapL = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierC = k1.a_2.c(modifierZ, composer);
            k2.h_2.e.getClass();
            k2.f_2 nodeConstructor = k2.g_2.b;
            composerImpl.startReusableNode();
            // When inserting, the node is built from nodeConstructor; otherwise the node already
            // at this position is reused, and the setters below refresh its values either way.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, columnMeasurePolicyA, composer);
            k2.e_2 setLocalMap = k2.g_2.e;
            w0.r_2.I(setLocalMap, compositionLocalMapL, composer);
            Integer numValueOf = hashCode;
            k2.e_2 composeSetterKey = k2.g_2.g;
            w0.r_2.y(composer, numValueOf, composeSetterKey);
            k2.d_2 composeSetterBlock = k2.g_2.h;
            w0.r_2.E(composer, composeSetterBlock);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, modifierC, composer);
            // When ma.q_2.a1 returns true for the topic, the title reads "How's this topic
            // feeling?"; a topic of Algebra gives "How's Algebra feeling?".
            String str = ma.q_2.a1(this.topic) ? "this topic" : this.topic;
            String title = "How's " + str + " feeling?";
            long jPackIntAsFixed = f2.f_2.T(13);
            androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
            la_2.b(title, null, ThemeColors.textColor(composer), jPackIntAsFixed, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Placed after the title and before the option row inside the column.
            v.c_2.h(v.a2_2.g(modifierCompanion, 10), composer);
            v.w1_2 rowMeasurePolicy = v.v1_2.a(v.i_2.h(8), k1.c_2.r, composer, 6);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapL2 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierC2 = k1.a_2.c(modifierCompanion, composer);
            // The row node follows the same create-or-reuse steps as the column and sits inside
            // it, since the column is still open here.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, rowMeasurePolicy, composer);
            w0.r_2.I(setLocalMap, compositionLocalMapL2, composer);
            q0.b_2.t(hashCode2, composer, composeSetterKey, composer, composeSetterBlock);
            w0.r_2.I(setModifier, modifierC2, composer);
            composerImpl.startReplaceGroup(-1700239646);
            // The options are fixed as Shaky, Okay and Solid in that order, so the row always gets
            // three buttons.
            for (String str2 : (List<String>) s9.n_2.K(new String[]{"Shaky", "Okay", "Solid"})) {
                androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.a;
                long containerColor = r1.u_2.c(ThemeColors.accentColor(composer), 0.1F);
                // Each loop pass opens the same constant-keyed replace group, so the remembered
                // slot read below belongs to that pass's option.
                composerImpl.startReplaceGroup(1707990259);
                Function1 onPick = this.onPick;
                // Reuse the remembered click action unless the callback or the option changed.
                boolean changed = composerImpl.changed(onPick) | composerImpl.changed(str2);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == w0.l_2.a) {
                    // The action is built from onPick's invoke and the option string, so each
                    // button holds its own option.
                    rememberedValue = new StringCallbackAction(onPick::invoke, str2, 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
                // The button content is built from TutorScreenContent with the same option string.
                q9.c(onClick, null, false, shape, containerColor, 0L, 0.0F, 0.0F, null, null, e1.i_2.c(-924032940, new TutorScreenContent(str2, 16), composer), composer, 0, 998);
            }
            q0.b_2.z(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
