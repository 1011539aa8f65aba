// Helper for the t0 facades (androidx.compose.material3 under R8 names): a composable compiled from Kotlin has a JVM
// name that Java cannot spell (Text-Nvy7gAk), so the facades reach it through a method handle and hand on the
// caller's composer, $changed and $default words unchanged.
package t0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class Compiled {
    private Compiled() {}

    /** The public static method {@code name} of {@code owner} with {@code arity} parameters. */
    public static MethodHandle find(Class<?> owner, String name, int arity) {
        return find(owner, name, arity, 0, null);
    }

    /** As {@link #find(Class, String, int)}, among overloads whose parameter {@code index} is of {@code type}. */
    public static MethodHandle find(Class<?> owner, String name, int arity, int index, Class<?> type) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == arity
                    && (type == null || m.getParameterTypes()[index] == type)) {
                try {
                    return MethodHandles.publicLookup().unreflect(m);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "." + name + "/" + arity);
    }

    /** The public constructor of {@code owner} with {@code arity} parameters, parameter {@code index} of {@code type}
     *  (a Kotlin constructor with value-class parameters is synthetic to javac). */
    public static MethodHandle constructor(Class<?> owner, int arity, int index, Class<?> type) {
        for (java.lang.reflect.Constructor<?> c : owner.getConstructors()) {
            if (c.getParameterCount() == arity && c.getParameterTypes()[index] == type) {
                try {
                    return MethodHandles.publicLookup().unreflectConstructor(c);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "/" + arity);
    }

    /** Calls {@code h}; an exception from the composable goes on as it is. */
    public static Object call(MethodHandle h, Object... args) {
        try {
            return h.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
