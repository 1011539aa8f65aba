package app.assessment.ui

import app.review.ReviewComponents
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import com.beltedex.shared.repository.ScopeConcept
import com.beltedex.shared.repository.ScopeSubject
import com.beltedex.shared.repository.SubjectReadiness

// The names under which the assessment screens read fields that the models hold under others.

/** A subject's readiness as the 0..1 fraction that the readiness row shows. */
val SubjectReadiness.score: Float get() = readiness

/** The subject's name. */
val SubjectReadiness.name: String get() = subject

/** The subject's display name. */
val ScopeSubject.name: String get() = subjectName

/** The concept's display name. */
val ScopeConcept.name: String get() = conceptName

/** The colour of what has not started yet: the theme's tertiary text. */
val AppColors.disabled: Color get() = textTertiary

/** The view's backing array, of which it shows [IntArrayView.start] until [IntArrayView.end]. */
val IntArrayView.values: IntArray get() = array

/** The icon that an empty list shows above its message. */
fun ReviewComponents.emptyIcon(): ImageVector = Icons.Outlined.Inbox
