package app.screen
import t1.*

import com.beltedex.shared.model.Assignment
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.model.TutorVoice

import app.chapter.ChapterColors
import app.theme.AppPrefs

import r1.u_2

import w0.z0_2

import x.r_2

import y.v_2

/**
 * Dispatches on arity. The secondary constructor ignores both arguments and always builds branch
 * 11.
 */
class MultiLambda(val arity: Int) : ea.c_2 {
    // scope is a lazy list's layout info, a type internal to Compose; it is not kept.
    constructor(variant: Int, scope: Any?) : this(11)

    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> (p1 as Assignment).id
        1 -> { (p1 as androidx.compose.ui.graphics.drawscope.DrawScope).s(u_2.c(ChapterColors.dot, 0.65f)); Unit }
        2 -> (p1 as Float) * 0.5f
        // A null handler is skipped, so this branch returns Unit without calling anything.
        3 -> { val h = (p1 as z0_2).a; h?.invoke(); Unit }
        4 -> { p1 as Int; -80 }
        5 -> { p1 as Int; 120 }
        6 -> {
            val v = p1 as String
            // Unknown theme modes fall back to "system"; the choice is published and persisted
            (if (v == "light" || v == "dark" || v == "system") v else "system").let { m -> AppPrefs.systemFont.value = m; AppPrefs.preferences?.edit()?.putString("theme_mode", m)?.apply() }
            Unit
        }
        7 -> { p1 as Boolean; Unit }
        8 -> (p1 as TutorVoice).label
        9 -> { p1 as Int; null }
        // The list needs at least two numeric entries. Fewer throws IndexOutOfBoundsException, and
        // a non-number throws ClassCastException.
        10 -> { val l = p1 as List<*>; r_2((l[0] as Number).toInt(), (l[1] as Number).toInt()) }
        // Branch 11 took a lazy layout's measure result, a type internal to Compose, and only returned Unit.
        11 -> Unit
        12 -> (p1 as MemoryUnit).label
        13 -> { val l = p1 as List<*>; v_2((l[0] as Number).toInt(), (l[1] as Number).toInt()) }
        14 -> { p1 as Int; s9.u_2.i }
        15 -> { p1 as Int; -1 }
        else -> { val s = p1 as String; s.replaceFirstChar { it.uppercase() } }
    }
}
