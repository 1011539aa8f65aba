/*
 * Function type whose seven-parameter method c takes Boolean, Composer and Integer arguments.
 */
package ea;

import androidx.compose.runtime.Composer;
import kotlin.Function;

public interface j_2 extends Function {
	Object c(Object p1, Boolean p2, Object p3, Object p4, Object p5, Composer p6, Integer p7);
}
