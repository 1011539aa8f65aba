/*
 * Supplies the Android key-value store as one shared AndroidKeyValueStore instance.
 */
package com.beltedex.shared.util;

public final class KeyValueStore_androidKt {
    public static final KeyValueStore createPlatformKeyValueStore() {
        return AndroidKeyValueStore.INSTANCE;
    }
}
