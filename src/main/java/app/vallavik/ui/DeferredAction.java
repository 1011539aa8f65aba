/*
 * No-argument callback whose action is picked by kind, which each constructor sets: kinds 0 to 2
 * hand a new MemoryUnitActionCoroutine built from the unit, store, index and state to a0_2.s with
 * the scope, and kind 3 calls AppScreens.startAction with navigation and snackbar objects. The
 * untyped fields unit and store carry either set of objects.
 */
package app.vallavik.ui;

import com.beltedex.shared.model.MemoryUnit;
import com.beltedex.shared.store.VallaVikStore;

import app.navigation.routes.AppScreens;

import kotlin.jvm.functions.Function0;

import p6.f0_2;

import kotlinx.coroutines.CoroutineScope;
import pa.a0_2;

import kotlin.Unit;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Holds a MemoryUnit for kinds 0 to 2 and a NavHostController for kind 3; invoke casts it by
     * kind, so kind must match the constructor used.
     */
    public final Object unit;
    public final Object store;
    public final int index;
    public final MutableState state;

    public DeferredAction(CoroutineScope coroutineScope, MemoryUnit memoryUnit, VallaVikStore vallaVikStore, int i, MutableState mutableState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.unit = memoryUnit;
        this.store = vallaVikStore;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                a0_2.s(this.scope, null, new MemoryUnitActionCoroutine((MemoryUnit) this.unit, (VallaVikStore) this.store, this.index, this.state, null), 3);
            }
            case 1 -> {
                // Kinds 1 and 2 use the other coroutine constructor and pass their kind number on
                // to it.
                a0_2.s(this.scope, null, new MemoryUnitActionCoroutine((VallaVikStore) this.store, this.index, (MemoryUnit) this.unit, this.state, null, 1), 3);
            }
            case 2 -> {
                a0_2.s(this.scope, null, new MemoryUnitActionCoroutine((VallaVikStore) this.store, this.index, (MemoryUnit) this.unit, this.state, null, 2), 3);
            }
            default -> AppScreens.startAction(this.scope, this.state, this.index, (NavHostController) this.unit, (androidx.compose.material3.SnackbarHostState) this.store, null, "", "");
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kinds 1 and 2 with the caller supplying kind; its argument order differs from the
     * kind 0 constructor.
     */
    public DeferredAction(CoroutineScope coroutineScope, VallaVikStore vallaVikStore, int i, MemoryUnit memoryUnit, MutableState mutableState, int i2) {
        this.kind = i2;
        this.scope = coroutineScope;
        this.store = vallaVikStore;
        this.index = i;
        this.unit = memoryUnit;
        this.state = mutableState;
    }

    public DeferredAction(CoroutineScope coroutineScope, MutableState mutableState, int i, NavHostController destination, androidx.compose.material3.SnackbarHostState hostState) {
        this.kind = 3;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.index = i;
        this.unit = destination;
        this.store = hostState;
    }
}
