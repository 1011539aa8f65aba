/*
 * Wraps a java.util.concurrent AtomicLong behind a small get, set and compare-and-set API, so
 * threads can share one long value.
 */
package com.beltedex.shared.util;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongKmp {
    private final AtomicLong value;

    public AtomicLongKmp(long initial) {
        this.value = new AtomicLong(initial);
    }

    /**
     * Stores update only when the current value equals expect, and returns whether it did.
     */
    public final boolean compareAndSet(long expect, long update) {
        return this.value.compareAndSet(expect, update);
    }

    public final long get() {
        return this.value.get();
    }

    public final void set(long newValue) {
        this.value.set(newValue);
    }
}
