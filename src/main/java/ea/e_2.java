package ea;

/**
 * Two-argument callback; composable lambdas here take composer, then change flags.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, r9.e_2 {
	Object invoke(Object p1, Object p2);
}
