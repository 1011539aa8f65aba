/*
 * Renders a ProgressTreeResponse as a composable lambda: kind 0 goes to treeContent and any other
 * kind to recommendationsSection, each receiving header, content and only the lowest changed bits.
 */
package app.progress2

import com.beltedex.shared.model.ProgressTreeResponse
import w0.m_2

class TreeContent(
    val header: () -> Unit,
    val content: Function3<*, *, *, Unit>,
    val kind: Int,
) : (ProgressTreeResponse, m_2, Int) -> Unit {

    override fun invoke(tree: ProgressTreeResponse, composer: m_2, changed: Int) {
        if (kind != 0) {
            recommendationsSection(tree, header, content, composer, changed and 0xe)
        } else {
            treeContent(tree, header, content, composer, changed and 0xe)
        }
    }
}
