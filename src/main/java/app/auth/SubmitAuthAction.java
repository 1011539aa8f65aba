/*
 * Starts a password reset submission when invoked. If it was enabled at construction, it marks the
 * screen as loading and launches a ResetPasswordSubmitJob in the given scope with the repository,
 * the token, the success callback and the screen states. It then returns Unit, and the job's work
 * and any later state changes happen inside ResetPasswordSubmitJob.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import app.repo.BelteDexRepo;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class SubmitAuthAction implements Function0 {
    public final BelteDexRepo repository;
    public final boolean shouldStart;
    public final CoroutineScope scope;
    public final String token;
    public final Function0 onSuccess;
    public final MutableState loadingState;
    public final MutableState newPasswordState;
    public final MutableState isDoneState;
    public final MutableState messageState;

    public SubmitAuthAction(boolean z, CoroutineScope coroutineScope, MutableState mutableState, BelteDexRepo belteDexRepo, String str, Function0 function0, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.shouldStart = z;
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.repository = belteDexRepo;
        this.token = str;
        this.onSuccess = function0;
        this.newPasswordState = mutableState2;
        this.isDoneState = mutableState3;
        this.messageState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // shouldStart is fixed per instance, so an instance built with false never touches
        // loadingState or starts a job, however often it is invoked.
        if (this.shouldStart) {
            // Loading is set before the launch, so it already reads true when the job starts. The
            // job receives loadingState together with the new password, done and message states.
            this.loadingState.setValue(Boolean.TRUE);
            // A new job is built on each call. The job receives loadingState fifth, after
            // newPasswordState, which differs from the constructor's order.
            CoroutineLauncher.launch(this.scope, null, new ResetPasswordSubmitJob(this.repository, this.token, this.onSuccess, this.newPasswordState, this.loadingState, this.isDoneState, this.messageState, null, 0), 3);
        }
        return Unit.INSTANCE;
    }
}
