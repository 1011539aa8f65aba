/*
 * Two-argument function type over Object, extending Kotlin's Function2.
 */
package ea;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
	Object invoke(Object p1, Object p2);
}
