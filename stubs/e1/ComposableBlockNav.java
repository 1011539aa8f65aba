// Part of the e1.i_2 facade (rememberComposableLambda): the decompiled code hands some composable lambdas
// on as plain classes with a @Composable invoke operator (app.navigation.routes.ScreenContentLambda), which
// compile to invoke(args…, Composer, int) but implement no FunctionN. This wraps such a block as the
// FunctionN that the runtime's ComposableLambda calls, handing each call on to that invoke.
package e1;

import androidx.compose.runtime.Composer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;

final class ComposableBlockNav implements FunctionBase<Object>, Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    private final Object target;
    private final Method invoke;

    private ComposableBlockNav(Object target) {
        this.target = target;
        Method found = null;
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("invoke") && p.length >= 2 && p[p.length - 2] == Composer.class) {
                found = m;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no composable invoke on " + target.getClass());
        }
        this.invoke = found;
    }

    /** The arity that Kotlin's function casts check: the composable invoke's, composer and flags included. */
    @Override
    public int getArity() {
        return invoke.getParameterCount();
    }

    /**
     * The block itself when it is already a function, else a function that calls its composable invoke; a
     * four-argument callback (ea.g_2, a list item's content by index) as the Function4 that its a() is.
     */
    static Object adapt(Object block) {
        if (block instanceof ea.g_2) {
            return (Function4<Object, Object, Object, Object, Object>) ((ea.g_2) block)::a;
        }
        if (block instanceof androidx.compose.runtime.internal.ComposableLambda) {
            // A composable lambda (a block built by a composable factory) implements every FunctionN, so the
            // runtime's arity check on the new lambda's block would take it for a two-argument one: hand on the
            // block it holds, which has its own arity.
            try {
                java.lang.reflect.Field inner = block.getClass().getDeclaredField("_block");
                inner.setAccessible(true);
                Object held = inner.get(block);
                if (held != null) return held;
            } catch (ReflectiveOperationException e) {
                return block;
            }
        }
        return block instanceof Function ? block : new ComposableBlockNav(block);
    }

    private Object call(Object... args) {
        try {
            return invoke.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return call(composer, changed);
    }

    @Override
    public Object invoke(Object a, Object composer, Object changed) {
        return call(a, composer, changed);
    }

    @Override
    public Object invoke(Object a, Object b, Object composer, Object changed) {
        return call(a, b, composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableBlockNav && ((ComposableBlockNav) other).target.equals(target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
