/*
 * Composable badge content that adds the sizes of the open chat's included and excluded folder id
 * collections. When the sum is positive, it draws a badge whose inner content is BadgeCountContent
 * in mode 0 showing that number. A null chatState or a null collection counts as zero.
 */
package app.tutor.ui2

import com.beltedex.shared.store.TutorChatStore

class ChatBadgeContent(
    private val chatState: TutorChatStore.ChatState.Open?,
) : (v.p_2, w0.m_2, Int) -> Unit {
    override fun invoke(
        p1: v.p_2,
        p2: w0.m_2,
        p3: Int,
    ) {
        if ((p3 and 0x11) == 16 && (p2 as w0.q_2).skipping) {
            (p2 as w0.q_2).skipToGroupEnd()
        } else {
            var excludedCount = 0
            val open = chatState
            val includeFolderIds = open?.includeFolderIds
            val includedCount = includeFolderIds?.size ?: 0
            if (open != null) {
                val excludeFolderIds = open.excludeFolderIds
                if (excludeFolderIds != null) {
                    excludedCount = excludeFolderIds.size
                }
            }
            // The badge shows how many folders are included or excluded.
            val total = includedCount + excludedCount
            // For example, 2 included and 1 excluded folder give a total of 3. With no open chat
            // the total is 0, and no badge is emitted at all.
            if (total > 0) {
                t0.u_2.a(null, 0L, 0L, e1.i_2.c(1263268190, BadgeCountContent(total, 0), p2), p2, 3072)
            }
        }
    }
}
