/*
 * Suspends 2000 ms, then calls readyForNext; cancellation during the wait skips it.
 */
package com.beltedex.shared.store

internal suspend fun readyForNextAfter2000Ms(store: SessionStore) {
    kotlinx.coroutines.delay(2000)
    store.readyForNext()
}
