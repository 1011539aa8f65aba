/*
 * Packs many small one-argument callbacks into one class: caseIndex picks a branch, and that
 * branch casts the two object slots to the types it needs. Most branches turn the argument into an
 * int, fetch that element from the list in source and pass it to the function in transform. The
 * other branches handle a back-key check on a selection, directional key focus moves, replay
 * subscription ids, a gate that clears a state flag, and removing a waiter from a listener
 * registry. Callers must pair caseIndex with slot objects of the matching types, because each
 * branch casts without checks.
 */
package app.tutor.ui2;

import android.view.InputDevice;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;
import app.dispatch.SwitchFunction;
import app.navigation.routes.UiCallbacks;
import app.screen.MultiLambda;
import app.serial.LambdaHolder;
import app.ui.session.SessionFunction;
import kotlinx.coroutines.Deferred;
import app.ui2.MistakeJournalContinuation;
import app.ui2.ResetStateCoroutine;
import app.ui4.Gate;

import kotlin.Unit;

import coroutines.CancellableResume;

import focus.FocusOwner;
import focus.FocusTransactionManager;

import java.util.ArrayList;
import java.util.List;

import keys.KeyActions;
import keys.KeyInput;

import platform.CancelHandle;
import platform.FetchWeeklyPlanContinuation;

import registry.ListenerRegistry;

import replay.ReplayEvent;
import replay.ReplayHub;
import replay.ReplaySubscription;

import review.GetReviewContinuation;

import androidx.compose.runtime.MutableState;

import selection.SelectionHandler;

public final class LambdaDispatcher implements Function1 {
    /**
     * Fixed at construction. Values 0 to 27 pick a named case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Typed per case: a mapping function for the list cases, and a Deferred, FocusOwner,
     * Function1, Gate or ListenerRegistry elsewhere.
     */
    public final Object transform;
    /**
     * The second operand: usually the List indexed by the argument, otherwise a SelectionHandler,
     * Deferred, Function1, MutableState or CancellableResume.
     */
    public final Object source;

