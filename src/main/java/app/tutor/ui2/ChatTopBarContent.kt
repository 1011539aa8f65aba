/*
 * Composable top-bar content that reads the current value of chatStateFlow and treats only an Open
 * state as active. It then calls t0.i7_2.h with a click action wrapping dismissState, an enabled
 * flag of open != null, and TopBarActionContent(open) as the inner content. The click action is
 * kept in the composer's remembered slot inside its own replace group.
 */
package app.tutor.ui2

import actions.TopBarClickAction
import com.beltedex.shared.store.TutorChatStore

class ChatTopBarContent(
    private val chatStateFlow: w0.t2_2<Any?>,
    private val dismissState: w0.x0_2<Any?>,
) : (v.x1_2, w0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: v.x1_2,
        p2: w0.m_2,
        p3: Int,
    ) {
        if ((p3 and 0x11) == 16 && (p2 as w0.q_2).skipping) {
            (p2 as w0.q_2).skipToGroupEnd()
        } else {
            val value = chatStateFlow.value as TutorChatStore.ChatState?
            val open = if (value is TutorChatStore.ChatState.Open) value else null
            val composer = p2 as w0.q_2
            composer.startReplaceGroup(2144852634)
            // The click handler is remembered across recompositions.
            var remembered = composer.rememberedValue()
            // A new TopBarClickAction is created and stored only while the remembered slot still
            // holds w0.l_2.a; later passes reuse the stored action.
            if (remembered === w0.l_2.a) {
                remembered = TopBarClickAction(dismissState, 2)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            t0.i7_2.h(
                onClick, null, open != null, null, null,
                e1.i_2.c(-807250034, TopBarActionContent(open), composer), composer, 1572870, 58,
            )
        }
    }
}
