// Stands in for u0.y0_2, the value that one of StudyScreenContent's content slots is handed (an R8 name of
// material3's date picker package whose class no line shows): handed through as it comes.
@file:Suppress("ClassName")

package u0

typealias y0_2 = Any
