/*
 * Marker function type adding no method to Kotlin's Function.
 */
package ea;

import kotlin.Function;

public interface b_2 extends Function {
}
