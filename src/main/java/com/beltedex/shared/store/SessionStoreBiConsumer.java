/*
 * Adapts three two-argument SessionStore callbacks to Kotlin's Function2. The kind fixed at
 * construction picks the target, and the held store is passed along with both arguments.
 */
package com.beltedex.shared.store;

import kotlin.jvm.functions.Function2;

import java.util.Map;
import java.util.Set;

public final class SessionStoreBiConsumer implements Function2 {
    public final int kind;
    public final SessionStore store;

    public SessionStoreBiConsumer(SessionStore sessionStore, int kind) {
        this.kind = kind;
        this.store = sessionStore;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 takes a string and a set, and kind 1 takes a string and a map. Any other value,
        // not only 2, falls through to the stall telemetry callback.
        switch (this.kind) {
            case 0:
                return SessionStore$collectEvents$4.collectEvents$pruneUnstarted_2(this.store, (String) first, (Set) second);
            case 1:
                return SessionStore.recordMcTelemetry$lambda$22(this.store, (String) first, (Map) second);
            default:
                return SessionStore.recordStallTelemetry$lambda$30(this.store, (String) first, (Map) second);
        }
    }
}
