/*
 * Composable wrapper that draws SessionReviewKt.SessionReviewContent for owner and modifier. Both
 * kind branches do the same thing.
 */
package app.session2;

import androidx.compose.runtime.Composer;

public final class ReplayLambdaA implements ea.e_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ androidx.compose.ui.Modifier modifier;
    public final /* synthetic */ PlaybackViewModel owner;

    public ReplayLambdaA(PlaybackViewModel owner, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flag = w0.r_2.L(1);
                // The Composer handed to invoke is passed straight through, so the review content
                // is emitted at this lambda's position in the composition.
                SessionReviewKt.SessionReviewContent(this.owner, this.modifier, composer, flag);

                return r9.z_2.a;
            default:
                Composer composer0 = (Composer) obj;
                ((Number) obj2).intValue();
                int flag0 = w0.r_2.L(1);
                SessionReviewKt.SessionReviewContent(this.owner, this.modifier, composer0, flag0);

                return r9.z_2.a;
        }
    }
}
