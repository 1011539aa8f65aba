package ea;

/**
 * Four-argument callback; unlike its siblings, the method is named a.
 */
public interface g_2 extends r9.e_2 {
	Object a(Object p1, Object p2, Object p3, Object p4);
}
