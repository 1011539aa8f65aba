/*
 * A two-argument composable callback whose behaviour is chosen by caseIndex, which the constructor
 * used fixes. Cases 0 and 1 forward a stored snackbar state or student model to
 * ShowcaseComponents. Case 2 and above find the interval holding index in a lazy item provider and
 * call its content with the position inside that interval. The model field holds a different type
 * per case and invoke casts it back, so caseIndex and model must be set together.
 */
package app.tutor.ui;

import app.ui.showcase.ShowcaseComponents;

import com.beltedex.shared.model.StudentModel;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CardLambda implements ea.e_2 {
    public final int caseIndex;
    public final Object model;
    public final int index;

    public CardLambda(SnackbarData state, int i) {
        this.caseIndex = 0;
        IntState intState = IntState.Neutral;
        this.model = state;
        this.index = i;
    }

    public CardLambda(StudentModel studentModel, int i, int i2) {
        this.caseIndex = 1;
        this.model = studentModel;
        this.index = i;
    }

    /**
     * Here caseIndex comes from the third argument; invoke's branches for 2 and above are the ones
     * that cast model to an item provider type.
     */
    public CardLambda(z.z_2 intervalContent, int i, int i2) {
        this.caseIndex = i2;
        this.model = intervalContent;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = r9.z_2.a;
        int index = this.index;
        Object model = this.model;
        switch (this.caseIndex) {
            case 0: {
                SnackbarData state = (SnackbarData) model;
                IntState intState = IntState.Neutral;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // index | 1 sets the lowest bit of the value passed to w0.r_2.L; with index 4 the
                // argument is 5.
                ShowcaseComponents.ProgressHeader(state, composer, w0.r_2.L(index | 1));
                return unit;
            }
            case 1: {
                StudentModel studentModel = (StudentModel) model;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShowcaseComponents.ModelDetails(studentModel, index, composer, w0.r_2.L(1));
                return unit;
            }
            case 2: {
                x.g_2 itemProvider = (x.g_2) model;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldRun is false only when the low two bits equal 2; together with bit 0 as
                // flag, shouldExecute decides whether to run the body or skip to the end of the
                // group.
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    z.i_2 interval = itemProvider.b.b.f(index);
                    // Turns the global index into one relative to the found interval: if
                    // interval.a is 10 and index is 13, localIndex is 3.
                    int localIndex = index - interval.a;
                    ((x.e_2) interval.c).c.a(itemProvider.c, localIndex, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                y.h_2 itemProvider = (y.h_2) model;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    z.i_2 interval = itemProvider.b.c.f(index);
                    // Same conversion as case 2, but the interval comes from itemProvider.b.c
                    // rather than itemProvider.b.b.
                    int localIndex = index - interval.a;
                    e1.h_2 content = ((y.f_2) interval.c).b;
                    // The content gets y.i_2.a, the boxed local index and 6 as its changed value.
                    content.a(y.i_2.a, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(6));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
