/*
 * Five-argument function type over Object, extending Kotlin's Function5.
 */
package ea;

public interface h_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
	Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
