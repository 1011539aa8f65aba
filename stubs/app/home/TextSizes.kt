// Stands in for ScreenComposables.packIntAsFixed, the name under which the home screen's decompiled code calls R8's
// outline of androidx.compose.ui.unit's Int.sp (a TextUnit as its packed long, f2.f_2.T): an extension on the
// object for the Kotlin callers of app.home, handing on to f2.f_2.
package app.home

import app.ui.compose2.ScreenComposables

/** value.sp, packed */
internal fun ScreenComposables.packIntAsFixed(value: Int): Long = f2.f_2.T(value)
