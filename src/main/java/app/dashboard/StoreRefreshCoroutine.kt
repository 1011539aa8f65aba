/*
 * Two suspending wrappers forward to the store's refresh and forced-recompute calls, adding
 * nothing else.
 */
package app.dashboard

import com.beltedex.shared.store.StudentModelStore

suspend fun refreshStore(store: StudentModelStore) {
    store.refresh()
}


suspend fun forceRecomputeStore(store: StudentModelStore) {
    store.forceRecompute()
}
