@file:JvmName("ReviewCalls")

package app.review

import androidx.compose.runtime.Composer
import com.beltedex.shared.model.SessionReviewImage

// The review parts in the compiled form that explicit-composer Kotlin (SessionReviewItems) calls.

fun Caption(text: String, composer: Composer, changed: Int) = ReviewForms.caption(text, composer, changed)

fun ReviewImage(image: SessionReviewImage, composer: Composer, changed: Int) = ReviewForms.image(image, composer, changed)
