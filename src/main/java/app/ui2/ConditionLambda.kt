/*
 * Answers whether the state's latest layout result was built from the state's current text. Types
 * 0 and 1 return false when the state is null and otherwise defer to type 2.
 */
package app.ui2

class ConditionLambda(
    val state: TextDisplayState?,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0, 1 -> {
                return if (state != null) (ConditionLambda(state, 2).invoke() as Boolean) else false
            }
            else -> {
                // True when the current layout result was produced for the current text
                val scrollPosition = state!!.text
                val layoutResult = state.layoutResultState.value as textlayout.LayoutResult?
                val scrollableState = layoutResult?.input
                val handle = scrollableState?.text
                // The comparison uses ==, so an equal text value counts as current.
                return scrollPosition == handle
            }
        }
    }
}
