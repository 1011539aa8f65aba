/*
 * Four-argument function type whose single method is named a, not invoke.
 */
package ea;

import kotlin.Function;

public interface g_2 extends Function {
	Object a(Object p1, Object p2, Object p3, Object p4);
}
