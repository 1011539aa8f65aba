package callbacks

import com.beltedex.shared.store.CompeteStore

/** The competitions screen's exam tabs callback: chooses the exam whose leaderboard and competitions are shown. */
class StoreCallback(val store: CompeteStore, kind: Int) : (String) -> Unit {
    override fun invoke(code: String) = store.selectExam(code)
}
