// Stands in for m0.g_2, compose-foundation's internal CursorAnimationState (built with whether the cursor blinks),
// which has no public form; only the library's cursor modifier uses it, so nothing in the app reaches it.
package m0

class g_2(@JvmField val animate: Boolean)
