/*
 * Renders one of five pieces of session UI through a single Compose function object: an MCQ option
 * label, a grade band row, a transcript turn, the icon of a PDF download button, or a row with
 * animated trailing content. Callers pick the piece through kind and pass the matching object in
 * payload, which invoke casts back (MCQOption, LearnState, SessionTranscriptTurn, a Boolean state
 * holder, or e1.h_2), so a payload of the wrong type fails with a ClassCastException. invoke
 * receives the composer and the changed flags, and in every branch it either skips when nothing
 * changed or emits its layout nodes by hand. isLearner switches colors, font weights, padding and
 * visibility in each branch.
 */
package app.quiz

import app.content.ScopedContentLambda
import app.learn.LearnState
import app.session.SessionSingletons
import app.theme.ThemeColors
import app.review.SessionScreens
import app.ui.text.TextBlocks
import coil.compose.SingletonAsyncImageKt
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.model.SessionTranscriptTurn
import androidx.compose.material3.Typography
import t0.bb_2
import t0.d7_2
import t0.h4_2
import t0.i7_2
import t0.la_2
import t0.m4_2
import v.a2_2
import v.e1_2
import v.v1_2
import w0.x0_2

/**
 * Composable content lambda shared by several session screens; [kind] selects which content is emitted.
 */
class SessionContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 3 each have their own branch, and every other value falls
     * to the last one, so the 4 set by the e1.h_2 constructor is only one such value.
     */
    @JvmField
    val kind: Int
    /**
     * Read by every branch to choose between its two looks; in kind 4 it also drives whether the
     * trailing content is visible.
     */
    @JvmField
    val isLearner: Boolean
    /**
     * Untyped, so it must match kind: invoke casts it without checking.
     */
    @JvmField
    val payload: Any?

    constructor(kind: Int, payload: Any?, isLearner: Boolean) {
        this.kind = kind
        this.isLearner = isLearner
        this.payload = payload
    }

    /**
     * Fixes kind to 0, so the option is shown as the MCQ label.
     */
    constructor(option: MCQOption, isLearner: Boolean) {
        this.kind = 0
        this.payload = option
        this.isLearner = isLearner
    }

    /**
     * Fixes kind to 4, which routes invoke to the final else branch.
     */
    constructor(block: e1.h_2, isLearner: Boolean) {
        this.kind = 4
        val defaultContent = SessionSingletons.defaultContent
        this.isLearner = isLearner
        this.payload = block
    }

    /**
     * anyA is the composer and anyB the Int changed flags; every branch returns Unit once its
     * content is emitted or skipped.
     */
    override fun invoke(anyA: Any?, anyB: Any?): Any? {
        // Shared starting modifier that each branch extends with its size and padding chains.
        val baseModifier = k1.o_2.a
        when (kind) {
            // Option label inside an MCQ card
            0 -> {
                val composer = anyA as w0.m_2
                // When the low two bits of changed equal 2 (for example changed = 6, and 6 and 3 =
                // 2) and the composer is skipping, the group's previous output is kept and nothing
                // is emitted.
                if (((anyB as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val center = k1.c_2.m
                val fill = a2_2.c
                val option = payload as MCQOption
                // Box measure policy with the centered alignment held in center.
                val boxPolicy = v.m_2.d(center, false)
                val composerImpl = composer as w0.q_2
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val boxModifier = k1.a_2.c(fill, composer)
                val constructor = k2.g_2.b
                // Every node follows the same steps: start a reusable node, create it while
                // inserting or reuse the existing one, apply the setters, then close it with
                // endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, composition locals, key hash, deferred apply and modifier are
                // applied in this order, before any child content is emitted.
                w0.r_2.I(k2.g_2.f, boxPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, hashCode, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, boxModifier, composer)
                val label = option.label
                val typographyLocal = bb_2.a
                val style = (composerImpl.consume(typographyLocal) as androidx.compose.material3.Typography).m
                // The conditional color read sits in its own replace group so the composer's group
                // structure stays balanced whichever side runs.
                composerImpl.startReplaceGroup(-1816555916)
                val textColor = if (isLearner) r1.u_2.e else ThemeColors.onSurface(composer)
                composerImpl.endReplaceGroup()
                la_2.b(label, null, textColor, 0L, null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572864,
                    0, 131002)
                composerImpl.endNode()
                return Unit
            }
            // Grade band row: short label in a circle, full label, check mark when selected
            1 -> {
                val composer = anyA as w0.m_2
                if (((anyB as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The same 16f value is passed twice to build the row's padded modifier.
                val padding = 16f
                val levelModifier = v.c_2.A(baseModifier, padding, padding)
                val centerVertically = k1.c_2.s
                val learnState = payload as LearnState
                val row = v1_2.a(v.i_2.a, centerVertically, composer, 48)
                val composerImpl = composer as w0.q_2
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val rowModifier = k1.a_2.c(levelModifier, composer)
                val constructor = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, row, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, locals, composer)
                val setKeyHash = k2.g_2.g
                w0.r_2.y(composer, hashCode, setKeyHash)
                val applyDeferred = k2.g_2.h
                w0.r_2.E(composer, applyDeferred)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, rowModifier, composer)
                // The circle holding the short label is 40f in size.
                val circleModifier = a2_2.o(baseModifier, 40f)
                val circleColor: Long
                // Each side of the color choice uses a different replace group key, so the
                // composer can tell which one ran in the previous composition.
                if (isLearner) {
                    composerImpl.startReplaceGroup(-845971370)
                    circleColor = ThemeColors.onPrimary(composer)
                } else {
                    composerImpl.startReplaceGroup(-845970849)
                    circleColor = ThemeColors.surfaceVariant(composer)
                }
                composerImpl.endReplaceGroup()
                val circle = p.o_2.f(circleModifier, circleColor, c0.e_2.a)
                // A nested box inside the row centers the short label in the circle and reuses the
                // row's node constructor and setters.
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val boxHashCode = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = k1.a_2.c(circle, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                w0.r_2.I(setLocals, boxLocals, composer)
                q0.b_2.t(boxHashCode, composer, setKeyHash, composer, applyDeferred)
                w0.r_2.I(setModifier, boxModifier, composer)
                // Maps the enum ordinal to a short band, for example ordinal 2 gives "6–8"; any
                // ordinal above 4 throws.
                val levelLabel = when (learnState.ordinal) {
                    0 -> "K\u20132"; 1 -> "3\u20135"; 2 -> "6\u20138"
                    3 -> "9\u201310"; 4 -> "11\u201312"; else -> throw pa.s_2(0)
                }
                composerImpl.startReplaceGroup(848968190)
                val levelTextColor = if (isLearner) r1.u_2.e else ThemeColors.onSurface(composer)
                composerImpl.endReplaceGroup()
                val medium = z2.u_2.s
                la_2.b(levelLabel, null, levelTextColor, f2.f_2.T(13), null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262058)
                composerImpl.endNode()
                // A 14f gap separates the circle from the full label.
                v.c_2.h(a2_2.s(baseModifier, 14f), composer)
                // Must follow the same ordinal order as the short labels, so ordinal 2 here is
                // "Grades 6–8".
                val gradeLabel = when (learnState.ordinal) {
                    0 -> "Grades K\u20132"; 1 -> "Grades 3\u20135"; 2 -> "Grades 6\u20138"
                    3 -> "Grades 9\u201310"; 4 -> "Grades 11\u201312"; else -> throw pa.s_2(0)
                }
                val gradeSize = f2.f_2.T(16)
                // The learner variant uses z2.u_2.r as the font weight, the other variant
                // z2.u_2.p.
                la_2.b(gradeLabel, null, ThemeColors.onSurfaceVariant(composer), gradeSize, null, if (isLearner) z2.u_2.r else z2.u_2.p, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 262058)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                // An element with weight 1.0f and fill true sits between the labels and the check
                // mark.
                v.c_2.h(e1_2(1.0f, true), composer)
                composerImpl.startReplaceGroup(-845939802)
                // The 22f check icon is emitted only when isLearner is true; the replace group
                // around it stays present in both cases.
                if (isLearner) {
                    val checkIcon = q0.a_2.c()
                    val checkTint = ThemeColors.onPrimary(composer)
                    m4_2.b(checkIcon, null, a2_2.o(baseModifier, 22f), checkTint, composer, 432, 0)
                }
                composerImpl.endReplaceGroup()
                // Closes the outer row node; the inner box was already closed after the short
                // label.
                composerImpl.endNode()
                return Unit
            }
            // Transcript turn: speaker name, optional image, optional text
            2 -> {
                val composer = anyA as w0.m_2
                if (((anyB as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The column for the turn is built on a modifier with 10f padding.
                val turnModifier = v.c_2.z(baseModifier, 10f)
                val turn = payload as SessionTranscriptTurn
                val contentColumn = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val composerImpl = composer as w0.q_2
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(turnModifier, composer)
                val constructor = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, contentColumn, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, hashCode, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, columnModifier, composer)
                // isLearner decides the speaker label, so the same turn type serves both sides of
                // the conversation.
                val speakerName = if (isLearner) "You" else "Tutor"
                val speakerSize = f2.f_2.T(10)
                val medium = z2.u_2.s
                val speakerColor: Long
                if (isLearner) {
                    composerImpl.startReplaceGroup(126965462)
                    speakerColor = ThemeColors.onPrimary(composer)
                } else {
                    composerImpl.startReplaceGroup(126965982)
                    speakerColor = ThemeColors.onSurface(composer)
                }
                composerImpl.endReplaceGroup()
                la_2.b(speakerName, null, speakerColor, speakerSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058)
                // When resolveAssetUrl returns null, no image is emitted; otherwise the image gets
                // a 6f gap above it and its height is constrained by the 0f and 180f arguments.
                val resolvedImageUrl = SessionScreens.resolveAssetUrl(turn.imageUrl)
                composerImpl.startReplaceGroup(126969176)
                if (resolvedImageUrl != null) {
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(resolvedImageUrl, null,
                        a2_2.i(q0.b_2.m(baseModifier, 6f, composer, baseModifier, 1.0f), 0.0f, 180f, 1), null, null, k1.c_2.l, null, 0.0f,
                        null, 0, false, null, composer, 197040, 0, 4056)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(126981206)
                // The paragraph, and the 2f gap before it, appear only when the ma.q_2.a1 check on
                // turn.text fails; line height is 20f for 14f text.
                if (!ma.q_2.a1(turn.text)) {
                    v.c_2.h(a2_2.g(baseModifier, 2f), composer)
                    TextBlocks.paragraph(turn.text, null, 14.0f, ThemeColors.onSurfaceVariant(composer), null, 20.0f, composer, 196992, 18)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                return Unit
            }
            // Download PDF button content: spinner while downloading, icon otherwise
            3 -> {
                val composer = anyA as w0.m_2
                if (((anyB as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val downloadingState = payload as x0_2<*>
                // The held value must be a Boolean: true emits the 18f indicator with stroke 2f,
                // false emits the download icon.
                if (downloadingState.value as Boolean) {
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(-736133046)
                    d7_2.a(a2_2.o(baseModifier, 18f), ThemeColors.onSurfaceVariant(composerImpl), 2f, 0L, 0, 0.0f, composerImpl, 390, 56)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as w0.q_2
                    composerImpl.startReplaceGroup(-735817652)
                    // The icon is cached in the static field q0.c_2.r, so the path is built on the
                    // first call that finds it null and reused by every later composition.
                    var downloadIcon = q0.c_2.r
                    if (downloadIcon == null) {
                        // Builds the icon once and caches it
                        val builder = x1.e_2("Outlined.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96)
                        // The path is filled with a single solid color taken from r1.u_2.b.
                        val defaultFillType = x1.g0_2.a
                        val fill = r1.u0_2.of(r1.u_2.b)
                        val path = a5.e_2(2)
                        path.p(18.0f, 15.0f)
                        path.u(3.0f)
                        path.l(6.0f)
                        path.u(-3.0f)
                        path.l(4.0f)
                        path.u(3.0f)
                        path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.m(12.0f)
                        path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.u(-3.0f)
                        path.l(18.0f)
                        path.h()
                        path.p(17.0f, 11.0f)
                        path.o(-1.41f, -1.41f)
                        path.n(13.0f, 12.17f)
                        path.t(4.0f)
                        path.m(-2.0f)
                        path.u(8.17f)
                        path.n(8.41f, 9.59f)
                        path.n(7.0f, 11.0f)
                        path.o(5.0f, 5.0f)
                        path.n(17.0f, 11.0f)
                        path.h()
                        // Adds the finished path data to the 24-by-24 builder with the solid fill
                        // before building the vector.
                        x1.e_2.a(builder, path.b, 0, fill)
                        downloadIcon = builder.b()
                        // Storing the built vector is what lets later calls skip the whole path
                        // block.
                        q0.c_2.r = downloadIcon
                    }
                    val iconTint: Long
                    // Learner and other variants tint the icon with different theme colors, each
                    // inside its own replace group.
                    if (isLearner) {
                        composerImpl.startReplaceGroup(-716465487)
                        iconTint = ThemeColors.onSurfaceVariant(composerImpl)
                    } else {
                        composerImpl.startReplaceGroup(-716464781)
                        iconTint = ThemeColors.onSurface(composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    // "Download PDF" serves as the icon's content description.
                    m4_2.b(downloadIcon, "Download PDF", null, iconTint, composerImpl, 48, 4)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            // Row whose trailing content animates in and out with isLearner
            else -> {
                val composer = anyA as w0.m_2
                val changed = (anyB as Number).toInt()
                // For example, changed = 2 gives shouldCompose false, while changed = 5 gives true
                // with forceBit 1.
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as w0.q_2
                // shouldExecute combines those two values with the composer's state; when it
                // returns false the whole group is skipped.
                if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
                    val startPadding = if (isLearner) h4_2.a else 0f
                    val endPadding = if (isLearner) h4_2.c else 0f
                    // The learner variant takes its size and padding from the h4_2 values, the
                    // other variant uses v0.w_2.b and zero start and end padding.
                    val modifier = v.c_2.D(a2_2.r(baseModifier, if (isLearner) h4_2.d else v0.w_2.b, 0.0f, 0.0f, 14), startPadding, 0.0f, endPadding, 0.0f, 10)
                    val centerVertically = k1.c_2.s
                    // The arrangement passed to the row also changes with isLearner, so the
                    // leading content is placed differently for each side.
                    val arrangement = if (isLearner) v.i_2.a else v.i_2.e
                    val leadingContent = SessionSingletons.leadingContent
                    val block = payload as e1.h_2
                    val row = v1_2.a(arrangement, centerVertically, composerImpl, 48)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val rowModifier = k1.a_2.c(modifier, composerImpl)
                    val constructor = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, row, composerImpl)
                    w0.r_2.I(k2.g_2.e, locals, composerImpl)
                    val setKeyHash = k2.g_2.g
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions avoid the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        q0.b_2.u(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    w0.r_2.I(k2.g_2.d, rowModifier, composerImpl)
                    // The leading content is emitted first, with changed flags of 0, so it stays
                    // before the animated part.
                    leadingContent.invoke(composerImpl, 0)
                    // Enter and exit transitions are built from motion scheme tokens: default
                    // effects plus fast spatial from the start edge to enter, fast effects plus
                    // default spatial toward the start edge to exit.
                    val enter = m.o0_2.d(i7_2.x(v0.e0_2.DefaultEffects, composerImpl), 2)
                    val fastSpatial = i7_2.x(v0.e0_2.FastSpatial, composerImpl)
                    val start = k1.c_2.u
                    // isLearner is the visibility flag, and the trailing content is
                    // ScopedContentLambda wrapping the payload block with 26, kept under a fixed
                    // group key.
                    m.y_2.b(isLearner, null, enter.a(m.o0_2.a(fastSpatial, start, 12)),
                        m.o0_2.e(i7_2.x(v0.e0_2.FastEffects, composerImpl), 2)
                            .a(m.o0_2.h(i7_2.x(v0.e0_2.DefaultSpatial, composerImpl), start, 12)), null,
                        e1.i_2.c(-660008666, ScopedContentLambda(block, 26), composerImpl), composerImpl, 1572870)
                    composerImpl.endNode()
                } else {
                    // Reached when shouldExecute returns false, leaving the previous output in
                    // place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
