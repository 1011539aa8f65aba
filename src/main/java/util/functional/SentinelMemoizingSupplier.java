/*
 * Wraps a Supplier, calls it at most once and caches the result. The delegate field also serves as
 * the done flag: after the first call it is replaced with the shared UNSET value.
 */
package util.functional;

import e5.m_2;

public final class SentinelMemoizingSupplier implements Supplier {

    public volatile Supplier delegate;

    public final Object lock = new Object();
    
    public Object value;
    public static final m_2 UNSET = new m_2(1);

    public SentinelMemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // A 2-field variant of Double Checked Locking.
        if (delegate != UNSET) {
            synchronized (lock) {
                // Checked again under the lock so that threads which waited during the first call
                // return the cached value instead of calling the delegate a second time. If the
                // delegate throws, delegate stays set and the next get tries again.
                if (delegate != UNSET) {
                    Object t = delegate.get();
                    value = t;
                    delegate = UNSET;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Object delegate = this.delegate;
        // Before the first get this prints the delegate; afterwards it prints the cached value.
        Object toReturn =
                delegate == UNSET
                        ? "<supplier that returned " + value + ">"
                        : delegate;
        StringBuilder sb = new StringBuilder();
        sb.append("Suppliers.memoize(");
        sb.append(toReturn);
        sb.append(")");
        return sb.toString();
    }
}
