/*
 * Three-argument function type over Object, extending Kotlin's Function3.
 */
package ea;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
	Object invoke(Object p1, Object p2, Object p3);
}
