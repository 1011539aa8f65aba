package actions

import com.beltedex.shared.store.CompeteStore

/** The competitions screen's retry action: loads the competitions of the chosen exam again. */
class StoreAction(val store: CompeteStore, kind: Int) : () -> Unit {
    override fun invoke() = store.load()
}
