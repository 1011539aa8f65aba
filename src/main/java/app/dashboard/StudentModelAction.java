/*
 * Turns a button-style callback with no arguments into a coroutine launch against a
 * StudentModelStore. The field named onRetry holds the CoroutineScope, and refresh holds the
 * store. invoke builds a StudentModelAction$refresh$1 task from the store and a mode derived from
 * action, hands it to CoroutineLauncher.launch$default with that scope, and returns Unit.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;

import com.beltedex.shared.store.StudentModelStore;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StudentModelAction implements Function0 {
    public final int action;
    public final CoroutineScope onRetry;
    public final StudentModelStore refresh;

    public StudentModelAction(CoroutineScope scope, StudentModelStore store, int action) {
        this.action = action;
        this.onRetry = scope;
        this.refresh = store;
    }

    @Override
    public final Object invoke() {
        // Only action 0 passes mode 0 to the task, and every other value passes 1. The two
        // branches differ in nothing else.
        switch (this.action) {
            case 0:
                {
                    StudentModelAction$refresh$1 task = new StudentModelAction$refresh$1(this.refresh, 0, null);
                    CoroutineLauncher.launch$default(this.onRetry, null, task, 3);
                    break;
                }
            default:
                {
                    StudentModelAction$refresh$1 task = new StudentModelAction$refresh$1(this.refresh, 1, null);
                    CoroutineLauncher.launch$default(this.onRetry, null, task, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
