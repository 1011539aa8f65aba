/*
 * Wraps a Supplier and computes its value once, on the first get, caching it behind a volatile
 * initialized flag checked before and inside the lock. Only the delegate is serialized, since
 * lock, flag and value are transient. readResolve builds a fresh instance, so a deserialized copy
 * starts uncomputed and calls the delegate again.
 */
package util.functional;

import java.io.Serializable;

public final class SerializableMemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    
    public transient final Object lock = new Object();
    public transient volatile boolean initialized;
    
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public SerializableMemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    /**
     * Deserialization does not run field initializers, so the transient lock would be null;
     * building a new instance recreates it together with a false flag.
     */
    private Object readResolve() {
        return new SerializableMemoizingSupplier(delegate);
    }

    @Override
    public Object get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (lock) {
                // Checked again under the lock so that threads which waited during the first call
                // do not call the delegate a second time; if the delegate throws, initialized
                // stays false and the next get retries.
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object delegate = this.delegate;
        StringBuilder sb = new StringBuilder();
        sb.append("Suppliers.memoize(");
        // Prints the cached value once it has been computed, and the delegate before that.
        if (initialized) {
            sb.append("<supplier that returned ").append(value).append(">");
        } else {
            sb.append(delegate);
        }
        sb.append(")");
        return sb.toString();
    }
}
