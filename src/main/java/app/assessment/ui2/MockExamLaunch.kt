package app.assessment.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MockExamLauncher in the compiled form ExamLoadAction launches (the mock exam's Start button): the same start, with the exam size and the
 * question count held in float states, read and written through [IntView].
 */
@Suppress("UNCHECKED_CAST")
class MockExamLauncher(
    private val repo: BelteDexRepo, private val onStarted: Function1<*, *>, private val size: MutableFloatState,
    private val sizes: MutableState<*>, private val questions: MutableFloatState, private val timeLimit: MutableState<*>,
    private val subject: MutableState<*>, private val randomized: MutableState<*>, private val timed: MutableState<*>,
    private val loading: MutableState<*>, private val error: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MockExamLauncher(
        repo, onStarted as (String) -> Unit, IntView(size), sizes as MutableState<List<Int>>, IntView(questions),
        timeLimit as MutableState<Int?>, subject as MutableState<String?>, randomized as MutableState<Boolean>,
        timed as MutableState<Boolean>, loading as MutableState<Boolean>, error as MutableState<String?>,
    )

    /** A float state seen as the whole number it holds. */
    private class IntView(private val state: MutableFloatState) : MutableIntState {
        override var intValue: Int
            get() = state.floatValue.toInt()
            set(value) { state.floatValue = value.toFloat() }
        override fun component1(): Int = intValue
        override fun component2(): (Int) -> Unit = { intValue = it }
    }
}

/** An int state seen as the float state that ExamLoadAction holds the exam size and the question count in. */
class FloatView(private val state: MutableIntState) : MutableFloatState {
    override var floatValue: Float
        get() = state.intValue.toFloat()
        set(value) { state.intValue = value.toInt() }
    override fun component1(): Float = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}
