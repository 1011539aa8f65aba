/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods by reflection once, when
 * the object is initialized, and leaves either field null when no public method matches.
 */
package app.compat

import java.lang.reflect.Method

object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?

    @JvmField
    val getSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var addSuppressed: Method? = null
        var getSuppressed: Method? = null
        for (method in methods) {
            // The first matching addSuppressed wins, while getSuppressed below is matched by name
            // alone, with no check of its parameters.
            if (addSuppressed == null &&
                method.name == "addSuppressed" &&
                method.parameterTypes.size == 1 &&
                method.parameterTypes[0] == Throwable::class.java
            ) {
                addSuppressed = method
            }
            if (
                getSuppressed == null &&
                method.name == "getSuppressed"
            ) {
                getSuppressed = method
            }
        }
        addSuppressedMethod = addSuppressed
        getSuppressedMethod = getSuppressed
    }
}
