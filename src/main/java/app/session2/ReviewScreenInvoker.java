/*
 * Captures the arguments of one SessionScreens.FlashCard call and repeats that call when invoked
 * with a Composer and an int.
 */
package app.session2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.learn.ReviewCardData;
import app.review.SessionScreens;
import app.runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ReviewScreenInvoker implements Function2 {
    /**
     * Holds the constructor's second argument, passed through as FlashCard's second parameter; it
     * is not the changed mask.
     */
    public final int $flags;
    /**
     * The changed mask: invoke ORs 1 into it before updateChangedFlags, so a stored 4 is passed as
     * 5.
     */
    public final int $index;
    public final Function0 action;
    public final boolean selected;
    public final int count;
    public final Modifier modifier;
    public final ReviewCardData cardData;

    public ReviewScreenInvoker(ReviewCardData reviewCardData, int i, int i2, boolean z, Function0 function0, Modifier modifier, int i3) {
        this.cardData = reviewCardData;
        this.$flags = i;
        this.count = i2;
        this.selected = z;
        this.action = function0;
        this.modifier = modifier;
        this.$index = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ReviewCardData reviewCardData = this.cardData;
        int i = this.$flags;
        int i2 = this.count;
        boolean z = this.selected;
        Function0 function0 = this.action;
        Modifier modifier = this.modifier;
        ((Number) obj2).intValue();
        SessionScreens.FlashCard(reviewCardData, i, i2, z, function0, modifier, composer, Composables.updateChangedFlags(this.$index | 1));
        return Unit.INSTANCE;
    }
}
