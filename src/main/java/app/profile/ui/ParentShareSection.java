/*
 * Composes a share block inside one reusable layout node: a heading string, a sentence naming the
 * child, and a full-width action whose click sends the digest. Padding, font sizes, button height
 * and corner radius come from the ScanRepository passed in, and colors come from ThemeColors. The
 * click handler is a ShareDigestAction remembered in the composition and rebuilt when the name,
 * any of the three counts or the Context changes, so the shared numbers match the current inputs.
 */
package app.profile.ui;

import android.content.Context;

import app.theme.ScanRepository;
import app.theme.ThemeColors;

import k1.o_2;
import androidx.compose.ui.Modifier;

import t0.a0_2;
import t0.i7_2;
import t0.la_2;
import androidx.compose.material3.ButtonColors;

import v.a2_2;
import androidx.compose.foundation.layout.PaddingValues;
import v.t_2;
import v.u_2;

import androidx.compose.runtime.CompositionLocalMap;
import w0.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ParentShareSection implements ea.e_2 {
    public final ScanRepository state;
    public final String childName;
    public final int streak;
    public final int sessions;
    public final int accuracy;
    public final Context context;

    public ParentShareSection(ScanRepository scanRepository, String str, int i, int i2, int i3, Context context) {
        this.state = scanRepository;
        this.childName = str;
        this.streak = i;
        this.sessions = i2;
        this.accuracy = i3;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParentShareSection parentShareSection = this;
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, the inputs are reported
        // unchanged, so the whole block is skipped instead of re-emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        }
        else {
            ScanRepository scanRepository = parentShareSection.state;
            float f = scanRepository.padding;
            o_2 companion = o_2.a;
            Modifier modifierPadding2 = v.c_2.z(companion, f);
            u_2 measurePolicyColumn = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            Composer composerImpl = (Composer) composer;
            // The key hash, current locals and materialized modifier are read before the node
            // starts because they are written onto it right after.
            int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = k1.a_2.c(modifierPadding2, composer);
            k2.h_2.e.getClass();
            k2.f_2 layoutNode = k2.g_2.b;
            // Emit the column's layout node, creating it or reusing the existing one
            composerImpl.startReusableNode();
            // When inserting, a new node is created from layoutNode; otherwise the node already at
            // this position is reused, and both branches end at endNode below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(layoutNode);
            }
            else {
                composerImpl.useNode();
            }
            w0.r_2.I(k2.g_2.f, measurePolicyColumn, composer);
            w0.r_2.I(k2.g_2.e, localMap, composer);
            w0.r_2.y(composer, iHashCode, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, materializedModifier, composer);
            androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
            long j = scanRepository.foldedTitleFontSize;
            la_2.b("Share with parent / guardian", null, ThemeColors.primaryColor(composer), j, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262058);
            v.c_2.h(a2_2.g(companion, 6), composer);
            // For example, childName "Sam" yields "Send a weekly digest of Sam's progress as a
            // quick text — no account needed."; a null name is concatenated as "null".
            String str2 = "Send a weekly digest of " + parentShareSection.childName + "'s progress as a quick text — no account needed.";
            long secondaryColor = ThemeColors.secondaryColor(composer);
            la_2.b(str2, null, secondaryColor, scanRepository.subtitle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
            v.c_2.h(a2_2.g(companion, 12), composer);
            androidx.compose.foundation.shape.RoundedCornerShape buttonShape = c0.e_2.b(scanRepository.cornerRadius);
            Modifier modifierFillFraction = a2_2.g(a2_2.e(companion, 1.0f), scanRepository.buttonHeight);
            PaddingValues buttonPadding = a0_2.a;
            androidx.compose.material3.ButtonColors buttonColors = a0_2.a(ThemeColors.surfaceColor(composer), 0L, 0L, 0L, composer, 14);
            composerImpl.startReplaceGroup(727961268);
            // Non-short-circuit | makes every changed call run on each pass, so the compared slots
            // stay in the same order; changedInstance compares the Context by identity.
            boolean zChanged3 = composerImpl.changed(parentShareSection.childName) | composerImpl.changed(parentShareSection.streak) | composerImpl.changed(parentShareSection.sessions) | composerImpl.changed(parentShareSection.accuracy) | composerImpl.changed(null) | composerImpl.changed(null) | composerImpl.changedInstance(parentShareSection.context);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            // The action is rebuilt when any key differs or the slot still holds l_2.a; otherwise
            // the stored action is reused.
            if (zChanged3 || objRememberedValue3 == l_2.a) {
                ShareDigestAction shareDigestAction = new ShareDigestAction(parentShareSection.childName, parentShareSection.streak, parentShareSection.sessions, parentShareSection.accuracy, parentShareSection.context);
                composerImpl.updateRememberedValue(shareDigestAction);
                objRememberedValue3 = shareDigestAction;
            }
            ea.a_2 onClick = (ea.a_2) objRememberedValue3;
            // Closes the replace group opened above, which must happen before the action is handed
            // to i7_2.b.
            composerImpl.endReplaceGroup();
            i7_2.b(onClick, modifierFillFraction, false, buttonShape, buttonColors, null, null, null, ComposableCache.profileLambda, composer, 805306368, 484);
            // Closes the node started by startReusableNode, so everything emitted in between
            // belongs to it.
            composerImpl.endNode();
        }
        return r9.z_2.a;
    }
}
