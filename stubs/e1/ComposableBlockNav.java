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

final class ComposableBlockNav implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    private final Object target;

    private ComposableBlockNav(Object target) {
        this.target = target;
    }

    /** The block itself when it is already a function, else a function that calls its composable invoke. */
    static Object adapt(Object block) {
        return block instanceof Function ? block : new ComposableBlockNav(block);
    }

    private Object call(Object... args) {
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("invoke") && p.length == args.length && p[p.length - 2] == Composer.class) {
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no composable invoke with " + (args.length - 2) + " arguments on " + target.getClass());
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
