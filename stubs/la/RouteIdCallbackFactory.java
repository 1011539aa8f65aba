// Stands in for kotlin's SequenceScope as R8 named it for okio's internal collectRecursively continuation
// (coroutine.ContinuationState); only okio creates that continuation, so nothing in the app reaches this type.
package la;

public class RouteIdCallbackFactory {
}
