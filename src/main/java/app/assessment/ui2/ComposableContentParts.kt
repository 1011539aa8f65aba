package app.assessment.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable
import app.theme.BelteDexColors
import com.beltedex.shared.model.MemoryUnit

/* The parts that ComposableContent's three kinds read under their own names. */

/** The palette's muted text colour (packed). */
internal val BelteDexColors.textMuted: Long get() = textTertiary

/** The memory's summary as the memory sheet shows it. */
internal val MemoryUnit.text: String get() = contentSummary

/** Whether the memory is hidden from the tutor. */
internal val MemoryUnit.hidden: Boolean get() = hiddenFromTutor

/** The dialog bar's shape. */
object DialogStyle {
    @JvmField val shape: Shape = RoundedCornerShape(16.dp)
}

/**
 * The dialog bar's title: question [current] + 1 of [total], and the text in [status] beneath when it holds one.
 * [number] is the compiled caller's slot number.
 */
class DialogBody(
    number: Int, private val current: MutableIntState, private val total: MutableIntState,
    private val status: State<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column {
            Text("Question ${current.intValue + 1} of ${total.intValue}", style = MaterialTheme.typography.titleMedium)
            (status.value as? String)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
