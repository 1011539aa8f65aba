/*
 * Turns a Boolean from a switch into a state update. Each call plays the toggle haptic, then
 * stores in the shared MutableState a copy of its current value in which one flag takes the new
 * value. caseIndex picks the flag: cases 0 to 5 rewrite one of six NotificationPrefs flags, and
 * case 6, case 7 and every other index rewrite one of three PrivacySettings flags. So the state
 * must hold whichever type the chosen index expects.
 */
package app.settings;

import app.tutor.ui.AppEvent;
import app.tutor.ui.HapticFeedback;
import com.beltedex.shared.model.NotificationPrefs;
import com.beltedex.shared.model.PrivacySettings;

import r9.z_2;

import androidx.compose.runtime.MutableState;

public final class NotificationToggleAction implements ea.c_2 {
    // Selects which flag of the stored preferences this toggle updates.
    public final int caseIndex;
    public final HapticFeedback viewModel;
    /**
     * Read and written on every call; for indexes 0 to 5 it must hold NotificationPrefs and for
     * any other index PrivacySettings, or the cast in invoke throws ClassCastException.
     */
    public final MutableState prefsState;

    public NotificationToggleAction(HapticFeedback hapticFeedback, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = hapticFeedback;
        this.prefsState = mutableState;
    }

    /**
     * Each branch unboxes the argument before anything else, so a null Boolean throws
     * NullPointerException with no haptic played and no state written; otherwise the haptic always
     * runs before the state write.
     */
    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Boolean bool = (Boolean) obj;
        switch (index) {
            case 0:
                boolean booleanValue = bool;
                HapticFeedback hapticFeedback = this.viewModel;
                hapticFeedback.playFeedback(AppEvent.Toggle);
                MutableState mutableState = this.prefsState;
                // The last argument is the copy$default mask: a set bit keeps the current field
                // and a clear bit takes the passed argument. 62 is binary 111110, so only the
                // first flag takes booleanValue and the five false placeholders are ignored.
                mutableState.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState.getValue(), booleanValue, false, false, false, false, false, 62));
                return z_2.a;
            case 1:
                boolean booleanValue2 = bool;
                HapticFeedback hapticFeedback2 = this.viewModel;
                hapticFeedback2.playFeedback(AppEvent.Toggle);
                MutableState mutableState2 = this.prefsState;
                // 61 is binary 111101: only bit 1 is clear, so only the second flag changes.
                mutableState2.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState2.getValue(), false, booleanValue2, false, false, false, false, 61));
                return z_2.a;
            case 2:
                boolean booleanValue3 = bool;
                HapticFeedback hapticFeedback3 = this.viewModel;
                hapticFeedback3.playFeedback(AppEvent.Toggle);
                MutableState mutableState3 = this.prefsState;
                mutableState3.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState3.getValue(), false, false, booleanValue3, false, false, false, 59));
                return z_2.a;
            case 3:
                boolean booleanValue4 = bool;
                HapticFeedback hapticFeedback4 = this.viewModel;
                hapticFeedback4.playFeedback(AppEvent.Toggle);
                MutableState mutableState4 = this.prefsState;
                // 55 is binary 110111, clearing only bit 3, so only the fourth flag is replaced;
                // 59, 47 and 31 in the neighbouring cases clear bits 2, 4 and 5 the same way.
                mutableState4.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState4.getValue(), false, false, false, booleanValue4, false, false, 55));
                return z_2.a;
            case 4:
                boolean booleanValue5 = bool;
                HapticFeedback hapticFeedback5 = this.viewModel;
                hapticFeedback5.playFeedback(AppEvent.Toggle);
                MutableState mutableState5 = this.prefsState;
                mutableState5.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState5.getValue(), false, false, false, false, booleanValue5, false, 47));
                return z_2.a;
            case 5:
                boolean booleanValue6 = bool;
                HapticFeedback hapticFeedback6 = this.viewModel;
                hapticFeedback6.playFeedback(AppEvent.Toggle);
                MutableState mutableState6 = this.prefsState;
                mutableState6.setValue(NotificationPrefs.copy$default((NotificationPrefs) mutableState6.getValue(), false, false, false, false, false, booleanValue6, 31));
                return z_2.a;
            case 6:
                boolean booleanValue7 = bool;
                HapticFeedback hapticFeedback7 = this.viewModel;
                hapticFeedback7.playFeedback(AppEvent.Toggle);
                MutableState mutableState7 = this.prefsState;
                // 13 is binary 1101: bits 0, 2 and 3 keep the current values, so the leading null
                // and the trailing falses are ignored and only the second field takes the new
                // value.
                mutableState7.setValue(PrivacySettings.copy$default((PrivacySettings) mutableState7.getValue(), null, booleanValue7, false, false, 13));
                return z_2.a;
            case 7:
                boolean booleanValue8 = bool;
                HapticFeedback hapticFeedback8 = this.viewModel;
                hapticFeedback8.playFeedback(AppEvent.Toggle);
                MutableState mutableState8 = this.prefsState;
                // 11 is binary 1011, so only the third field changes.
                mutableState8.setValue(PrivacySettings.copy$default((PrivacySettings) mutableState8.getValue(), null, false, booleanValue8, false, 11));
                return z_2.a;
            // Catches index 8 and any other unmatched value, including negative ones. Mask 7
            // (binary 0111) replaces only the fourth PrivacySettings field.
            default:
                boolean booleanValue9 = bool;
                HapticFeedback hapticFeedback9 = this.viewModel;
                hapticFeedback9.playFeedback(AppEvent.Toggle);
                MutableState mutableState9 = this.prefsState;
                mutableState9.setValue(PrivacySettings.copy$default((PrivacySettings) mutableState9.getValue(), null, false, false, booleanValue9, 7));
                return z_2.a;
        }
    }
}
