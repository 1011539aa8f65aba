/*
 * Most kinds cast the argument and store it in target directly. A few derive the value: kind 14
 * toggles a single selection, kinds 15 and 16 toggle a string's membership in a set, kind 17
 * stores an enum's ordinal, and kind 2 stores one of two n0.h_2 results. Kinds 3 and 19 read
 * target as holding a function and call it, and kind 22 copies non-blank text from target into an
 * event. Every kind except 19 returns Unit.
 */
package app.tutor.ui2

/**
 * One-argument callback that writes its argument, or a value derived from it, into [target];
 * [kind] selects the variant.
 */
class StateSetterLambda(
    target: w0.x0_2<*>?,
    private val kind: Int,
) : (Any?) -> Any? {
    /** The state written, whatever its type argument: each kind writes what its state holds. */
    @Suppress("UNCHECKED_CAST")
    private val target = target as w0.x0_2<Any?>?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> target!!.setValue(value as String)
            // Kind 1 is the only kind that checks target for null; every other kind asserts it
            // with !!.
            1 -> {
                val uris = value as List<*>?
                if (target != null) {
                    target.value = uris
                }
            }
            2 -> {
                val e = value!!
                target!!.setValue(if (n0.h_2.c(e)) n0.h_2.b(e) else n0.h_2.a(e))
            }
            3 -> (target!!.getValue() as (Any?) -> Any?).invoke(value as q1.a_2?)
            4, 5, 6 -> target!!.setValue(value as String)
            7, 8, 9 -> target!!.setValue(value as i2.x_2?)
            10, 11, 12 -> target!!.setValue(value as Boolean)
            13 -> target!!.setValue(value as String)
            14 -> {
                val newValue = value
                // Selecting the current value again clears the selection.
                val current = target!!.getValue()
                target.value = if (current == newValue) null else newValue
            }
            // For a set {a, b}, key b gives {a} and key c gives {a, b, c}. Each time a new set is
            // written, rather than the current one being changed.
            15, 16 -> {
                val key = value as String
                val current = target!!.getValue() as Set<String>
                target.value = if (current.contains(key)) current - key else current + key
            }
            // An enum's third constant is stored as 2.
            17 -> target!!.setValue((value as Enum<*>).ordinal)
            18 -> target!!.setValue(value as String)
            19 -> {
                val f = value as Float
                // This branch returns the function's result converted to Float instead of Unit.
                return ((target!!.getValue() as (Float) -> Any?).invoke(f) as Number).toFloat()
            }
            20 -> target!!.setValue(value as Float)
            21 -> target!!.setValue(value as String)
            22 -> {
                val event = value as s2.z_2
                // The url is copied into event only when target holds non-blank text; blank text
                // leaves event untouched.
                if (!(target!!.getValue() as CharSequence).isBlank()) {
                    val url = target.value as String
                    event[s2.v_2.L] = url
                }
            }
            23 -> target!!.setValue(value as i2.x_2?)
            24, 25, 26 -> target!!.setValue(value as String)
            // Kind 27 is the only kind that accepts a null string. Any kind above 27 falls to the
            // else branch and must receive a Boolean.
            27 -> target!!.setValue(value as String?)
            else -> target!!.setValue(value as Boolean)
        }
        return Unit
    }
}
