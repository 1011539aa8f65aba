/*
 * Declares a string key-value store contract to read, write and delete by key.
 */
package com.beltedex.shared.util;

public interface KeyValueStore {
    String get(String key);

    void put(String key, String value);

    void remove(String key);
}
