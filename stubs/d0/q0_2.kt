// Stands in for foundation's internal HandleState (R8's d0.q0_2): which text-selection handle shows.
package d0

@Suppress("ClassName")
enum class q0_2 { None, Selection, Cursor }
