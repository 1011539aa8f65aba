package theme

/** The app's colours under the theme.* names that some screens import: the same classes as app.theme's. */
typealias AppColors = app.theme.AppColors

typealias LocalAppColors = app.theme.LocalAppColors

/** The theme's composition locals, by the name that the screens import. */
object AppThemeLocals {
    val LocalAppColors get() = app.theme.LocalAppColors
}
