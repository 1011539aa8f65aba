/*
 * Wraps three one-argument SessionStore callbacks as a Kotlin Function1. The kind number set in
 * the constructor chooses which callback receives the argument, together with the stored
 * SessionStore.
 */
package com.beltedex.shared.store;

import kotlin.jvm.functions.Function1;

import com.beltedex.shared.voice.ConnectionHealthMonitor;

public final class SessionStoreConsumer implements Function1 {
    public final int kind;
    public final SessionStore store;

    public SessionStoreConsumer(SessionStore sessionStore, int kind) {
        this.kind = kind;
        this.store = sessionStore;
    }

    @Override
    public final Object invoke(Object p) {
        // Each branch casts the untyped argument to the type its target expects, so a mismatched
        // kind and argument throws ClassCastException. Every kind other than 0 or 1 goes to the
        // level report.
        switch (this.kind) {
            case 0:
                String raw = (String) p;
                return SessionStore$collectEvents$4.collectEvents$startedLineKeys_1(this.store, raw);
            case 1:
                ConnectionHealthMonitor.RecoveryAction it = (ConnectionHealthMonitor.RecoveryAction) p;
                return SessionStore.handleRecoveryAction$lambda$27(this.store, it);
            default:
                // Unboxing throws NullPointerException when the argument is null.
                float level = ((Float) p).floatValue();
                return SessionStore.reportStudentLevel$lambda$5(this.store, level);
        }
    }
}
