/*
 * One-argument function type over Object, extending Kotlin's Function1.
 */
package ea;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
	Object invoke(Object p);
}
