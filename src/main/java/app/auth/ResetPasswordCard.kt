/*
 * Renders the reset-password card as a padded, horizontally centered column. It holds a tinted
 * graphic, the heading strings, a new-password field and a confirm field, an optional mismatch
 * notice, an optional status message and a primary button. Plain flags are fixed per instance,
 * while the state holders are read each time the card composes. The field callbacks are built once
 * and kept in remembered slots. The column node is opened before any child is emitted and closed
 * by endNode at the end, so every child call must stay between those two points.
 */
package app.auth

import app.session.ui.ChatStateUpdater
import app.theme.ThemeColors
import t0.la_2
import t0.m4_2
import v.a2_2
import v.h0_2
import v.v_2
import w0.m_2
import w0.q_2
import w0.x0_2

/**
 * `passwordsMismatch` and `enabled` are fixed for this instance, while every x0_2 holder is read
 * through `.value` on each run. `onConfirm` goes both to the confirm field and to the button.
 */
internal class ResetPasswordCard(
    private val onConfirm: () -> Unit,
    private val passwordsMismatch: Boolean,
    private val enabled: Boolean,
    private val password: x0_2<String>,
    private val showPassword: x0_2<Boolean>,
    private val confirmPassword: x0_2<String>,
    private val errorMessage: x0_2<String?>,
    private val isVerified: x0_2<Boolean>,
    private val isSaving: x0_2<Boolean>,
) : Function3<v_2, m_2, Int, Unit> {
    /**
     * When `changed` masks to 0x10 and the composer is skipping, the whole card is skipped; any
     * other bits, such as 0x11, rebuild every child.
     */
    override fun invoke(
        scope: v_2,
        composer: m_2,
        changed: Int,
    ) {
        // Skip when nothing relevant changed
        if (changed and 0x11 == 0x10 && (composer as q_2).skipping) {
            (composer as q_2).skipToGroupEnd()
        } else {
            // This 24f pads the column and also sizes the spacers before the first field and
            // before the button, so changing it moves all three.
            val padding = 24f
            val modifier = k1.o_2.a
            val columnModifier = v.c_2.z(modifier, padding)
            val centerHorizontal = k1.c_2.v
            val rememberedColumnMeasurePolicy = v.t_2.a(
                v.i_2.c,
                centerHorizontal,
                composer,
                48,
            )
            val composerImpl = composer as q_2
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
            val columnModifiers = k1.a_2.c(columnModifier, composer)
            val nodeFactory = k2.g_2.b
            // Emit the column layout node
            composerImpl.startReusableNode()
            // A node is created only while the composer is inserting. On later runs the existing
            // node is reused, and the setter calls that follow update it in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(
                k2.g_2.f,
                rememberedColumnMeasurePolicy,
                composer,
            )
            w0.r_2.I(
                k2.g_2.e,
                currentCompositionLocalMap,
                composer,
            )
            w0.r_2.y(composer, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(
                k2.g_2.d,
                columnModifiers,
                composer,
            )
            m4_2.b(
                r0.a_2.r(),
                null,
                a2_2.o(modifier, 48f),
                iconTint(composer),
                composer,
                432,
                0,
            )
            // 14f is passed to the call that yields the title size and also sizes the spacer
            // between the two fields.
            val messageSpacing = 14f
            val titleFontSize = h0_2.a(modifier, messageSpacing, composer, 22)
            val semiBold = z2.u_2.s
            la_2.b(
                "Reset password",
                null,
                ThemeColors.textPrimary(composer),
                titleFontSize,
                null,
                semiBold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1597446,
                0,
                262058,
            )
            val subtitleFontSize = h0_2.a(modifier, 4f, composer, 14)
            la_2.b(
                "Choose a new password to get back in.",
                null,
                ThemeColors.textSecondary(composer),
                subtitleFontSize,
                null,
                null,
                null,
                0L,
                null,
                h3.k_2.of(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24582,
                0,
                261098,
            )
            v.c_2.h(
                a2_2.g(modifier, padding),
                composer,
            )
            val passwordValue = password.value
            val lockIcon = r0.b_2.K()
            val passwordVisible = showPassword.value
            // Lambdas are remembered across recompositions
            composerImpl.startReplaceGroup(-770204898)
            var rememberedValue = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            // The slot is compared by identity with the `empty` sentinel. Only the first
            // composition builds a ChatStateUpdater over `password` and stores it, and later runs
            // reuse the stored instance.
            if (rememberedValue === empty) {
                rememberedValue = ChatStateUpdater(
                    password,
                    27,
                )
                composerImpl.updateRememberedValue(rememberedValue)
            }
            // The stored value serves as the new-password change callback. The confirm field gets
            // its own instance, built over `confirmPassword` with 28 instead of 27.
            val onPasswordChange = rememberedValue as (String) -> Unit
            var rememberedToggle = q0.b_2.g(
                composerImpl,
                false,
                -770199411,
            )
            // The toggle follows the same sentinel check: an AuthStateAction over `showPassword`
            // is built once and then reused.
            if (rememberedToggle === empty) {
                rememberedToggle = AuthStateAction(showPassword, 6)
                composerImpl.updateRememberedValue(rememberedToggle)
            }
            val onTogglePassword = rememberedToggle as () -> Unit
            composerImpl.endReplaceGroup()
            // The first field gets the toggle callback and null where the confirm field gets
            // `onConfirm`, and it gets false where the confirm field gets `passwordsMismatch`.
            AuthTextField(
                passwordValue,
                onPasswordChange,
                "New password",
                lockIcon,
                0,
                6,
                true,
                passwordVisible,
                onTogglePassword,
                null,
                false,
                composer,
                102433200,
                1552,
            )
            v.c_2.h(
                a2_2.g(modifier, messageSpacing),
                composer,
            )
            val confirmValue = confirmPassword.value
            val confirmIcon = r0.b_2.K()
            // Both fields read `showPassword`, so the one toggle on the first field shows or hides
            // both passwords together.
            val confirmVisible = showPassword.value
            // The confirm callback has its own replace group with a separate key, so its
            // remembered slot stays apart from the ones above.
            composerImpl.startReplaceGroup(-770192195)
            var rememberedConfirm = composerImpl.rememberedValue()
            if (rememberedConfirm === empty) {
                rememberedConfirm = ChatStateUpdater(
                    confirmPassword,
                    28,
                )
                composerImpl.updateRememberedValue(rememberedConfirm)
            }
            val onConfirmChange = rememberedConfirm as (String) -> Unit
            composerImpl.endReplaceGroup()
            AuthTextField(
                confirmValue,
                onConfirmChange,
                "Confirm password",
                confirmIcon,
                0,
                7,
                true,
                confirmVisible,
                null,
                onConfirm,
                passwordsMismatch,
                composer,
                1769904,
                272,
            )
            // This group opens and closes whether or not the notice shows, so the group layout is
            // the same for both values of `passwordsMismatch`.
            composerImpl.startReplaceGroup(-770183500)
            if (passwordsMismatch) {
                val mismatchColor = ThemeColors.error(composer)
                val mismatchFontSize = f2.f_2.T(12)
                la_2.b(
                    "Passwords don't match",
                    v.c_2.D(
                        a2_2.e(modifier, 1.0f),
                        0.0f,
                        6f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    mismatchColor,
                    mismatchFontSize,
                    null,
                    z2.u_2.q,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597494,
                    0,
                    262056,
                )
            }
            composerImpl.endReplaceGroup()
            // The message is read once so that the null check and the displayed text see the same
            // value. A null message shows neither the spacer nor the text.
            val message = errorMessage.value
            composerImpl.startReplaceGroup(-770172076)
            if (message != null) {
                v.c_2.h(
                    a2_2.g(modifier, 10f),
                    composer,
                )
                // A verified state takes its color from q0.b_2.d. Otherwise the error color is
                // read inside its own replace group, which the `also` block closes right after the
                // read.
                val color = if (isVerified.value) {
                    q0.b_2.d(
                        composerImpl,
                        -1268198761,
                        composer,
                        false,
                    )
                } else {
                    composerImpl.startReplaceGroup(-1268198219)
                    ThemeColors.error(
                        composer,
                    ).also { composerImpl.endReplaceGroup() }
                }
                la_2.b(
                    message,
                    null,
                    color,
                    f2.f_2.T(13),
                    null,
                    z2.u_2.q,
                    null,
                    0L,
                    null,
                    h3.k_2.of(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597440,
                    0,
                    261034,
                )
            }
            composerImpl.endReplaceGroup()
            v.c_2.h(
                a2_2.g(modifier, padding),
                composer,
            )
            // The label and the button's second argument both read `isSaving`, so the button shows
            // "Saving…" while saving is true. `enabled` comes from the constructor rather than
            // from state.
            val saving = isSaving
            PrimaryButton(
                if (saving.value) "Saving…" else "Reset password",
                saving.value,
                enabled,
                onConfirm,
                composer,
                0,
            )
            // Closes the column node that startReusableNode opened, after every child above has
            // been emitted inside it.
            composerImpl.endNode()
        }
    }
}
