package app.state

import androidx.compose.ui.text.TextStyle

/** The app's default text style, made on first use (AppDefaults.defaultState). */
object LessonTextStyle {
    @JvmField
    val DEFAULT: () -> Any? = { TextStyle.Default }
}
