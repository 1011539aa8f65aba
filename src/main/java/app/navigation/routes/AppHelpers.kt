package app.navigation.routes

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import androidx.navigation.NavController

fun sendConcatenated(prefix: String, name: String, tool: String) {
    o4.k_2.s(tool, prefix + name)
}

/**
 * A null flex is stored as a null entry, so the key is still present.
 */
fun putEntries(properties: HashMap<String, Any?>, flexKey: String, flex: Int?, seconds: Int, secondsKey: String) {
    properties[flexKey] = flex
    properties[secondsKey] = seconds
}

/**
 * For example, value 5, min 2, result 10 and fadeMs 1 give 31.
 */
fun mapValue(value: Float, min: Float, result: Float, fadeMs: Float): Float =
    (value - min) * result + fadeMs

/**
 * Hash-combining step. For example, hashInt(3, 7, 31) = 310. Int overflow wraps silently.
 */
fun hashFloat(value: Float, multiplier: Int, result: Int): Int =
    (value.hashCode() + multiplier) * result

fun hashInt(value: Int, multiplier: Int, result: Int): Int =
    (value.hashCode() + multiplier) * result

fun hashObject(multiplier: Int, result: Int, value: androidx.compose.ui.text.TextStyle): Int =
    (value.hashCode() + multiplier) * result

fun hashLong(value: Long, multiplier: Int, result: Int): Int =
    (value.hashCode() + multiplier) * result

fun hashString(value: String, multiplier: Int, result: Int): Int =
    (value.hashCode() + multiplier) * result

fun hashBoolean(value: Boolean, multiplier: Int, result: Int): Int =
    (value.hashCode() + multiplier) * result

// The *Name parameters carry the caller's parameter names for the null checks.
fun getBundleValue(bundle: Bundle, bundleName: String, value: String, valueName: String, key: String): Any? =
    bundle.get(key)

fun concatIntString(value: Int, unit: String): String =
    value.toString() + unit

fun concatStrings(format: String, temp: String): String =
    format + temp

fun concatFour(prefix: String, midnight: String, result: String, currentTimeMs: String): String =
    StringBuilder(prefix).append(midnight).append(result).append(currentTimeMs).toString()

/**
 * Mutates the caller's builder and returns a snapshot of it.
 */
fun appendFloatAndChar(span: StringBuilder, by: Float, type: Char): String {
    span.append(by)
    span.append(type)
    return span.toString()
}

/**
 * The output order differs from the parameter order. For example, (1, 2, "a", "b", "c") gives
 * "a1b2c".
 */
fun buildPairs(timestamp: Int, needStates: Int, unit: String, by: String, type: String): StringBuilder =
    StringBuilder(unit).append(timestamp).append(by).append(needStates).append(type)

/**
 * Output order is midnight, nodeTimeMs, result, currentTimeMs, date.
 */
fun buildWithPrefix(nodeTimeMs: Int, midnight: String, result: String, currentTimeMs: String, date: String): StringBuilder =
    StringBuilder(midnight).append(nodeTimeMs).append(result).append(currentTimeMs).append(date)

fun buildSimple(prefix: String, timestamp: Int, keyboard: String): StringBuilder =
    StringBuilder(prefix).append(timestamp).append(keyboard)

fun buildFromStrings(prefix: String, keyboard: String, test: String, neighbor: String, value: String): StringBuilder =
    StringBuilder(prefix).append(keyboard).append(test).append(neighbor).append(value)

fun createChecked(message: String): pa.s_2 {
    h2.a_2.c(message)
    return pa.s_2(0)
}

fun createCollector(events: w0.q_2): t.l_2 {
    val collector = t.l_2()
    events.updateRememberedValue(collector)
    return collector
}

fun recordInts(key: Int, integer: Int, id: Int, quiz: Int, count: Int) {
    o4.u_2.w(key)
    o4.u_2.w(integer)
    o4.u_2.w(id)
    o4.u_2.w(quiz)
    o4.u_2.w(count)
}

/**
 * Appends in the order text, baseUrl, unit, label.
 */
fun appendParts(unit: Int, text: String, baseUrl: String, label: String, keyboard: StringBuilder) {
    keyboard.append(text)
    keyboard.append(baseUrl)
    keyboard.append(unit)
    keyboard.append(label)
}

fun putIntEntries(value: Int, properties: HashMap<String, Any?>, valueKey: String, flags: Int, flagsKey: String) {
    properties[valueKey] = value
    properties[flagsKey] = flags
}

fun applyTwoStages(toString: Int, expire: w0.q_2, node: k2.e_2, daysUntilExit: w0.q_2, block: k2.d_2) {
    w0.r_2.y(expire, toString, node)
    w0.r_2.E(daysUntilExit, block)
}

fun appendFormattedLong(text: Long, invoke: StringBuilder, span: String) {
    invoke.append(r1.u_2.j(text) as Any?)
    invoke.append(span)
}

fun resetAndSetTime(drawScopeDrawHelper: b3.m_2, textSizeSp: Long) {
    drawScopeDrawHelper.n().p()
    drawScopeDrawHelper.I(textSizeSp)
}

/**
 * A null argument matches no branch and reaches the IllegalArgumentException.
 */
fun closeResource(closeable: AutoCloseable?) {
    if (closeable is AutoCloseable) {
        closeable.close()
    } else if (closeable is ExecutorService) {
        // The common pool is left running.
        if (closeable !== ForkJoinPool.commonPool()) {
            var isTerminated = closeable.isTerminated
            if (!isTerminated) {
                closeable.shutdown()
                var i = 0
                while (!isTerminated) {
                    try {
                        // Waits in one-day slices until terminated. The first interrupt forces
                        // shutdownNow, and later ones are absorbed.
                        isTerminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (i == 0) {
                            closeable.shutdownNow()
                            i = 1
                        }
                    }
                }
                if (i != 0) {
                    // Restores the interrupt status that was swallowed while waiting.
                    Thread.currentThread().interrupt()
                }
            }
        }
    } else if (closeable is TypedArray) {
        closeable.recycle()
    } else if (closeable is MediaMetadataRetriever) {
        closeable.release()
    } else if (closeable is MediaDrm) {
        closeable.release()
    } else {
        throw IllegalArgumentException()
    }
}

/**
 * tool-style first argument, then the concatenation. For example, "12" and 3 give "123".
 */
fun logConcat(endTimeMillis: String, digit: Int, element: String) {
    o4.k_2.s(element, endTimeMillis + digit)
}
