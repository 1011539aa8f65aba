/*
 * Groups small static helpers that are called from Java and Kotlin: string and StringBuilder
 * concatenation, hash-combination steps, map writes, a linear float mapping, Compose group and
 * draw-context steps, and a closer that dispatches on type. Each method keeps no state and acts
 * only on its arguments or the static calls it forwards to, so the order in which they are called
 * does not matter. The one-line functions at the end forward their arguments unchanged to the main
 * helpers, so changing a main helper changes each alias that forwards to it.
 */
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** R8 outlines that Java calls statically (AppHelpers.hashInt) and Kotlin calls qualified (AppHelpers.x). */
object AppHelpers {
    @JvmStatic
    fun sendConcatenated(prefix: String, name: String, tool: String) {
        // The third parameter becomes the first argument and prefix plus name the second, so the
        // argument order differs from the parameter order.
        o4.k_2.s(tool, prefix + name)
    }

    @JvmStatic
    fun putEntries(properties: HashMap<String, Any?>, flexKey: String, flex: Int?, seconds: Int, secondsKey: String) {
        // Both entries are written even when flex is null, so the map then holds a null value
        // under flexKey rather than lacking the key.
        properties[flexKey] = flex
        properties[secondsKey] = seconds
    }

    /**
     * Computes (value − min) × result + fadeMs, e.g. value 5, min 2, result 3 and fadeMs 1 give
     * 10.
     */
    @JvmStatic
    fun mapValue(value: Float, min: Float, result: Float, fadeMs: Float): Float =
        (value - min) * result + fadeMs

    /**
     * Float.hashCode() comes from the float's bit pattern, so 0.0f and -0.0f give different
     * results.
     */
    @JvmStatic
    fun hashFloat(value: Float, multiplier: Int, result: Int): Int =
        (value.hashCode() + multiplier) * result

    /**
     * Every hash helper computes (hash + multiplier) × result in Int arithmetic, which wraps on
     * overflow; an Int hashes to itself, so value 7, multiplier 0 and result 31 give 217.
     */
    @JvmStatic
    fun hashInt(value: Int, multiplier: Int, result: Int): Int =
        (value.hashCode() + multiplier) * result

    @JvmStatic
    fun hashObject(multiplier: Int, result: Int, value: androidx.compose.ui.text.TextStyle): Int =
        (value.hashCode() + multiplier) * result

    /**
     * Long.hashCode() XORs the high and low 32 bits before the arithmetic.
     */
    @JvmStatic
    fun hashLong(value: Long, multiplier: Int, result: Int): Int =
        (value.hashCode() + multiplier) * result

    @JvmStatic
    fun hashString(value: String, multiplier: Int, result: Int): Int =
        (value.hashCode() + multiplier) * result

    /**
     * Boolean.hashCode() is 1231 for true and 1237 for false, so one of those constants enters the
     * sum.
     */
    @JvmStatic
    fun hashBoolean(value: Boolean, multiplier: Int, result: Int): Int =
        (value.hashCode() + multiplier) * result

    // The *Name parameters carry the caller's parameter names for the null checks.
    @JvmStatic
    fun getBundleValue(bundle: Bundle, bundleName: String, value: String, valueName: String, key: String): Any? =
        bundle.get(key)

    /**
     * The Int is written in plain decimal, e.g. 5 and "m" give "5m".
     */
    @JvmStatic
    fun concatIntString(value: Int, unit: String): String =
        value.toString() + unit

    @JvmStatic
    fun concatStrings(format: String, temp: String): String =
        format + temp

    @JvmStatic
    fun concatFour(prefix: String, midnight: String, result: String, currentTimeMs: String): String =
        StringBuilder(prefix).append(midnight).append(result).append(currentTimeMs).toString()

    /**
     * Mutates the caller's builder and also returns its full text, e.g. a builder holding "x" with
     * 1.5f and 'f' returns "x1.5f" and keeps that content.
     */
    @JvmStatic
    fun appendFloatAndChar(span: StringBuilder, by: Float, type: Char): String {
        span.append(by)
        span.append(type)
        return span.toString()
    }

    /**
     * Appends in the order unit, timestamp, by, needStates, type rather than parameter order, e.g.
     * (3, 4, "[", ",", "]") gives "[3,4]".
     */
    @JvmStatic
    fun buildPairs(timestamp: Int, needStates: Int, unit: String, by: String, type: String): StringBuilder =
        StringBuilder(unit).append(timestamp).append(by).append(needStates).append(type)

    /**
     * Starts from midnight, not from the Int, which is appended second.
     */
    @JvmStatic
    fun buildWithPrefix(nodeTimeMs: Int, midnight: String, result: String, currentTimeMs: String, date: String): StringBuilder =
        StringBuilder(midnight).append(nodeTimeMs).append(result).append(currentTimeMs).append(date)

    @JvmStatic
    fun buildSimple(prefix: String, timestamp: Int, keyboard: String): StringBuilder =
        StringBuilder(prefix).append(timestamp).append(keyboard)

    @JvmStatic
    fun buildFromStrings(prefix: String, keyboard: String, test: String, neighbor: String, value: String): StringBuilder =
        StringBuilder(prefix).append(keyboard).append(test).append(neighbor).append(value)

    @JvmStatic
    fun createChecked(message: String): pa.s_2 {
        // The message is passed to h2.a_2.c first; an exception from that call propagates and no
        // pa.s_2 is built.
        h2.a_2.c(message)
        return pa.s_2(0)
    }

