/*
 * Looks up a list element by an integer argument, discards it and returns null. Every branch of
 * invoke, including the default, does the same conversion and lookup, so caseIndex does not change
 * the outcome. The only visible effect of a call is the exception List.get throws when the index
 * is out of range.
 */
package app.tutor.ui2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListIndexLambda implements Function1 {
    /**
     * Selects a branch of invoke. All 30 branches behave alike, so any int, including values past
     * 28, gives the same result.
     */
    public final int caseIndex;
    /**
     * The list that every call indexes; this class only reads it and never modifies it.
     */
    public final List list;

    public ListIndexLambda(int caseIndex, List list) {
        this.caseIndex = caseIndex;
        this.list = list;
    }

    /**
     * Returns null rather than Unit.INSTANCE, so a caller expecting Unit gets null from every
     * call.
     */
    @Override
    public final Object invoke(Object obj) {
        // The switch is on a final field and every case body is identical, so reordering or
        // merging the cases would not change behaviour.
        switch (this.caseIndex) {
            case 0:
                // Number.intValue narrows the argument. A Double of 2.7 becomes index 2, and a
                // Long of 4294967296 becomes index 0, because only the low 32 bits remain.
                int intValue = ((Number) obj).intValue();
                // The element is fetched and dropped. With a 3-element list, an index of 3 or -1
                // throws IndexOutOfBoundsException, while an index of 0 to 2 returns normally.
                this.list.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                this.list.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                this.list.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                this.list.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                this.list.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                this.list.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                this.list.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                this.list.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) obj).intValue();
                this.list.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                this.list.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) obj).intValue();
                this.list.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                this.list.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                this.list.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                this.list.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                this.list.get(intValue15);
                return null;
            case 15:
                int intValue16 = ((Number) obj).intValue();
                this.list.get(intValue16);
                return null;
            case 16:
                int intValue17 = ((Number) obj).intValue();
                this.list.get(intValue17);
                return null;
            case 17:
                int intValue18 = ((Number) obj).intValue();
                this.list.get(intValue18);
                return null;
            case 18:
                int intValue19 = ((Number) obj).intValue();
                this.list.get(intValue19);
                return null;
            case 19:
                int intValue20 = ((Number) obj).intValue();
                this.list.get(intValue20);
                return null;
            case 20:
                int intValue21 = ((Number) obj).intValue();
                this.list.get(intValue21);
                return null;
            case 21:
                int intValue22 = ((Number) obj).intValue();
                this.list.get(intValue22);
                return null;
            case 22:
                int intValue23 = ((Number) obj).intValue();
                this.list.get(intValue23);
                return null;
            case 23:
                int intValue24 = ((Number) obj).intValue();
                this.list.get(intValue24);
                return null;
            case 24:
                int intValue25 = ((Number) obj).intValue();
                this.list.get(intValue25);
                return null;
            case 25:
                int intValue26 = ((Number) obj).intValue();
                this.list.get(intValue26);
                return null;
            case 26:
                int intValue27 = ((Number) obj).intValue();
                this.list.get(intValue27);
                return null;
            case 27:
                int intValue28 = ((Number) obj).intValue();
                this.list.get(intValue28);
                return null;
            case 28:
                int intValue29 = ((Number) obj).intValue();
                this.list.get(intValue29);
                return null;
            default:
                // Any caseIndex outside 0 to 28 lands here and still does the same lookup. A null
                // argument fails on the Number conversion here, as in every other branch.
                int intValue30 = ((Number) obj).intValue();
                this.list.get(intValue30);
                return null;
        }
    }
}
