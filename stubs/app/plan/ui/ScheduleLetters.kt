// Stands in for the library members that app.plan.ui.ScheduleLazyColumnLambda calls under R8's short names, in the
// caller's package so that the calls resolve without an import; each hands on to the real member: LazyListScope.q
// (items with key and content type), GraphicsLayerScope's setters q/v/E/F (scaleX, scaleY, translationX, translationY),
// TextFieldValue.a (annotatedString) and AnnotatedString.j (text), and material3's internal date input members:
// DateInputFormat.c (patternWithoutDelimiters), CalendarModel.c (parse), DateInputValidator.a (validate for a single
// date field) and CalendarDate.l (utcTimeMillis).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.plan.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale

// The item content is e1.h_2 (a ComposableLambda, a Function2 to Function21 at once); a cast to a function type checks
// the first arity that it finds (2), so the content is handed on through an unchecked cast.
internal fun LazyListScope.q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent.unchecked<@Composable LazyItemScope.(Int) -> Unit>())

private fun <T> Any.unchecked(): T = this as T

internal fun GraphicsLayerScope.q(value: Float) { scaleX = value }
internal fun GraphicsLayerScope.v(value: Float) { scaleY = value }
internal fun GraphicsLayerScope.E(value: Float) { translationX = value }
internal fun GraphicsLayerScope.F(value: Float) { translationY = value }

internal val TextFieldValue.a: AnnotatedString get() = annotatedString
internal val AnnotatedString.j: String get() = text

internal val DateInputFormat.c: String get() = patternWithoutDelimiters
internal fun CalendarModel.c(text: String, pattern: String, locale: Locale): CalendarDate? = parse(text, pattern, locale)
internal fun DateInputValidator.a(date: CalendarDate?, locale: Locale): String = validate(date, InputIdentifier.SingleDateInput, locale)
internal val Any?.l: Long get() = (this as CalendarDate).utcTimeMillis
