/*
 * Repeats one SessionScreens.ReviewImage call for a stored SessionReviewImage when invoked with a
 * Composer and an int.
 */
package app.session2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.review.SessionScreens;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import com.beltedex.shared.model.SessionReviewImage;

public final class SessionReviewImageInvoker implements Function2 {
    public final SessionReviewImage image;
    public final int classId;

    public SessionReviewImageInvoker(SessionReviewImage sessionReviewImage, int unused, int i) {
        this.classId = i;
        this.image = sessionReviewImage;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same ReviewImage call with changed flags from 1, so classId 1 and
        // any other value draw identically; the second argument must still be a Number.
        if (this.classId != 1) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            SessionScreens.ReviewImage(this.image, composer, Composables.updateChangedFlags(1));
        } else {
            Composer composer2 = (Composer) obj;
            ((Number) obj2).intValue();
            SessionScreens.ReviewImage(this.image, composer2, Composables.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
