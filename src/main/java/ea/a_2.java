/*
 * Zero-argument function type returning Object, extending Kotlin's Function0.
 */
package ea;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
	Object invoke();
}
