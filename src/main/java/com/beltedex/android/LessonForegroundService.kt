package com.beltedex.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.logging.Logger2
import app.review.SessionScreens

/**
 * Keeps lesson audio playing while the app is in the background: runs as a foreground service
 * and holds a partial wake lock. Its notification's Stop action ends the current session.
 *
 * A notification tap opens this app to resume the session.
 */
class LessonForegroundService : Service() {

    /**
     * Binding is not supported; the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private var wakeLock: PowerManager.WakeLock? = null
    // Auto-release after 45 min so a service that's never stopped can't hold the CPU awake
    // indefinitely.
    private val handler = Handler(Looper.getMainLooper())
    private val wakeLockReleaser = Runnable {
        try { wakeLock?.takeIf { it.isHeld }?.release() } catch (e: Exception) {
            Logger2.w("wakeLock auto-release failed: ", e.message, "LessonFgService")
        }
        // Clearing the field lets the next start command acquire a fresh lock, because it checks
        // for null or a released lock.
        wakeLock = null
    }

    override fun onDestroy() {
        // Cancel the pending auto-release and free the wake lock so nothing holds the CPU awake
        // after the service is gone.
        handler.removeCallbacks(wakeLockReleaser)
        try {
            wakeLock?.takeIf { it.isHeld }?.release()
        } catch (e: Exception) {
            Logger2.w("wakeLock release failed: ", e.message, "LessonFgService")
        }
        wakeLock = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop action: end the in-flight session and tear down the service. startForeground is
        // not called for this branch — the service is going away.
        if (intent?.action == "com.beltedex.android.action.STOP_LESSON") {
            Log.d("LessonFgService", "Stop action — ending session")
            // sessionStore may be null. Any failure is only logged, so stopSelf still runs.
            try { SessionScreens.sessionStore?.endSessionFromBackground() }
            catch (e: Exception) { Logger2.w("endSessionFromBackground on Stop failed: ", e.message, "LessonFgService") }
            stopSelf()
            return START_NOT_STICKY
        }

        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The channel is created on the first start only; later starts find it by its id.
        if (manager != null && manager.getNotificationChannel("lesson_playback") == null) {
            val channel = NotificationChannel(
                "lesson_playback",
                "Lesson playback",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Keeps your tutor lesson audio playing in the background."
                setShowBadge(false)
            }
            manager.createNotificationChannel(channel)
        }

        // Tap-to-resume: open the app's launcher activity. If none is registered, fall back to a
        // null PendingIntent — startForeground still works.
        val openIntent = packageManager.getLaunchIntentForPackage(packageName)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
        // keeping stale ones.
        val openPi = openIntent?.let {
            PendingIntent.getActivity(
                this, 0, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Stop action — fires the stop-lesson action on this service via a service PendingIntent.
        val stopIntent = Intent(this, LessonForegroundService::class.java).apply {
            action = "com.beltedex.android.action.STOP_LESSON"
        }
        // Request code 1 and the action keep this PendingIntent apart from the open-app one.
        val stopPi = PendingIntent.getService(
            this, 1, stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, "lesson_playback")
            .setContentTitle("StudyApp")
            .setContentText("Lesson in progress")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentIntent(openPi)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .addAction(0, "Stop", stopPi)
            .build()

        // Promote the process to a foreground (media-playback) service. API 29+ takes the
        // type-specific overload; below that only the two-argument one exists.
        when {
            // Every start uses id 4711, so repeated start commands update the one notification
            // rather than adding another.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                startForeground(4711, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                startForeground(4711, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            else ->
                startForeground(4711, notification)
        }

        // Partial wake lock so the CPU keeps running with the screen off. Released by the
        // 45-min releaser or on teardown.
        val releaser = wakeLockReleaser
        val main = handler
        val heldNow = wakeLock
        // The lock is acquired only when none is held. Repeated start commands keep the existing
        // lock and do not restart the 45-min timer.
        if (heldNow == null || !heldNow.isHeld) {
            // Without a PowerManager the service stays in the foreground but holds no wake lock.
            val power = getSystemService(POWER_SERVICE) as? PowerManager ?: return START_NOT_STICKY
            val wl = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StudyApp:LessonAudio")
            // Not reference counted, so a single release frees the lock however many times it was
            // acquired.
            wl.setReferenceCounted(false)
            // The timeout is 3,600,000 ms against the releaser's 2,700,000 ms. The system frees
            // the lock even if the releaser never runs.
            wl.acquire(60 * 60 * 1000L) // 60 min cap; CPU-only partial lock
            wakeLock = wl
            // Removing first ensures at most one releaser is pending.
            main.removeCallbacks(releaser)
            main.postDelayed(releaser, 45 * 60 * 1000L)
        }

        // If the system kills the process, the service is not recreated.
        return START_NOT_STICKY
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
