/*
 * Runs startup components at most once each: discoverAndInitialize finds Initializer classes
 * listed in a Bundle, and initializeComponent builds each one after its dependencies and caches
 * the result in mInitialized. An in-progress set passed down the recursion detects dependency
 * cycles. getInstance gives one process-wide instance holding the application context.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.beltedex.app.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import pa.s_2;

import app.subscription.ui.e_2;

public final class AppInitializer {
    public static volatile AppInitializer sInstance;
    public static final Object LOCK = new Object();
    public final Context mContext;
    public final HashSet mDiscovered = new HashSet();
    public final HashMap mInitialized = new HashMap();

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a short-lived context such as an Activity.
        this.mContext = context.getApplicationContext();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under LOCK stops two threads from both constructing.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        try {
            String string = this.mContext.getString(R.string.androidx_startup);
            if (bundle != null) {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    // A key counts only when its value equals the startup marker string; the key
                    // itself is the class name loaded next.
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                Iterator it = this.mDiscovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new s_2(e);
        }
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        HashMap hashMap = this.mInitialized;
        boolean tracingEnabled = e_2.v();
        try {
            if (tracingEnabled) {
                e_2.k(cls.getSimpleName());
            }
            // hashSet holds the classes being built on the current call chain, so meeting one
            // again means a cycle: if A needs B and B needs A, building A adds A, then B, then
            // finds A already in the set.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize ".concat(String.valueOf(cls.getName())).concat(". Cycle detected."));
            }
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    // create runs only after every dependency is cached; the class then leaves the
                    // in-progress set and its result is stored for later calls.
                    Object component = initializer.create(this.mContext);
                    hashSet.remove(cls);
                    hashMap.put(cls, component);
                } catch (Throwable th) {
                    throw new s_2(th);
                }
            } else {
                return hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return hashMap.get(cls);
    }
}
