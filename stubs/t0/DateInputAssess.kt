// Facade for the call that R8's t0.w1_2.a names: material3's internal DateInputValidator.validate for a single
// date field, which Java can't call under its mangled name. Hands on to the library's own validator.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("DateInputAssess")

package t0

import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.InputIdentifier
import androidx.compose.material3.internal.CalendarDate
import java.util.Locale

fun validateSingleDate(validator: DateInputValidator, date: CalendarDate?, locale: Locale): String =
    validator.validate(date, InputIdentifier.SingleDateInput, locale)
