// Stands in for foundation's LazyLayoutIntervalContent (R8's z.z_2), the item content of a lazy list or grid that its
// private item providers (x.g_2, y.h_2) read; only the library creates them, so nothing in the app reaches it.
package z;

public abstract class z_2 {
}
