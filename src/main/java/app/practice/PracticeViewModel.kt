package app.practice

import app.repo.BelteDexRepo
import com.beltedex.shared.model.Assignment

/** The practice hub's data: the learner's assignments, loaded from the server. */
class PracticeViewModel(private val repo: BelteDexRepo) : androidx.lifecycle.ViewModel() {
    suspend fun loadAssignments(): List<Assignment> = repo.getStudentAssignments()
}
