/*
 * Shared composable content whose variant picks one of five bar elements: the filter-list icon
 * labelled Sources, an ellipsis text, two Clear texts and an Apply text. Each variant first
 * returns early when the changed mask (p3 and 0x11 equal to 16) and the composer's skipping flag
 * both allow it. The companion holds one prebuilt instance per variant, so callers share these
 * objects instead of allocating new ones.
 */
package app.tutor.ui2

class ButtonBarContent(
    private val variant: Int,
) : (Any?, w0.m_2, Int) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: w0.m_2,
        p3: Int,
    ) {
        when (variant) {
            0 -> {
                // Skip when the composer reports that nothing changed.
                if ((p3 and 0x11) == 16) {
                    val composer = p2 as w0.q_2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The filter-list icon is built once and cached.
                var icon = q0.a_2.m
                if (icon == null) {
                    // The icon is named Filled.FilterList and built with four 24.0f size
                    // arguments; the path coordinates below are in that same 24-unit grid.
                    val builder = x1.e_2("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = r1.u0_2.of(r1.u_2.b)
                    val path = a5.e_2(2)
                    path.p(10.0f, 18.0f)
                    path.m(4.0f)
                    path.u(-2.0f)
                    path.m(-4.0f)
                    path.u(2.0f)
                    path.h()
                    path.p(3.0f, 6.0f)
                    path.u(2.0f)
                    path.m(18.0f)
                    q0.b_2.v(path, 21.0f, 6.0f, 3.0f, 6.0f)
                    q0.b_2.C(path, 6.0f, 13.0f, 12.0f, -2.0f)
                    path.n(6.0f, 11.0f)
                    path.u(2.0f)
                    path.h()
                    // The finished path is added with fill, and the icon is written to q0.a_2.m
                    // before drawing, so only a call that finds the cache null runs this block.
                    x1.e_2.a(builder, path.b, 0, fill)
                    icon = builder.b()
                    q0.a_2.m = icon
                }
                // Variant 3 uses the same color literal for its text, so changing one color leaves
                // the other unchanged.
                t0.m4_2.b(icon, "Sources", null, r1.c0_2.e(4284175475L), p2, 3120, 4)
            }
            1 -> {
                if ((p3 and 0x11) == 16) {
                    val composer = p2 as w0.q_2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The 8f value and the base modifier k1.o_2.a are passed to v.c_2.z, and the
                // result becomes the ellipsis text's modifier.
                val padding = 8f
                t0.la_2.b(
                    "\u2026", v.c_2.z(k1.o_2.a, padding), r1.c0_2.e(4287991978L), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, p2, 438, 0, 262136,
                )
            }
            2 -> {
                if ((p3 and 0x11) == 16) {
                    val composer = p2 as w0.q_2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Here the third argument comes from a9.c_2.b(p2), while variant 3 passes a fixed
                // color literal; apart from that, the two Clear calls differ only in their flag
                // integers, 6 versus 390.
                t0.la_2.b(
                    "Clear", null, a9.c_2.b(p2), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    p2, 6, 0, 262138,
                )
            }
            3 -> {
                if ((p3 and 0x11) == 16) {
                    val composer = p2 as w0.q_2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                t0.la_2.b(
                    "Clear", null, r1.c0_2.e(4284175475L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, p2, 390, 0, 262138,
                )
            }
            else -> {
                if ((p3 and 0x11) == 16) {
                    val composer = p2 as w0.q_2
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Every variant not matched above lands here, so a value of 4 or any other
                // unlisted number draws Apply.
                t0.la_2.b(
                    "Apply", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0,
                    262142,
                )
            }
        }
    }

    /**
     * Variants 0 to 4 map in order to SourcesBadge, ItemHint, ClearButton, ClearOutlinedButton and
     * ApplyButton.
     */
    companion object {
        @JvmField
        val SourcesBadge: ButtonBarContent = ButtonBarContent(0)

        @JvmField
        val ItemHint: ButtonBarContent = ButtonBarContent(1)

        @JvmField
        val ClearButton: ButtonBarContent = ButtonBarContent(2)

        @JvmField
        val ClearOutlinedButton: ButtonBarContent = ButtonBarContent(3)

        @JvmField
        val ApplyButton: ButtonBarContent = ButtonBarContent(4)
    }
}
