/*
 * Builds two lookup tables at class load, indexed by enum position, that give each position a
 * small case number and leave 0 for any position not set. Each entry is written inside its own
 * try, so a NoSuchFieldError on one entry leaves only that slot at 0.
 */
package app.quiz;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$quiz$QuizMode;
    public static final int[] $SwitchMap$app$quiz$OptionStatus;

    static {
        // Sized by the QuizMode constant count; positions 0 and 1 get cases 1 and 2.
        int[] iArr = new int[QuizMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            QuizMode mode = QuizMode.BOSS;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$quiz$QuizMode = iArr;
        // Positions map 1 to 1, 3 to 2, 2 to 3 and 0 to 4, so case numbers 1 through 4 are each
        // used once.
        int[] iArr2 = new int[OptionStatus.values().length];
        try {
            iArr2[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OptionStatus status = OptionStatus.NONE;
            iArr2[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            OptionStatus status = OptionStatus.NONE;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            OptionStatus status = OptionStatus.NONE;
            iArr2[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$quiz$OptionStatus = iArr2;
    }
}