    public LambdaDispatcher(int caseIndex, Object transform, Object source) {
        this.caseIndex = caseIndex;
        this.transform = transform;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean actions;
        switch (caseIndex) {
            case 0:
                // The argument must be a Number, and its int value is the list index, so an index
                // outside 0 to size - 1 makes List.get throw before the function runs. Cases 1, 4
                // to 8, 10 to 25 and 27 have the same shape with other function types.
                int intValue = ((Number) obj).intValue();
                return ((SwitchFunction) this.transform).invoke(((List) this.source).get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((SwitchFunction) this.transform).invoke(((List) this.source).get(intValue2));
            case 2:
                KeyEvent keyEvent = ((KeyInput) obj).event;
                // Acts only when the Deferred's mode is ResetStateCoroutine.Selection and the key
                // code is 4; any other combination returns false.
                if (((Deferred) this.transform).mode() == ResetStateCoroutine.Selection && keyEvent.getKeyCode() == 4) {
                    int action = KeyActions.actionOf(keyEvent);
                    actions = true;
                    // Inside that gate, action value 1 dismisses the selection and returns true,
                    // and any other action value returns false without dismissing.
                    if (action == 1) {
                        ((SelectionHandler) this.source).dismiss(null);
                    } else {
                        actions = false;
                    }
                } else {
                    actions = false;
                }
                return actions;
            case 3:
                KeyEvent keyEvent3 = ((KeyInput) obj).event;
                FocusOwner focusOwner = (FocusOwner) this.transform;
                InputDevice device = keyEvent3.getDevice();
                // Starts false, so an event that fails the device and source checks below, or
                // matches none of the five keys, returns false.
                actions = false;
                // D-pad arrows (19-22) move focus, D-pad centre (23) cancels the pending job.
                if (device != null && (device.supportsSource(513) && ((!device.isVirtual()
                        || keyEvent3.getSource() == 33554433) && (KeyActions.actionOf(keyEvent3) == 2 && keyEvent3.getSource() != 257)))) {
                    if (MistakeJournalContinuation.isKey(19, keyEvent3)) {
                        actions = ((FocusTransactionManager) focusOwner).moveFocus(5, true);
                    } else if (MistakeJournalContinuation.isKey(20, keyEvent3)) {
                        actions = ((FocusTransactionManager) focusOwner).moveFocus(6, true);
                    } else if (MistakeJournalContinuation.isKey(21, keyEvent3)) {
                        actions = ((FocusTransactionManager) focusOwner).moveFocus(3, true);
                    } else if (MistakeJournalContinuation.isKey(22, keyEvent3)) {
                        actions = ((FocusTransactionManager) focusOwner).moveFocus(4, true);
                    } else if (MistakeJournalContinuation.isKey(23, keyEvent3)) {
                        // The centre key returns true even when the Deferred has no job, so the
                        // event counts as handled either way.
                        FetchWeeklyPlanContinuation job = ((Deferred) this.source).job;
                        if (job != null) {
                            ((CancelHandle) job).cancel();
                        }
                        actions = true;
                    }
                }
                return actions;
            case 4:
                int intValue3 = ((Number) obj).intValue();
                return ((SwitchFunction) this.transform).invoke(((List) this.source).get(intValue3));
            case 5:
                int intValue4 = ((Number) obj).intValue();
                return ((SwitchFunction) this.transform).invoke(((List) this.source).get(intValue4));
            case 6:
                int intValue5 = ((Number) obj).intValue();
                return ((LambdaHolder) this.transform).invoke(((List) this.source).get(intValue5));
            case 7:
                int intValue6 = ((Number) obj).intValue();
                return ((LambdaHolder) this.transform).invoke(((List) this.source).get(intValue6));
            case 8:
                int intValue7 = ((Number) obj).intValue();
                return ((LambdaHolder) this.transform).invoke(((List) this.source).get(intValue7));
            case 9:
                ReplayEvent replayEvent = (ReplayEvent) obj;
                long id;
                // The read and the increment happen under one lock, so two calls through this
                // branch cannot get the same id. With nextId at 7, this subscription gets 7 and
                // the next gets 8.
                synchronized (ReplayHub.lock) {
                    id = ReplayHub.nextId;
                    ReplayHub.nextId = 1 + id;
                }
                Function1 function1 = (Function1) this.transform;
                Object obj2 = this.source;
                // The subscription carries the allocated id, the event and both functions from the
                // slots.
                return new ReplaySubscription(id, replayEvent, function1, (Function1) obj2);
            case 10:
                int intValue8 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue8));
            case 11:
                int intValue9 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue9));
            case 12:
                int intValue10 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue10));
            case 13:
                int intValue11 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue11));
            case 14:
                int intValue12 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue12));
            case 15:
                int intValue13 = ((Number) obj).intValue();
                return ((UiCallbacks) this.transform).invoke(((List) this.source).get(intValue13));
            case 16:
                int intValue14 = ((Number) obj).intValue();
                return ((GetReviewContinuation) this.transform).invoke(((List) this.source).get(intValue14));
            case 17:
                int intValue15 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue15));
            case 18:
                int intValue16 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue16));
            case 19:
                int intValue17 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue17));
            case 20:
                int intValue18 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue18));
            case 21:
                int intValue19 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue19));
            case 22:
                int intValue20 = ((Number) obj).intValue();
                return ((SessionFunction) this.transform).invoke(((List) this.source).get(intValue20));
            case 23:
                int intValue21 = ((Number) obj).intValue();
                return ((app.ui4.SwitchFunction) this.transform).invoke(((List) this.source).get(intValue21));
            case 24:
                int intValue22 = ((Number) obj).intValue();
                return ((app.ui4.SwitchFunction) this.transform).invoke(((List) this.source).get(intValue22));
            case 25:
                int intValue23 = ((Number) obj).intValue();
                return ((app.ui4.SwitchFunction) this.transform).invoke(((List) this.source).get(intValue23));
            case 26:
                KeyEvent keyEvent4 = ((KeyInput) obj).event;
                MutableState mutableState = (MutableState) this.source;
                // When the gate does not allow, the state is set to false; the branch returns
                // false in both cases.
                if (!((Gate) this.transform).allows()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Boolean.FALSE;
            case 27:
                int intValue24 = ((Number) obj).intValue();
                // Same index lookup as the list cases, but the source must be an ArrayList and the
                // function a MultiLambda.
                return ((MultiLambda) this.transform).invoke(((ArrayList) this.source).get(intValue24));
            default:
                // Default branch: the argument is cast to Throwable, and the CancellableResume
                // held in source is taken out of the registry's item list.
                Throwable th = (Throwable) obj;
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.transform;
                Object lock = listenerRegistry.lock;
                CancellableResume cancellableResume = (CancellableResume) this.source;
                // The removal runs under the registry's own lock object, so it does not interleave
                // with other code that locks the same object. Removing an element that is not in
                // the list leaves the list unchanged.
                synchronized (lock) {
                    ArrayList arrayList = (ArrayList) listenerRegistry.items;
                    arrayList.remove(cancellableResume);
                }
                return Unit.INSTANCE;
        }
    }
}
