package com.beltedex.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.audio.Earcons
import app.ui.compose2.ScreenComposables
import app.session.SessionManager
import app.session.ui.TutorGlobals
import app.theme.AppPrefs

/**
 * Single-Activity Compose shell.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load each preference store once; stores that are already loaded are left as they are.
        if (AppPrefs.preferences == null) {
            val sharedPreferences = applicationContext.getSharedPreferences("beltedex_theme", MODE_PRIVATE)
            AppPrefs.preferences = sharedPreferences
            // A missing key, or a null result, falls back to "system".
            AppPrefs.systemFont.value = sharedPreferences?.getString("theme_mode", "system") ?: "system"
        }
        SessionManager.getPrefs(applicationContext)
        if (Earcons.prefs == null) {
            val sharedPreferences = applicationContext.getSharedPreferences("beltedex_sound", MODE_PRIVATE)
            Earcons.prefs = sharedPreferences
            Earcons.enabled = sharedPreferences?.getBoolean("sound_effects", true) ?: true
        }
        if (TutorGlobals.prefs == null) {
            val sharedPreferences = applicationContext.getSharedPreferences("beltedex_figure", MODE_PRIVATE)
            TutorGlobals.prefs = sharedPreferences
            TutorGlobals.sheetVisible.value = sharedPreferences?.getBoolean("auto_zoom_figure", true) ?: true
        }
        // Capture any deep link present on cold launch; links arriving later come through
        // onNewIntent.
        handleDeepLink(intent)
        // Deep-link values are cached before the first composition.
        setContent {
            AppRoot()
        }
    }

    companion object {
        /**
         * Parse a custom-scheme (or https) deep link and stash whatever it carries for the
         * destination screens to read back. Three cases:
         *   reset-password?token=<tok>  → reset token
         *   verify-email?email=<email>  → email to verify
         *   challenge/<slug>            → challenge slug
         */
        @JvmStatic
        fun handleDeepLink(intent: android.content.Intent?) {
            val data = intent?.data ?: return
            // An https link from any other host matches no case, so nothing is cached.
            val isHttpsProd = data.host == "studyapp.example" || data.host == "www.studyapp.example"

            // <scheme>://reset-password?token=... (custom scheme)
            // or  https://<host>/reset-password?token=...
            val isReset = (data.scheme == "beltedex" && data.host == "reset-password") ||
                (isHttpsProd && data.pathSegments.lastOrNull() == "reset-password")
            if (isReset) {
                val token = data.getQueryParameter("token") ?: data.lastPathSegment
                // A blank value is ignored, leaving any earlier cached token in place.
                if (!token.isNullOrBlank()) ScreenComposables.cachedSubtitle = token
                // Returning after a match means one link sets at most one cached value.
                return
            }

            // <scheme>://verify-email?email=...
            // or  https://<host>/verify-email?email=...
            val isVerify = (data.scheme == "beltedex" && data.host == "verify-email") ||
                (isHttpsProd && data.pathSegments.lastOrNull() == "verify-email")
            if (isVerify) {
                val email = data.getQueryParameter("email")
                if (!email.isNullOrBlank()) ScreenComposables.cachedLabel = email
                return
            }

            // <scheme>://challenge/<slug>
            // or  https://<host>/c/<slug>
            val challengeSlug: String? = when {
                data.scheme == "beltedex" && data.host == "challenge" ->
                    data.lastPathSegment
                isHttpsProd && data.pathSegments.dropLast(1).lastOrNull() == "c" ->
                    data.lastPathSegment
                else -> null
            }
            if (!challengeSlug.isNullOrBlank()) ScreenComposables.cachedTitle = challengeSlug
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent does not replace getIntent(), so the new link is read here directly.
        handleDeepLink(intent)
    }
}
