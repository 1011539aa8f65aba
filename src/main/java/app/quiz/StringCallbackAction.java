/*
 * Holds a string and a one-argument ea.c_2 callback, and on each no-argument invoke passes the
 * string to the callback and returns r9.z_2.a. The int selector picks a switch branch, but every
 * branch, the default included, makes the same call, so any selector value behaves alike.
 */
package app.quiz;

public final class StringCallbackAction implements ea.a_2 {
    public final String valueStr;
    public final ea.c_2 valueIndex;
    public final int iterator;

    public StringCallbackAction(ea.c_2 valueIndex, String valueStr, int iterator) {
        this.iterator = iterator;
        this.valueIndex = valueIndex;
        this.valueStr = valueStr;
    }

    @Override
    public final Object invoke() {
        switch (iterator) {
            case 0:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
            case 1:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
            case 2:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
            case 3:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
            case 4:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
            default:
                valueIndex.invoke(valueStr);
                return r9.z_2.a;
        }
    }
}
