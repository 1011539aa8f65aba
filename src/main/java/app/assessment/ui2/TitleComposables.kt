package app.assessment.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.session.ui.runComposable

/** The practice question bar's navigation icon (QuestionFooter's top bar, on the primary colour): a white back arrow. */
object TitleComposables {
    @JvmField
    val navigationIcon = e1.h_2(-1236542211, { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
    }, false)
}
