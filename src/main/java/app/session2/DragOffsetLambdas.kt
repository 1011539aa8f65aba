package app.session2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The card review's flash card swiped to grade (DragGestureHandler on the card): it follows the drag, and let go
 * more than 120 px to the right it is graded Good, to the left Again (SessionActionHandler kinds 1 and 2, as the
 * review's buttons), its edge tinted green or red (SwipeOffsetHandler); short of that it springs back.
 */
@Composable
fun swipeToGrade(viewModel: TutorTtsViewModel, index: Int): Modifier {
    val offsetX = remember(index) { mutableFloatStateOf(0f) }
    val offsetY = remember(index) { mutableFloatStateOf(0f) }
    val feedback = remember(index) { mutableStateOf(Color.Transparent) }
    val handler = remember(index) {
        DragGestureHandler(120f, Color(0xFF2E7D32).value.toLong(), SessionActionHandler(viewModel, 1),
            Color(0xFFC62828).value.toLong(), SessionActionHandler(viewModel, 2), offsetX, feedback, offsetY)
    }
    return Modifier.offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
        .border(2.dp, feedback.value, RoundedCornerShape(16.dp)).pointerInput(handler, handler)
}

/**
 * A swipeable card's drag (DispatchingLambda kind 0, which stays out with that R8-merged class):
 * consumes the change and moves the card's offsets by the drag, the vertical one at 30%.
 */
class DragOffsetLambda(private val offsetX: FloatState, private val offsetY: FloatState) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        (offsetX as MutableFloatState).floatValue += dragAmount.x
        // Vertical drag is scaled to 30%. A 10 px drag moves the vertical value by 3.
        (offsetY as MutableFloatState).floatValue += dragAmount.y * 0.3f
    }
}

/** A swipeable card's cancelled drag (ActionCallback kind 2, which stays out with that R8-merged class): both offsets back to 0. */
class DragOffsetReset(private val offsetX: FloatState, private val offsetY: FloatState) : () -> Unit {
    override fun invoke() {
        (offsetX as MutableFloatState).floatValue = 0.0f
        (offsetY as MutableFloatState).floatValue = 0.0f
    }
}
