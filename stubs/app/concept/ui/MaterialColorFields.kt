// Stands in for R8's field names of two material3 colour classes as StudyScreenContent reads them: DatePickerColors.f
// (navigationContentColor, the header's month and year text) and NavigationBarItemColors.c (selectedIndicatorColor).
// They stand in the caller's package so that the reads resolve without an import.
package app.concept.ui

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

internal val DatePickerColors.f: Color get() = navigationContentColor
internal val NavigationBarItemColors.c: Color get() = selectedIndicatorColor
