// Stands in for androidx.window's WindowMetricsCalculator, the interface that PlatformConfig (its compat
// implementation under an app name) implements; androidx.window is not served here and no caller
// calls a member of it.
package app.config;

public interface LessonTextStyle {
}
