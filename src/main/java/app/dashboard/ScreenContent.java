/*
 * Supplies composable content for six fixed dashboard slots. The six shared instances carry
 * variants 0 to 5. invoke is called with a Composer and a change-flag int, and passes a fixed
 * label string or icon, together with the composer, to a rendering call chosen by the variant.
 * Before rendering anything it checks the low two bits of the flag. When those bits equal 2 and
 * the composer reports skipping, the group is skipped and nothing is emitted. The instances hold
 * no state beyond variant, so each can be reused across compositions.
 */
package app.dashboard;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function2;
import app.ui4.Icon2;
import app.ui4.Text;

import kotlin.Unit;

import icons.RefreshIcons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import typography.FontWeights;

public final class ScreenContent implements Function2 {
    public static final ScreenContent StudentInspector = new ScreenContent(0);
    public static final ScreenContent BackButton = new ScreenContent(1);
    public static final ScreenContent RefreshButton = new ScreenContent(2);
    public static final ScreenContent OverviewTab = new ScreenContent(3);
    public static final ScreenContent ConceptsTab = new ScreenContent(4);
    public static final ScreenContent EventsTab = new ScreenContent(5);
    /**
     * Chooses the branch in invoke. Values 0 to 4 have their own cases, and any other value,
     * including 5, renders the Events label.
     */
    public final int variant;

    public ScreenContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer composerImpl;
        // Nothing changed and the composer allows skipping: skip this group
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // No variant reads the flag beyond the skip check above; every branch passes the same
        // composer through.
        switch (this.variant) {
            case 0:
                // Only the title variant passes FontWeights.bold. The tab labels pass null in that
                // position and a different set of trailing integers.
                t0.la_2.b("Student Model Inspector", null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                break;
            case 1:
                // Back and Refresh share the call and the trailing integers, and differ only in
                // the icon and its text.
                t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, 0L, composer, 48, 12);
                break;
            case 2:
                t0.m4_2.b(RefreshIcons.refreshIcon(), "Refresh", null, 0L, composer, 48, 12);
                break;
            case 3:
                t0.la_2.b("Overview", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                break;
            case 4:
                t0.la_2.b("Concepts", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                break;
            default:
                t0.la_2.b("Events", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                break;
        }
        return Unit.INSTANCE;
    }
}
