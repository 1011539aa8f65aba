/*
 * Renders the question-and-remediation content inside one layout node, and lets Compose skip the
 * work when the incoming flags allow it. invoke either skips to the end of its group, or emits the
 * node, configures it and calls ScreenComposables.QuestionProgressContent with the seven stored
 * values before closing the node.
 */
package app.session.ui;

import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.MCQQuestion;
import com.beltedex.shared.model.RemediationContent;
import app.learn.MasteryProgress;
import app.ui.compose2.ScreenComposables;

import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class RemediationLambda implements ea.e_2 {
    public final MasteryProgress masteryProgress;
    public final MCQQuestion question;
    public final GradeResult gradeResult;
    public final boolean isGrading;
    public final RemediationContent remediationContent;
    public final ea.c_2 onAnswerSelected;
    public final ea.a_2 onContinue;

    public RemediationLambda(MasteryProgress masteryProgress, MCQQuestion question, GradeResult gradeResult,
            boolean isGrading, RemediationContent remediationContent, ea.c_2 onAnswerSelected, ea.a_2 onContinue) {
        this.masteryProgress = masteryProgress;
        this.question = question;
        this.gradeResult = gradeResult;
        this.isGrading = isGrading;
        this.remediationContent = remediationContent;
        this.onAnswerSelected = onAnswerSelected;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // (flags & 3) == 2 is the only case that may skip, and then only if the composer reports
        // skipping: flags 2 or 6 can skip, while 3 or 0 always compose. Because of
        // short-circuiting, composerImpl is assigned only when the mask test passes.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillModifier = v.a2_2.c;
            WeakHashMap viewMap = v.l2_2.w;
            androidx.compose.ui.Modifier modifier = v.c_2.J(fillModifier, v.b_2.e(composer).g);
            i2.u0_2 measurePolicy = v.m_2.d(k1.c_2.i, false);
            Composer impl = (Composer) composer;
            // Long.hashCode folds the 64-bit key into an int by XOR of its two halves: 0x100000002
            // becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = k1.a_2.c(modifier, composer);
            k2.h_2.e.getClass();
            k2.f_2 nodeConstructor = k2.g_2.b;
            // Emits the layout node that hosts the question content.
            impl.startReusableNode();
            // createNode runs only while inserting new content; on recomposition the existing node
            // is reused through useNode.
            if (impl.getInserting()) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            w0.r_2.I(k2.g_2.f, measurePolicy, composer);
            w0.r_2.I(k2.g_2.e, localMap, composer);
            w0.r_2.y(composer, compositeKeyHash, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, materializedModifier, composer);
            // Called after the node is opened and before endNode, so whatever it emits is placed
            // under this node; null fills the eighth parameter and 0 is passed as its mask.
            ScreenComposables.QuestionProgressContent(masteryProgress, question, gradeResult, isGrading,
                    remediationContent, onAnswerSelected, onContinue, null, composer, 0);
            impl.endNode();
        }
        return r9.z_2.a;
    }
}
