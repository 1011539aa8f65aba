package ea;

/**
 * Marker callback type declaring no method of its own.
 */
public interface d_2 extends r9.e_2 {
}
