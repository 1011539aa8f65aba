package app.theme;

/**
 * The colours of AppColors that the compiled Java screens read as fields, each packed as the
 * Color's value bits (the long that Compose's compiled calls take for a Color).
 */
public abstract class AppColorFields {
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long surface;
    public final long surfaceVariant;
    public final long primary;
    public final long primarySoft;
    public final long accent;
    public final long accentContainer;
    public final long highlight;
    public final long danger;
    public final long dangerSoft;
    public final long error;
    public final long onSurface;
    public final long onSurfaceVariant;

    protected AppColorFields(long textPrimary, long textSecondary, long textTertiary, long surface, long surfaceVariant,
                             long primary, long primarySoft, long accent, long accentContainer, long danger, long dangerSoft) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.primary = primary;
        this.primarySoft = primarySoft;
        this.accent = accent;
        this.accentContainer = accentContainer;
        this.highlight = accent;
        this.danger = danger;
        this.dangerSoft = dangerSoft;
        this.error = danger;
        this.onSurface = textPrimary;
        this.onSurfaceVariant = textSecondary;
    }
}
