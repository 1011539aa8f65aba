/*
 * Runs one of three actions on a TutorTtsViewModel, picked by classId. 0 flips speech on or off, 1
 * bumps pausedState and grades 3, and any other id bumps speedState and grades 1; the last two
 * then call advance.
 */
package app.session2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SessionActionHandler implements Function0 {
    public final int classId;
    public final TutorTtsViewModel viewModel;

    public SessionActionHandler(TutorTtsViewModel tutorTtsViewModel, int i) {
        this.classId = i;
        this.viewModel = tutorTtsViewModel;
    }

    public final Object invoke() {
        if (this.classId == 0) {
            TutorTtsViewModel tutorTtsViewModel0 = this.viewModel;
            MutableStateFlow enabledFlow = tutorTtsViewModel0.speechEnabledState;
            enabledFlow.setValue(Boolean.valueOf(!((Boolean) enabledFlow.getValue()).booleanValue()));
            // The flow is read again after the write, so the new value decides: true then false
            // stops the speaker, and false then true calls speak.
            if (!((Boolean) enabledFlow.getValue()).booleanValue()) {
                tutorTtsViewModel0.speaker.stop();
            } else {
                tutorTtsViewModel0.speak();
            }
        } else if (this.classId != 1) {
            TutorTtsViewModel tutorTtsViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow = tutorTtsViewModel.speedState;
            // The counter is updated before grade and advance are called; Java int addition wraps
            // Integer.MAX_VALUE to Integer.MIN_VALUE.
            mutableStateFlow.setValue(Integer.valueOf(((Number) mutableStateFlow.getValue()).intValue() + 1));
            tutorTtsViewModel.grade(1);
            tutorTtsViewModel.advance();
        } else {
            TutorTtsViewModel tutorTtsViewModel2 = this.viewModel;
            MutableStateFlow mutableStateFlow2 = tutorTtsViewModel2.pausedState;
            mutableStateFlow2.setValue(Integer.valueOf(((Number) mutableStateFlow2.getValue()).intValue() + 1));
            tutorTtsViewModel2.grade(3);
            tutorTtsViewModel2.advance();
        }
        return Unit.INSTANCE;
    }
}
