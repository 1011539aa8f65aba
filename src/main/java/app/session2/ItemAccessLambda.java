/*
 * Callback that converts its argument to an int and calls items.get with it, then returns null;
 * both kind branches do the same. A non-Number argument fails the cast, and an out-of-range index
 * throws IndexOutOfBoundsException from ArrayList.get.
 */
package app.session2;

import java.util.ArrayList;

public final class ItemAccessLambda implements ea.c_2 {
    public final /* synthetic */ ArrayList items;
    public final /* synthetic */ int kind;

    public ItemAccessLambda(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);

                return null;
            default:
                int intValue0 = ((Number) obj).intValue();
                this.items.get(intValue0);

                return null;
        }
    }
}
