package app.audio.task

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** The R8 outlines that the navigation callbacks call by this name: navigate to a route prefix with its id. */
object LogFormat {
    /** navigate(prefix + id, options); mask bit 2 leaves the options at their default. */
    @JvmStatic
    fun navigateWithId(prefix: String, id: Int, navController: NavController, options: NavOptions?, mask: Int) {
        p6.f0_2.m(navController, prefix + id, options, mask)
    }

    /** The data classes' toString outline: the last float field, then the closing text. */
    @JvmStatic
    fun appendFloat(sb: StringBuilder, value: Float, end: String): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }

    /** The same outline under the name that ConfettiFleck calls. */
    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Float, end: String): String = appendFloat(sb, value, end)

    /** The same outline under the name that Particle calls. */
    @JvmStatic
    fun appendFloatAndFinish(sb: StringBuilder, value: Float, end: String): String = appendFloat(sb, value, end)

    /** The two-number message outline: first + a + second + b. */
    @JvmStatic
    fun format(first: String, second: String, a: Int, b: Int): String = first + a + second + b
}
