// Stands in for results.CallbackResult, a library type under a readable name that the first commit names only
// as a cast (AuthStateUpdater's default case, the result of the Function0 that its state holds).
package results;

public interface CallbackResult {
}
