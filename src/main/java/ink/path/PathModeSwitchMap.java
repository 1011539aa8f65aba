/*
 * Builds, at class load, a table sized by the FreehandInputMode constant count in which only
 * position 2 is given case 1. Every other position stays 0.
 */
package ink.path;

public abstract class PathModeSwitchMap {
    public static final int[] $SwitchMap$ink$path$FreehandInputMode;

    static {
        int[] iArr = new int[FreehandInputMode.values().length];
        try {
            FreehandInputMode mode = FreehandInputMode.COMPACT;
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ink$path$FreehandInputMode = iArr;
    }
}
