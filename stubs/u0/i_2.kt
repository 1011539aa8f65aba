// Stands in for u0.i_2, an R8 merge of library statics as the date picker's year-menu header reads them: g is the
// cached Filled.ArrowDropDown vector (the icon getter's backing field, built once by its caller), k(id, composer) is
// stringResource(id) (handed on to app.challenge.ModeIcons.stringResource).
package u0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object i_2 {
    @JvmField var g: ImageVector? = null

    /** b(color, style, content) is ProvideContentColorTextStyle in compiled form, as u0.b1_2.b (the snackbar's action slot). */
    @JvmStatic fun b(contentColor: Long, textStyle: androidx.compose.ui.text.TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        b1_2.b(contentColor, textStyle, content, composer, changed)

    @JvmStatic fun k(id: Int, composer: Composer): String =
        app.challenge.ModeIcons.stringResource(id, composer)
}
