// Stands in for the kotlin.time conversions that the stdlib's ISO duration parser (parseIsoDuration, R8-merged into
// AssessmentScreens) reaches through internal names: a whole value in a unit as a Duration (toDuration), a millisecond
// count as a Duration, and a fractional value converted between units; hands on to the public kotlin.time API.
package app.assessment.ui

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun convertToRawDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

fun millisToDuration(millis: Long): Duration = millis.milliseconds

fun UiHelpers.convertDuration(value: Double, from: DurationUnit, to: DurationUnit): Double =
    value.toDuration(from).toDouble(to)
