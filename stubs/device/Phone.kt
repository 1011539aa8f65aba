// The device stand-in (no phone here): runs MainActivity (or another Activity of the manifest, as
// `am start -n` does) under Robolectric with its composition on device.ComposeHost or its views, plays
// media files (WAV) on the clock, hears silence at its microphone, and does what a user does on a phone: read the screen, tap, type,
// scroll, go back, take a screenshot, open a link, allow a permission, pick a file for the app's picker or
// camera. Used by device.Device (typed commands) and by the tests.
package device

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.ComponentActivity
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

class Phone private constructor(private val controller: ActivityController<out Activity>) {
    /** The Activity on screen; [activity] is it as the Compose Activity that most screens are. */
    val current: Activity get() = controller.get()
    val activity: ComponentActivity get() = current as ComponentActivity
    private val composeHost: ComposeHost? get() = (current as? ComponentActivity)?.let(ComposeHost::of)
    val host: ComposeHost get() = composeHost ?: error("the app shows nothing")

    /**
     * On the console (device.Device) the clock follows real time, as on a phone: the Choreographer is paused, so a frame
     * request waits for the next vsync on the clock instead of moving the clock on; tests step it as fast as the machine goes.
     */
    var realTime = false
        set(value) { field = value; ShadowChoreographer.setPaused(value) }
    private var realMinusApp: Long? = null

    /**
     * One step of the phone's clock: the main looper runs 16 ms of work (in real time, what has passed since the last step,
     * at least 16 ms), then a frame is drawn; in real time only when the screen asks for one (a change, an animation), as on a phone.
     */
    fun step() {
        var ms = 16L
        if (realTime) {
            val offset = realMinusApp ?: (System.currentTimeMillis() - SystemClock.uptimeMillis()).also { realMinusApp = it }
            val behind = System.currentTimeMillis() - offset - SystemClock.uptimeMillis()
            if (behind < 16) Thread.sleep(16 - behind) else ms = behind
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        answerPermissions()
        if (realTime) Snapshot.sendApplyNotifications()
        if (!current.isFinishing && (!realTime || composeHost?.scene?.hasInvalidations() == true)) composeHost?.frame()?.close()
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Answers the app's newest permission request as a user who allows it: granted what the manifest holds, refused the rest. */
    private fun answerPermissions() {
        val asked = shadowOf(current).lastRequestedPermission ?: return
        if (asked === answered) return
        answered = asked
        val app = RuntimeEnvironment.getApplication()
        val held = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(app).grantPermissions(*asked.requestedPermissions.filter { it in held }.toTypedArray())
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { current.checkSelfPermission(asked.requestedPermissions[it]) })
    }

    /** Runs until the screen has not changed for a while (at most [maxMs] of real time). */
    fun settle(maxMs: Long = 3000) {
        val end = System.currentTimeMillis() + maxMs
        var last = emptyList<String>()
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 15 && !current.isFinishing) {
            step()
            val now = texts()
            if (now == last && composeHost?.scene?.hasInvalidations() != true) { quiet++; Thread.sleep(10) } else quiet = 0
            last = now
        }
    }

    /** The texts on screen, top to bottom: text fields as [label: value], icons by their description. */
    fun texts(): List<String> {
        if (current.isFinishing) return listOf("(the app has closed)")
        if (composeHost == null) return views().mapNotNull(::viewText)
        val nodes = host.nodes()
        val inFields = nodes.filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .flatMap { subtree(it).drop(1) }.map { it.id }.toSet()
        return nodes.filter { it.id !in inFields }.mapNotNull { n ->
            val text = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
            val editable = n.config.getOrNull(SemanticsProperties.EditableText)?.text
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ")
            when {
                editable != null -> "[" + fieldLabel(n) + ": " + editable + "]"
                text.isNotEmpty() -> text
                desc.isNotEmpty() -> "($desc)"
                else -> null
            }
        }
    }

    /** An Activity of views: its shown views, depth first. */
    private fun views(): List<View> {
        fun walk(v: View): List<View> = if (!v.isShown) emptyList()
            else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(current.window.decorView)
    }

    private fun viewText(v: View): String? = when {
        v is EditText -> "[" + (v.hint ?: "") + ": " + v.text + "]"
        v is TextView && v.text.isNotBlank() -> v.text.toString().trimEnd()
        else -> null
    }

