/*
 * Packs many small two-argument operations into one function object, with kind choosing the
 * branch. Most branches turn a text-related value (p2) into a list or a single value for saving.
 * Nested parts are passed through v2.e0_2.a together with the SaverScope in p1. Kind 0 composes
 * StandaloneScreen, kinds 1 and 2 fold coroutine context elements, and kinds 4 and 5 compute a
 * position from a size and a layout direction. Callers must pass the argument types each kind
 * expects.
 */
package app.notebook.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.ui.StandaloneScreen
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Two-argument function whose behaviour is selected by [kind]. */
class TextSaverFunction(marker: Byte, val kind: Int) : (Any?, Any?) -> Any? {

    // This constructor ignores its argument and always selects case 0.
    constructor(ignored: Int) : this(0, 0)

    /**
     * Every cast is unchecked, so arguments of the wrong type throw ClassCastException. A kind
     * outside 0 to 28 falls to the last branch and unwraps an h3.f_2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be the current Composer; p2 is ignored and the branch returns Unit.
            StandaloneScreen(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        // If p2 is not a ThreadContextElement, p1 comes back unchanged. Otherwise a count of 0
        // returns the element, and any other count returns count + 1. A non-Int p1 counts as 1, so
        // null gives 2, and p1 = 2 gives 3.
        1 -> {
            var result = p1
            val element = p2 as CoroutineContext.Element?
            if (element is ThreadContextElement<*>) {
                val count = (p1 as? Int) ?: 1
                result = if (count == 0) element else count + 1
            }
            result
        }
        // Keeps the first ThreadContextElement found: p1 if it is not null, otherwise p2 if it is
        // one, otherwise null.
        2 -> {
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element?
            found ?: (element as? ThreadContextElement<*>)
        }
        // Returns p1 cast to ua.u_2, ignoring p2.
        3 -> p1 as ua.u_2?
        4 -> {
            // Ltr gives a factor of 1 + -1 = 0; any other direction gives 1 + 1 = 2. For size 100
            // that is 0 in Ltr and 100 in Rtl.
            val size = p1 as Int
            Math.round((1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
        }
        5 -> {
            // The factor is 1 in both directions, so the result is size/2 rounded: 101 gives 51.
            val size = p1 as Int
            Math.round((1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
        }
        6 -> {
            val scope = p1 as SaverScope
            val annotatedString = p2 as v2.h_2
            listOf(annotatedString.j, v2.e0_2.a(annotatedString.i, v2.e0_2.b, scope))
        }
        // This and kinds 10, 12 and 16 to 20 return one field of p2 and ignore p1.
        7 -> (p2 as h3.l_2).a
        8 -> {
            val transform = p2 as TextGeometricTransform
            listOf(transform.scaleX, transform.skewX)
        }
        9 -> {
            val scope = p1 as SaverScope
            val indent = p2 as TextIndent
            // Both indents are saved with the same TextUnit saver, in the order first line, then
            // rest lines.
            val textUnitSaver = v2.e0_2.x
            listOf(
                v2.e0_2.a(indent.firstLine, textUnitSaver, scope),
                v2.e0_2.a(indent.restLine, textUnitSaver, scope)
            )
        }
        10 -> (p2 as androidx.compose.ui.text.font.FontWeight).i
        11 -> {
            val scope = p1 as SaverScope
            val link = p2 as v2.n_2
            listOf(link.a, v2.e0_2.a(link.b, v2.e0_2.j, scope))
        }
        12 -> (p2 as h3.a_2).a
        13 -> {
            val scope = p1 as SaverScope
            // The list has one entry per range in the same order; an empty list gives an empty
            // list.
            val ranges = p2 as List<*>
            val result = ArrayList<Any?>(ranges.size)
            val size = ranges.size
            for (i in 0 until size) {
                result.add(v2.e0_2.a(ranges[i] as v2.f_2, v2.e0_2.c, scope))
            }
            result
        }
        14 -> {
            val range = p2 as TextRange
            listOf(range.start, range.end)
        }
        15 -> {
            val scope = p1 as SaverScope
            // Colour and offset go through their savers, while blurRadius is stored as a plain
            // float.
            val shadow = p2 as Shadow
            listOf(
                v2.e0_2.a(shadow.color, v2.e0_2.r, scope),
                v2.e0_2.a(shadow.offset, v2.e0_2.z, scope),
                shadow.blurRadius
            )
        }
        16 -> (p2 as androidx.compose.ui.text.style.TextAlign).a
        17 -> (p2 as h3.m_2).a
        18 -> (p2 as h3.d_2).a
        19 -> (p2 as z2.r_2).a
        20 -> (p2 as z2.s_2).a
        // An unspecified unit is stored as false instead of a list; any other unit becomes its
        // value and its saved type.
        21 -> {
            val scope = p1 as SaverScope
            val textUnit = p2 as TextUnit?
            if (textUnit == TextUnit.Unspecified) {
                false
            } else {
                listOf(textUnit!!.value, v2.e0_2.a(textUnit.type, v2.e0_2.y, scope))
            }
        }
        22 -> {
            val scope = p1 as SaverScope
            val clickable = p2 as v2.m_2
            listOf(clickable.a, v2.e0_2.a(clickable.b, v2.e0_2.j, scope))
        }
        23 -> {
            // Em maps to 0 and Sp to 1; any other type, such as Unspecified, maps to false.
            val type = p2 as TextUnitType
            if (type == TextUnitType.Em) 0 else if (type == TextUnitType.Sp) 1 else false
        }
        24 -> {
            // An unspecified offset is stored as false, any other one as its x and y.
            val offset = p2 as Offset?
            if (offset == Offset.Unspecified) false else listOf(offset!!.x, offset.y)
        }
        25 -> {
            val scope = p1 as SaverScope
            val range = p2 as v2.f_2
            val item = range.a
            // The tag follows the runtime type of the range's item, checked in a fixed order where
            // the first match wins. An item of none of the listed types throws
            // UnsupportedOperationException.
            val type = if (item is v2.u_2) {
                v2.j_2.Paragraph
            } else if (item is v2.g0_2) {
                v2.j_2.Span
            } else if (item is v2.r0_2) {
                v2.j_2.VerbatimTts
            } else if (item is v2.q0_2) {
                v2.j_2.Url
            } else if (item is v2.n_2) {
                v2.j_2.Link
            } else if (item is v2.m_2) {
                v2.j_2.Clickable
            } else {
                if (item !is v2.i0_2) {
                    throw UnsupportedOperationException()
                }
                v2.j_2.String
            }
            // The tag picks a matching saver for the item; the String tag stores the item's field
            // directly with no saver.
            val saved = when (type) {
                v2.j_2.Paragraph -> v2.e0_2.a(item as v2.u_2, v2.e0_2.h, scope)
                v2.j_2.Span -> v2.e0_2.a(item as v2.g0_2, v2.e0_2.i, scope)
                v2.j_2.VerbatimTts -> v2.e0_2.a(item as v2.r0_2, v2.e0_2.d, scope)
                v2.j_2.Url -> v2.e0_2.a(item as v2.q0_2, v2.e0_2.e, scope)
                v2.j_2.Link -> v2.e0_2.a(item as v2.n_2, v2.e0_2.f, scope)
                v2.j_2.Clickable -> v2.e0_2.a(item as v2.m_2, v2.e0_2.g, scope)
                v2.j_2.String -> (item as v2.i0_2).a
            }
            // The saved form is always five entries: tag, saved item, then the range's b, c and d
            // fields.
            listOf(type, saved, range.b, range.c, range.d)
        }
        26 -> {
            val scope = p1 as SaverScope
            val locales = (p2 as d3.b_2).i
            val result = ArrayList<Any?>(locales.size)
            val size = locales.size
            // One saved entry per locale, kept in list order.
            for (i in 0 until size) {
                result.add(v2.e0_2.a(locales[i] as d3.a_2, v2.e0_2.B, scope))
            }
            result
        }
        27 -> (p2 as d3.a_2).a.toLanguageTag()
        28 -> {
            val scope = p1 as SaverScope
            val style = p2 as h3.i_2
            // The three fields are wrapped in their h3 types before saving, and the list keeps
            // that order.
            listOf(
                v2.e0_2.a(h3.f_2(style.a), v2.e0_2.D, scope),
                v2.e0_2.a(h3.h_2(style.b), v2.e0_2.E, scope),
                v2.e0_2.a(h3.g_2(style.c), v2.e0_2.F, scope)
            )
        }
        else -> (p2 as h3.f_2).a
    }
}
