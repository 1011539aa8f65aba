// Stand-in for R8's u0.a0_2, material3's internal CalendarMonth, which Kotlin can't name from outside the
// library: only the member that the date picker's month sync reads, b = the month (1-12).
@file:Suppress("ClassName")

package u0

class a0_2(val b: Int)
