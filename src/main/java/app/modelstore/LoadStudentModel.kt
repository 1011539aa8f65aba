package app.modelstore

import com.beltedex.shared.store.StudentModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the student model of goal [goalId] into [store] in [scope] (the model screen's load button). */
fun loadStudentModel(scope: CoroutineScope, goalId: Int, store: StudentModelStore) {
    scope.launch { store.load(goalId) }
}
