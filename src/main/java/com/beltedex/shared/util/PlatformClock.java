/*
 * Gives wall-clock milliseconds through an overridable method that delegates to PlatformFacades.
 */
package com.beltedex.shared.util;

public class PlatformClock {
    public long now() {
        return PlatformFacades.currentTimeMillis();
    }
}
