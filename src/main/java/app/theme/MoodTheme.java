package app.theme;

/**
 * The sizes, shapes and colours of one mood style, as the root theme provides it through
 * AppThemes.localColorsProvider. Each style's values are a ScanRepository (AppThemes' light, dark and
 * high-contrast sets).
 */
public abstract class MoodTheme {
}