    /** Whether [text] shows: on views, in a view's text. */
    private fun shows(text: String): Boolean =
        if (composeHost != null) find(text) != null else views().any { viewText(it)?.contains(text, true) == true }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun subtree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::subtree)

    private fun fieldLabel(n: SemanticsNode): String = subtree(n).flatMap(::ownTexts).joinToString(" ")

    private fun findAll(text: String, all: List<SemanticsNode> = host.nodes()): List<SemanticsNode> {
        // Only where no node shows exactly [text] does one that contains it count.
        return all.filter { text in ownTexts(it) }.ifEmpty { all.filter { n -> ownTexts(n).any { it.contains(text, true) } } }
            // Where none shows it, a control whose click label (what a screen reader reads out) it is.
            .ifEmpty { all.filter { it.config.getOrNull(SemanticsActions.OnClick)?.label == text } }
    }

    private fun find(text: String): SemanticsNode? = findAll(text).firstOrNull()

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // A label with no clickable parent taps the control beside it (a checkbox's or switch's label).
        return n ?: node.parent?.children?.firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.boundsInRoot.top < node.boundsInRoot.bottom && it.boundsInRoot.bottom > node.boundsInRoot.top
        // Else the control that lies over the label (the last drawn), which a finger on it would hit: a card's tap layer.
        } ?: host.nodes().takeIf { node.boundsInRoot.width > 0f }?.lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && node.boundsInRoot.center in it.boundsInRoot }
    }

    /** Taps the control that shows [text] (its nearest clickable ancestor), then lets the screen settle unless [settle] is false. */
    fun tap(text: String, settle: Boolean = true) {
        if (composeHost == null) {
            val shown = views().filter { it is TextView && it.text.isNotBlank() }
            val v = shown.firstOrNull { (it as TextView).text.toString() == text }
                ?: shown.firstOrNull { (it as TextView).text.contains(text, true) } ?: error("no '$text' on screen")
            val control = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: error("'$text' is not tappable")
            if (control.isEnabled) control.performClick()
            return if (settle) settle() else Unit
        }
        // A dialog or popup takes the tap before the screen under it, as on a phone.
        val found = host.layers().asReversed().map { findAll(text, it) }.firstOrNull { it.isNotEmpty() }
            ?: error("no '$text' on screen")
        val target = found.firstNotNullOfOrNull(::clickable) ?: error("'$text' is not tappable")
        // A disabled control takes no tap, as on a phone.
        if (SemanticsProperties.Disabled in target.config) return if (settle) settle() else Unit
        val bounds = target.boundsInRoot
        if (bounds.width > 0 && bounds.height > 0 && bounds.top >= 0 && bounds.bottom <= host.heightPx) {
            val c = bounds.center
            host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, c,
                type = androidx.compose.ui.input.pointer.PointerType.Touch)
            host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, c,
                type = androidx.compose.ui.input.pointer.PointerType.Touch)
        } else {
            target.config[SemanticsActions.OnClick].action?.invoke()
        }
        if (settle) settle()
    }

    /** Types [value] into the field whose label, placeholder or current text is [field]. */
    fun type(field: String, value: String) {
        fun find(): SemanticsNode {
            val fields = host.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            return fields.firstOrNull { f -> subtree(f).any { field in ownTexts(it) } }
                ?: fields.firstOrNull { f -> fieldLabel(f).contains(field, true) }
                ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == field }
                ?: error("no field '$field' on screen")
        }
        // Text typed while a screen is still coming in can be lost when it settles: type again then.
        repeat(3) {
            find().config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            settle()
            // A password field shows its text masked, so the length tells.
            val typed = runCatching { find() }.getOrNull() ?: return
            if (typed.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == value.length) return
        }
    }

    /** Scrolls the screen's scrollable parts until [text] shows. */
    fun scroll(text: String) {
        repeat(40) {
            val n = find(text)
            // Where it stands unclipped: a node scrolled out of its list has empty (clipped) bounds.
            val top = n?.positionInRoot?.y ?: 0f
            if (n != null && n.boundsInRoot.height > 0 && top + n.size.height <= host.heightPx && top >= 0) {
                // A list still scrolling takes a press as a stop, not a tap: let its scroll end first.
                var frames = 0
                while (host.scene.hasInvalidations() && frames++ < 120) step()
                return
            }
            val dy = if (n != null && top < 0) -host.heightPx / 3f else host.heightPx / 3f
            val scrollables = host.nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            if (scrollables.isEmpty()) error("nothing to scroll to '$text'")
            scrollables.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy) }
            settle(500)
        }
        error("'$text' did not show")
    }

    /** Waits (up to [seconds] of real time) until [text] shows. */
    fun waitFor(text: String, seconds: Int = 15) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!shows(text)) {
            if (System.currentTimeMillis() > end) error("'$text' did not show; the screen shows ${texts()}")
            step()
            Thread.sleep(10)
        }
        settle()
    }

    fun back() {
        composeHost?.back() ?: current.onBackPressed()
        settle()
    }

    fun shot(file: File) {
        file.absoluteFile.parentFile?.mkdirs()
        file.writeBytes(host.frame().use { it.encodeToData(EncodedImageFormat.PNG)!!.bytes })
    }

    /**
     * Answers the app's pending request for a file with [file], as the system's picker or camera does: a document
     * or content pick gets [file]'s content Uri (device.PickedFiles); the camera writes [file]'s bytes to the
     * app's Uri and reports the picture taken.
     */
    fun pick(file: File) {
        if (!file.isFile) error("no file $file")
        val shadow = shadowOf(current)
        // The newest request that a picker or the camera answers; the started Activities come newest first.
        val pickers = listOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE)
        val request = generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.action in pickers }
            ?: error("nothing asks for a file")
        val data = when (request.intent.action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> {
                val out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java) ?: error("the camera has nowhere to save")
                current.contentResolver.openOutputStream(out)!!.use { it.write(file.readBytes()) }
                null
            }
            else -> Intent().setData(PickedFiles.add(file))
        }
        shadow.callOnActivityResult(request.requestCode, Activity.RESULT_OK, data)
        settle()
    }

    /** Opens [uri] with the app, as a link tapped elsewhere does. */
    fun open(uri: String) {
        // As on a device, a link for the running Activity arrives between a pause and a resume.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri))).resume()
        settle()
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    companion object {
        /**
         * Starts the app from its launcher, the Activity that its manifest names, or, given a [component]
         * (`package/class`, a class from `.` on taken in the package), that Activity of the manifest, as
         * `am start -n component` does.
         */
        fun start(component: String? = null): Phone {
            val app = RuntimeEnvironment.getApplication()
            val intent = if (component.isNullOrBlank()) {
                app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher Activity")
            } else {
                val name = ComponentName.unflattenFromString(component) ?: error("not package/class: $component")
                val info = runCatching { app.packageManager.getActivityInfo(name, 0) }
                    .getOrElse { error("Activity class {${name.flattenToString()}} does not exist") }
                if (!info.exported) error("Activity {${name.flattenToString()}} is not exported")
                Intent().setComponent(name)
            }
            // Media files play on the clock; a file that isn't audio (WAV here) fails to open.
            ShadowMediaPlayer.setMediaInfoProvider { ds -> ShadowMediaPlayer.MediaInfo(wavMillis(ds), 0) }
            quietRoom()
            // The system creates the app's content providers as its process starts (Robolectric creates one when it is resolved).
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            }
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val phone = Phone(Robolectric.buildActivity(activityClass, intent).setup())
            phone.settle()
            return phone
        }

        /** The microphone (AudioRecord) hears a quiet room: a read of n samples gives silence once n samples' time has passed. */
        fun quietRoom() = ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    audioData.fill(0, offsetInShorts, offsetInShorts + sizeInShorts)
                    Thread.sleep(sizeInShorts * 1000L / record.sampleRate)
                    return sizeInShorts
                }
            }
        }

        /** The length of the WAV file that [ds] names. */
        private fun wavMillis(ds: DataSource): Int {
            val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(ds) as String
            val head = java.nio.ByteBuffer.wrap(File(path).readBytes()).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            if (head.limit() < 44 || String(head.array(), 0, 4) != "RIFF") throw java.io.IOException(File(path).name + " is not an audio file")
            return (head.getInt(40).toLong() * 1000 / head.getInt(28)).toInt()
        }

    }
}
