/*
 * Six-argument function type over Object, extending Kotlin's Function6.
 */
package ea;

public interface i_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
	Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
