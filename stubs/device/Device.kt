// The device stand-in's console (no phone here): starts the app on device.Phone under Robolectric (given an
// argument package/class, that Activity of the manifest, as `am start -n` does) and reads commands from
// standard input, printing the screen's texts after each:
//   texts | tap TEXT | type FIELD VALUE | back | scroll TEXT | wait TEXT | shot FILE.png | open URI | pick FILE | quit
// A FIELD of more than one word is quoted: type "Email address" ada@example.com
package device

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.BufferedReader
import java.io.File
import java.util.Optional
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

object Device {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        System.setProperty("java.awt.headless", "true")
        System.setProperty("device.activity", args.firstOrNull().orEmpty())
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    /** Splits a command line into words; "quoted words" stay one. */
    fun words(line: String): List<String> =
        Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()

    /** Runs one command; false on quit. */
    fun run(phone: Phone, line: String): Boolean {
        val w = words(line)
        if (w.isEmpty()) return true
        val rest = line.trim().substringAfter(' ', "").trim().removeSurrounding("\"")
        when (w[0]) {
            "quit" -> return false
            "texts" -> phone.settle()
            "tap" -> phone.tap(rest)
            "type" -> phone.type(w[1], words(line).drop(2).joinToString(" "))
            "back" -> phone.back()
            "scroll" -> phone.scroll(rest)
            "wait" -> phone.waitFor(rest)
            "shot" -> phone.shot(File(rest))
            "open" -> phone.open(rest)
            "pick" -> phone.pick(File(rest))
            else -> println("? commands: texts, tap TEXT, type FIELD VALUE, back, scroll TEXT, wait TEXT, shot FILE.png, open URI, pick FILE, quit")
        }
        return true
    }

    /**
     * Reads commands from [input] and runs them on [phone], printing the screen after each, until quit or the input ends.
     * While the console waits for a line, the phone runs on as a phone does (its clock, frames and permissions, here on the
     * main thread, which alone may touch Robolectric's looper); a thread waits on [input] and hands each line over.
     */
    fun console(phone: Phone, input: BufferedReader) {
        val lines = LinkedBlockingQueue<Optional<String>>()
        thread(isDaemon = true, name = "console input") {
            while (true) { val line = input.readLine(); lines.put(Optional.ofNullable(line)); if (line == null) break }
        }
        var toast: android.widget.Toast? = null
        // The screen's texts, then a toast shown since the last command, as a phone shows it over the screen.
        fun screen() {
            println("--- screen"); phone.texts().forEach(::println)
            org.robolectric.shadows.ShadowToast.getLatestToast()?.takeIf { it !== toast }
                ?.let { toast = it; println("(toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")") }
        }
        screen()
        while (true) {
            print("> "); System.out.flush()
            var line = lines.poll()
            while (line == null) {
                try { phone.step() } catch (e: Exception) { println("! " + e.message) }
                line = lines.poll()
            }
            val go = line.isPresent && try { run(phone, line.get()) } catch (e: Exception) { println("! " + e.message); true }
            if (!go) break
            screen()
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @Config(sdk = [35], qualifiers = "w360dp-h740dp-xhdpi")
    class Session {
        @Test
        fun run() {
            val phone = Phone.start(System.getProperty("device.activity")).apply { realTime = true }
            console(phone, System.`in`.bufferedReader())
            phone.close()
        }
    }
}
