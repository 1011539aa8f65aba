/*
 * Exposes three no-argument SessionStore callbacks as a Kotlin Function0. The kind chosen at
 * construction decides which callback runs against the held store.
 */
package com.beltedex.shared.store;

import kotlin.jvm.functions.Function0;

public final class SessionStoreSupplier implements Function0 {
    public final int kind;
    public final SessionStore store;

    public SessionStoreSupplier(SessionStore sessionStore, int kind) {
        this.kind = kind;
        this.store = sessionStore;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each map to their own target. Every other kind, including negative ones,
        // falls through to the reportStudentProduction callback.
        switch (this.kind) {
            case 0:
                return SessionStore.lastAudioChunkAtMs$lambda$31(this.store);
            case 1:
                return SessionStore.mcSurfaceOf$lambda$20(this.store);
            default:
                return SessionStore.reportStudentProduction$lambda$1(this.store);
        }
    }
}
