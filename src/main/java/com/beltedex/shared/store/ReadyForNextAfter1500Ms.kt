/*
 * Suspends 1500 ms, then calls readyForNext; cancellation during the wait skips it.
 */
package com.beltedex.shared.store

internal suspend fun readyForNextAfter1500Ms(store: SessionStore) {
    kotlinx.coroutines.delay(1500)
    store.readyForNext()
}
