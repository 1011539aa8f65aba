// Stands in for app.review.export.GestureResult, the decompiled code's readable name of foundation's
// text-selection DownResolution (how a second press resolved), which is internal to foundation: its four
// outcomes in the library's order.
package app.review.export

enum class GestureResult { Up, Drag, Timeout, Cancel }
