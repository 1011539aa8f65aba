/*
 * Keeps extras in an insertion-ordered map; equality and hash code use only its contents, so
 * instances of different subclasses with equal entries are equal.
 */
package lifecycle.extras

import java.util.LinkedHashMap

/**
 * A map of extra information.
 */
public abstract class CreationExtras {
    internal val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    public final override fun equals(other: Any?): Boolean = when (other) {
        is CreationExtras -> extras == other.extras
        else -> false
    }

    public final override fun hashCode(): Int = extras.hashCode()

    public final override fun toString(): String = "CreationExtras(extras=$extras)"
}