    @JvmStatic
    fun createCollector(events: w0.q_2): t.l_2 {
        // The new instance is registered through updateRememberedValue and the same reference is
        // returned to the caller.
        val collector = t.l_2()
        events.updateRememberedValue(collector)
        return collector
    }

    @JvmStatic
    fun recordInts(key: Int, integer: Int, id: Int, quiz: Int, count: Int) {
        // Passes the five Ints to o4.u_2.w one at a time, in parameter order.
        o4.u_2.w(key)
        o4.u_2.w(integer)
        o4.u_2.w(id)
        o4.u_2.w(quiz)
        o4.u_2.w(count)
    }

    @JvmStatic
    fun appendParts(unit: Int, text: String, baseUrl: String, label: String, keyboard: StringBuilder) {
        // Appends text, baseUrl, unit and label in that order to the caller's builder and returns
        // nothing, so the caller reads the builder afterwards.
        keyboard.append(text)
        keyboard.append(baseUrl)
        keyboard.append(unit)
        keyboard.append(label)
    }

    @JvmStatic
    fun putIntEntries(value: Int, properties: HashMap<String, Any?>, valueKey: String, flags: Int, flagsKey: String) {
        properties[valueKey] = value
        properties[flagsKey] = flags
    }

    @JvmStatic
    fun applyTwoStages(toString: Int, expire: w0.q_2, node: k2.e_2, daysUntilExit: w0.q_2, block: k2.d_2) {
        // w0.r_2.y runs before w0.r_2.E, and each receives a different w0.q_2 argument.
        w0.r_2.y(expire, toString, node)
        w0.r_2.E(daysUntilExit, block)
    }

    @JvmStatic
    fun appendFormattedLong(text: Long, invoke: StringBuilder, span: String) {
        invoke.append(r1.u_2.j(text) as Any?)
        invoke.append(span)
    }

    @JvmStatic
    fun resetAndSetTime(drawScopeDrawHelper: DrawContext, textSizeSp: Long) {
        // The canvas is restored first, then the size is replaced by a Size built from the packed
        // Long.
        drawScopeDrawHelper.canvas.restore()
        drawScopeDrawHelper.size = Size(textSizeSp)
    }

    /**
     * Dispatches on runtime type; a null argument matches no branch and ends in
     * IllegalArgumentException.
     */
    @JvmStatic
    fun closeResource(closeable: AutoCloseable?) {
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            // The shared common pool is left running; any other executor is shut down and waited
            // for.
            if (closeable !== ForkJoinPool.commonPool()) {
                var isTerminated = closeable.isTerminated
                if (!isTerminated) {
                    closeable.shutdown()
                    var i = 0
                    while (!isTerminated) {
                        try {
                            // Waits in one-day slices and loops until awaitTermination reports
                            // true.
                            isTerminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interruption escalates to shutdownNow; i records it,
                            // and waiting continues instead of giving up.
                            if (i == 0) {
                                closeable.shutdownNow()
                                i = 1
                            }
                        }
                    }
                    // Catching InterruptedException cleared the thread's flag, so it is set again
                    // for callers.
                    if (i != 0) {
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

    @JvmStatic
    fun logConcat(endTimeMillis: String, digit: Int, element: String) {
        // As in sendConcatenated, the third parameter is the first argument, and endTimeMillis
        // followed by the decimal Int is the second.
        o4.k_2.s(element, endTimeMillis + digit)
    }

    @JvmStatic
    fun applyFlagsAndCheck(recomposer: w0.q_2, flag: Boolean, index: Int, other: NavController): Boolean {
        // The current node or replace group is closed according to flag before a replace group
        // keyed by index is opened; the result is whether other differs by identity from the value
        // the composer last stored.
        if (flag) recomposer.endNode() else recomposer.endReplaceGroup()
        recomposer.startReplaceGroup(index)
        return recomposer.changedInstance(other)
    }

    // The same outlines under the names that other callers give them.
    @JvmStatic fun addFloatHash(value: Float, multiplier: Int, result: Int): Int = hashFloat(value, multiplier, result)
    /**
     * Several aliases share one target, e.g. hashIntStep and mixHash both forward to hashInt.
     */
    @JvmStatic fun hashIntStep(value: Int, multiplier: Int, result: Int): Int = hashInt(value, multiplier, result)
    @JvmStatic fun mixHash(value: Int, multiplier: Int, result: Int): Int = hashInt(value, multiplier, result)
    @JvmStatic fun hashLongStep(value: Long, multiplier: Int, result: Int): Int = hashLong(value, multiplier, result)
    @JvmStatic fun hashWith(value: Long, multiplier: Int, result: Int): Int = hashLong(value, multiplier, result)
    @JvmStatic fun withSuffix(value: Int, unit: String): String = concatIntString(value, unit)
    @JvmStatic fun withUnit(value: Int, unit: String): String = concatIntString(value, unit)
    @JvmStatic fun join(value: Int, unit: String): String = concatIntString(value, unit)
    @JvmStatic fun newBuilder(prefix: String, keyboard: String, test: String, neighbor: String, value: String): StringBuilder =
        buildFromStrings(prefix, keyboard, test, neighbor, value)
    @JvmStatic fun lerpCompose(value: Float, min: Float, result: Float, fadeMs: Float): Float = mapValue(value, min, result, fadeMs)
    @JvmStatic fun restoreTransform(drawContext: DrawContext, size: Long) = resetAndSetTime(drawContext, size)
}
