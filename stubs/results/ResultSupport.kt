// Stands in for results.ResultSupport, a readable name of the Kotlin stdlib's ResultKt.throwOnFailure: hands on to
// app.review.ReviewComponents.throwIfFailed, the app's own copy of it.
package results

import app.review.ReviewComponents

object ResultSupport {
    @JvmStatic
    fun throwIfFailed(result: Any?) = ReviewComponents.throwIfFailed(result)
}
