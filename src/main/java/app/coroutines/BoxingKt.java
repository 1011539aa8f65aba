/*
 * Static holders: a shared empty BoxCache, a writable fallback slot, and boxing helpers that
 * allocate a new Integer or Long on every call.
 */
package app.coroutines;

import app.text.edit.BoxCache;

public abstract class BoxingKt {
    public static BoxCache fallback;
    public static final BoxCache empty = new BoxCache(null, null, null, 23);

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }
}
