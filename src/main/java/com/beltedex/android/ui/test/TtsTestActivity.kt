package com.beltedex.android.ui.test

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.tts2.CompletionListener
import app.tts2.ErrorListener
import app.tts2.InvokeOnClickListener
import app.tts2.PreparedListener
import app.tts2.TtsTestActions
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The developers' speech test screen: a button per test (sign in, speak a short and a long text,
 * the chunked MP3, the two PCM streams, the PCM stream played as WAV, all of them) and the log that
 * the tests write to. The tests run on [scope], off the main thread.
 */
class TtsTestActivity : Activity() {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Bearer token that the sign-in test sets; the stream tests need it. */
    @JvmField var authToken: String = ""

    val httpClient: OkHttpClient = OkHttpClient()

    private var logView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val labels = listOf(
            "Login", "Speak short", "Speak long", "MP3 chunked", "PCM stream (bytes)",
            "PCM stream (shorts)", "PCM stream as WAV", "Run all",
        )
        labels.forEachIndexed { kind, label ->
            column.addView(Button(this).apply {
                text = label
                setOnClickListener(InvokeOnClickListener(TtsTestActions(this@TtsTestActivity, kind)))
            })
        }
        val log = TextView(this)
        logView = log
        column.addView(ScrollView(this).apply { addView(log) })
        setContentView(column)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Adds a line to the log on screen, from any thread. */
    fun appendLog(message: String) {
        Log.d(TAG, message)
        runOnUiThread { logView?.append(message + "\n") }
    }

    /** As [appendLog], and nothing once the screen is gone. */
    fun safeAppendLog(message: String) {
        if (isFinishing || isDestroyed) return
        appendLog(message)
    }

    /** Speaks text through the server's buffered MP3 voice. */
    fun speak(text: String) {
        scope.launch { app.tts2.BufferedMp3Coroutine(this@TtsTestActivity, text).invoke(this) }
    }

    /** The 44-byte header of a WAV file holding pcmSize bytes of 24 kHz mono 16-bit PCM. */
    fun makeWavHeader(pcmSize: Int): ByteArray {
        val rate = 24000
        val byteRate = rate * 2
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcmSize); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(rate); putInt(byteRate); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(pcmSize)
        }.array()
    }

    suspend fun playMp3File(file: File) = streamToFile(file)

    /** Plays the file with a MediaPlayer and returns once it has ended or failed; the file is deleted then. */
    suspend fun streamToFile(file: File) {
        val done = Channel<Unit>(Channel.CONFLATED)
        withContext(Dispatchers.Main) {
            val player = MediaPlayer()
            player.setOnPreparedListener(PreparedListener(this@TtsTestActivity, player))
            player.setOnCompletionListener(CompletionListener(this@TtsTestActivity, player, done, file))
            player.setOnErrorListener(ErrorListener(this@TtsTestActivity, player, done, file))
            player.setDataSource(file.absolutePath)
            player.prepareAsync()
        }
        done.receive()
    }

    companion object {
        const val IDLE = 0
        private const val TAG = "TtsTest"
    }
}
