package app.system

import android.app.Activity
import android.view.WindowInsetsController

/**
 * Styles the status and navigation bars for the theme: dark icons on a light theme, light icons on
 * a dark one. Run after each composition as a SideEffect.
 */
class SystemBarStyleEffect(private val activity: Activity, private val dark: Boolean) : () -> Unit {
    override fun invoke() {
        val mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        activity.window.insetsController?.setSystemBarsAppearance(if (dark) 0 else mask, mask)
    }
}
