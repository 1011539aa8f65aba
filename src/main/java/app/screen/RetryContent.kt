/*
 * Supplies two composable contents chosen by arity: 0 emits one element sized with 20, and any
 * other value emits a retry icon, an 8 gap and a "Retry" label in the content color. Both branches
 * skip their body when the changed flags and the composer allow it.
 */
package app.screen

import app.icons.AppIcons
import app.theme.AppColors

import k1.o_2

import t0.la_2
import t0.m4_2

import v.a2_2
import v.x1_2

import w0.m_2
import w0.q_2

import z2.u_2

class RetryContent(val arity: Int) : ea.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (arity) {
        0 -> {
            p1 as x.b_2; val m: m_2 = p2 as m_2; val changed = (p3 as Number).toInt()
            // Skip the group when nothing changed and the composer allows skipping
            if ((changed and 17) == 16 && (m as q_2).skipping) (m as q_2).skipToGroupEnd()
            else v.c_2.h(a2_2.g(o_2.a, 20f), m)
            Unit
        }
        else -> {
            p1 as x1_2; val m: m_2 = p2 as m_2; val changed = (p3 as Number).toInt()
            // With changed 16 the test holds and composition can skip, while 17 or 0 fails it and
            // the content is emitted.
            if ((changed and 17) == 16 && (m as q_2).skipping) (m as q_2).skipToGroupEnd()
            else {
                // The icon and the label each read contentColor from the same composer, so both
                // follow the same theme color.
                m4_2.b(AppIcons.retry(), null, a2_2.o(o_2.a, 18f), AppColors.contentColor(m), m, 432, 0)
                v.c_2.h(a2_2.s(o_2.a, 8f), m)
                la_2.b("Retry", null, AppColors.contentColor(m), 0L, null, u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, m, 1572870, 0, 262074)
            }
            Unit
        }
    }

    /**
     * Both instances carry only arity, so callers can share them freely.
     */
    companion object {
        val itemContent = RetryContent(0)
        val retryContent = RetryContent(1)
    }
}
