/*
 * Holds process-wide singletons, including one PlatformConfig created when this class initializes.
 */
package app.config;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static final PlatformConfig platformConfig = new PlatformConfig();
}
