/*
 * Performs one of fifteen fixed actions on a single MutableState, chosen by the int given at
 * construction, whenever a caller invokes it with no arguments. Most cases write a value: an
 * AuthMode, a Boolean, its negation or null. Cases 7 and 11 wrap the stored Function1 in a holder,
 * and the default runs the stored Function0. The kind of value held in the state must match the
 * selector, because each read casts it.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import holders.CallbackHolder;

import kotlin.Unit;

import results.CallbackResult;

import androidx.compose.runtime.MutableState;

import wrappers.CallbackWrapper;

public final class AuthStateUpdater implements Function0 {
    public final int getZero;
    public final MutableState state;

    public AuthStateUpdater(MutableState mutableState, int i) {
        this.getZero = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selectors 3 and 4 both reset the state to AuthMode.LOGIN, so a callback built with
        // either one returns to the login mode.
        switch (this.getZero) {
            case 0:
                {
                    int marker = AuthScreensKt.stateMarker;
                    this.state.setValue(AuthMode.SIGNUP);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int marker = AuthScreensKt.stateMarker;
                    this.state.setValue(AuthMode.FORGOT_PASSWORD);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int marker = AuthScreensKt.stateMarker;
                    // Toggles the stored Boolean, turning true into false and false into true. The
                    // unboxing cast means the state must already hold a non-null Boolean.
                    this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int marker = AuthScreensKt.stateMarker;
                    this.state.setValue(AuthMode.LOGIN);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int marker = AuthScreensKt.stateMarker;
                    this.state.setValue(AuthMode.LOGIN);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int marker = AuthScreensKt.stateMarker;
                    this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                    return Unit.INSTANCE;
                }
            case 6:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                return new CallbackHolder((Function1) this.state.getValue());
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                return new CallbackWrapper((Function1) this.state.getValue());
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any selector above 13 calls the stored Function0 and casts its result to
                // CallbackResult, so the state must hold such a function.
                return (CallbackResult) ((Function0) this.state.getValue()).invoke();
        }
    }
}
