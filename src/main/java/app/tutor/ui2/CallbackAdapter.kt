package app.tutor.ui2

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.findRootCoordinates
import com.beltedex.shared.store.TutorChatStore
import java.util.HashMap

/**
 * Single-argument callback whose behaviour is selected by [kind]:
 *   - 0 = re-explain with the given style   (target = TutorChatStore)
 *   - 1 = apply a matrix to an attached node
 *   - 2 = look up an entry by id             (target = HashMap)
 *   - 3 = store a boolean flag on the target (target may be null)
 *   - 4 = read a list entry by index         (target = List)
 *   - else = cancel the target
 */
class CallbackAdapter(
    var target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The no-argument form gives kind 3 with a null target, so invoking it only casts the argument
     * to Boolean and stores nothing.
     */
    constructor() : this(null, 3)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as TutorChatStore).reExplain(arg as String); Unit
        }
        1 -> {
            val values = (arg as r1.h0_2).values
            val node = target as i2.x_2
            // The values are applied only while the node is attached; otherwise this branch does
            // nothing.
            if (node.isAttached) node.findRootCoordinates().transformFrom(node, Matrix(values))
            Unit
        }
        2 -> {
            val key = arg as String
            @Suppress("UNCHECKED_CAST")
            val cache = target as HashMap<String, androidx.compose.ui.graphics.Color?>
            // Null here means either no entry for the key or an entry mapped to null.
            cache[key]
        }
        3 -> {
            val visible = arg as Boolean
            (target as e2.f0_2?)?.c = visible
            Unit
        }
        4 -> {
            val idx = (arg as Number).toInt()
            (target as List<*>)[idx]
            // Kind 4 always returns null; an index out of range still throws from the read above.
            null
        }
        else -> {
            (target as w0.f_2).cancel()
            Unit
        }
    }
}
