// Stands in for r9.e_2 = kotlin.Function, the marker interface that every function type shares.
package r9;

public interface e_2 extends kotlin.Function<Object> {
}
