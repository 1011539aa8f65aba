// Stands in for okio's Path as R8 named it for the internal collectRecursively continuation
// (coroutine.ContinuationState); only okio creates that continuation, so nothing in the app reaches this type.
package hb;

public class MutableAnnotationList {
}
