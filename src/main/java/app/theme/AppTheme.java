/*
 * Supplies the app's theme to composable content. themedSurface picks a BelteDexColors token set
 * and a Material ColorScheme from the dark flag, and a MoodTheme from the MoodStyle's ordinal. It
 * then provides the tokens, the mood theme and the mood style through composition locals, and
 * composes screen content built around the chosen scheme. The two ColorSchemes and the colorTokens
 * local are static fields built once at class load, while defaultTokens creates a fresh token set
 * on each call.
 */
package app.theme;

import app.learn.MoodStyle;

import l4.r_2;

import pa.s_2;

import r1.c0_2;
import r1.u_2;

import androidx.compose.material3.ColorScheme;
import t0.i1_2;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppTheme {

    public static final void themedSurface(final MoodStyle moodStyle, final boolean isDark, Composer composer, final int changed) {
        final e1.h_2 content = app.session.ContentLambdas.FIRST_CONTENT;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(687081215);
        // The body is skipped only when the composer allows skipping and the flags, masked with
        // 147, equal 146. For example, moodStyle and isDark both unchanged give 2 and 16, and with
        // bit 128 set and bit 0 clear in changed the masked value is 2+16+128 = 146.
        if ((((composerImpl.changed(moodStyle) ? 4 : 2) | changed | (composerImpl.changed(isDark) ? 32 : 16)) & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed, together with defaults that are still valid, skips the
            // default-parameter section. There are no defaults to compute, so the start/end pair
            // only keeps the group structure the composer expects.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // A true dark flag builds a fresh inline token set whose final argument is true.
            // Otherwise defaultTokens() supplies one whose final argument is false, so either way
            // a new instance is made on each pass through this body.
            BelteDexColors belteDexColors = isDark ? new BelteDexColors(c0_2.e(4278915104L), c0_2.e(4279508024L), c0_2.e(4279969095L), c0_2.e(4279508024L), c0_2.e(4280955480L), c0_2.e(4280231752L), c0_2.e(4294309883L), c0_2.e(4291350240L), c0_2.e(4287271594L), c0_2.e(4293433982L), c0_2.e(4292438337L), u_2.c(c0_2.e(4292438337L), 0.18f), c0_2.e(4294296898L), c0_2.e(4291335711L), u_2.c(c0_2.e(4294296898L), 0.18f), c0_2.e(4283071577L), u_2.c(c0_2.e(4283071577L), 0.18f), c0_2.e(4291335711L), u_2.c(c0_2.e(4291335711L), 0.18f), c0_2.e(4290269744L), u_2.c(c0_2.e(4290269744L), 0.18f), c0_2.e(4289049852L), u_2.c(c0_2.e(4282595530L), 0.18f), c0_2.e(4293433982L), true) : defaultTokens();
            final androidx.compose.material3.ColorScheme colorScheme = isDark ? AppTheme.lightColors : AppTheme.darkColors;

            MoodTheme moodTheme;
            // Ordinal 0 maps to the light mood theme, 1 to dark and 2 to high contrast. Any other
            // ordinal throws s_2 with argument 0, so a new MoodStyle constant needs a branch here.
            int ordinal = moodStyle.ordinal();
            if (ordinal == 0) {
                moodTheme = AppThemes.lightTheme;
            } else if (ordinal == 1) {
                moodTheme = AppThemes.darkTheme;
            } else {
                if (ordinal != 2) {
                    throw new s_2(0);
                }
                moodTheme = AppThemes.highContrastTheme;
            }

            // All three values are provided in one call, so the content lambda keyed 1747684287,
            // which wraps ScreenContent for the chosen scheme, sees them together. Changing that
            // key makes Compose treat it as a different group.
            w0.r_2.b(new ProvidedValue[]{
                    AppTheme.colorTokens.provides(belteDexColors),
                    AppThemes.localColorsProvider.provides(moodTheme),
                    AppThemes.localFocusProvider.provides(moodStyle)
            }, e1.i_2.c(1747684287, ScreenContentLambda.composableOf(new ScreenContent(colorScheme)), composerImpl), composerImpl, 56);
        }
        // endRestartGroup returns null when nothing in this group can be invalidated. Otherwise
        // the lambda given to updateScope holds the same moodStyle, isDark and changed values, so
        // the group can be recomposed on its own.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ActionLambda(moodStyle, isDark, changed));
        }
    }

    /**
     * Built once at class load from 48 positional arguments that mix literal colors with constants
     * from v0.m_2. Several of these literals also appear in the dark inline token set. Argument
     * order decides which role each color fills, so reordering silently changes the scheme.
     */
    public static final androidx.compose.material3.ColorScheme lightColors = t0.g1_2.of(
            c0_2.e(4293433982L),
            c0_2.e(4279967547L),
            u_2.c(c0_2.e(4292438337L), 0.24f),
            c0_2.e(4294309883L),
            v0.m_2.b,
            c0_2.e(4294296898L),
            c0_2.e(4279967547L),
            u_2.c(c0_2.e(4294296898L), 0.2f),
            c0_2.e(4294309883L),
            c0_2.e(4283071577L),
            u_2.e,
            u_2.c(c0_2.e(4283071577L), 0.18f),
            v0.m_2.h,
            c0_2.e(4278915104L),
            c0_2.e(4294309883L),
            c0_2.e(4279508024L),
            c0_2.e(4294309883L),
            c0_2.e(4279969095L),
            c0_2.e(4291350240L),
            c0_2.e(4293433982L),
            c0_2.e(4294309883L),
            c0_2.e(4278915104L),
            c0_2.e(4290269744L),
            u_2.e,
            v0.m_2.a,
            v0.m_2.c,
            c0_2.e(4280955480L),
            c0_2.e(4280231752L),
            v0.m_2.m,
            v0.m_2.p,
            v0.m_2.v,
            v0.m_2.q,
            v0.m_2.r,
            v0.m_2.s,
            v0.m_2.t,
            v0.m_2.u,
            v0.m_2.k,
            v0.m_2.l,
            v0.m_2.d,
            v0.m_2.e,
            v0.m_2.n,
            v0.m_2.o,
            v0.m_2.f,
            v0.m_2.g,
            v0.m_2.w,
            v0.m_2.x,
            v0.m_2.i,
            v0.m_2.j
    );

    // The last argument is the mask of parameters left at their defaults.
    public static final androidx.compose.material3.ColorScheme darkColors = i1_2.e(
            c0_2.e(4292438337L),
            u_2.e,
            c0_2.e(4294501593L),
            c0_2.e(4290269744L),
            c0_2.e(4291335711L),
            u_2.e,
            c0_2.e(4294698658L),
            c0_2.e(4279967547L),
            c0_2.e(4283071577L),
            u_2.e,
            c0_2.e(4292667357L),
            c0_2.e(4283071577L),
            c0_2.e(4294703345L),
            c0_2.e(4279967547L),
            c0_2.e(4294967295L),
            c0_2.e(4279967547L),
            c0_2.e(4294439914L),
            c0_2.e(4283057464L),
            c0_2.e(4279967547L),
            c0_2.e(4294703345L),
            c0_2.e(4290269744L),
            u_2.e,
            c0_2.e(4294501593L),
            c0_2.e(4290269744L),
            c0_2.e(4293452241L),
            c0_2.e(4293979102L),
            -267911152
    );

    /**
     * themedSurface provides belteDexColors through this holder.
     */
    public static final ProvidableCompositionLocal colorTokens = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new SingletonFactory(2));

    // Color lists built during initialization; their results are not kept.
    static {
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4292438337L)), u_2.box(c0_2.e(4294296898L))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4294501593L)), u_2.box(c0_2.e(4294698658L))});
        r_2.A(s9.n_2.K(new Object[]{u_2.box(c0_2.e(4292438337L)), u_2.box(c0_2.e(4291335711L)), u_2.box(c0_2.e(4290269744L))}));
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4292667357L)), u_2.box(c0_2.e(4283071577L))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4294296898L)), u_2.box(c0_2.e(4292438337L))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4294296898L)), u_2.box(c0_2.e(4293433982L))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4282595530L)), u_2.box(c0_2.e(4278630100L))});
        r_2.A(s9.n_2.K(new Object[]{u_2.box(u_2.c(u_2.e, 0.95f)), u_2.box(u_2.c(u_2.e, 0.85f))}));
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4292438337L)), u_2.box(c0_2.e(4290269744L))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4294296898L)), u_2.box(c0_2.e(4292438337L))});
        s9.n_2.K(new Object[]{u_2.box(u_2.c(c0_2.e(4292438337L), 0.3f)), u_2.box(u_2.c(c0_2.e(4294296898L), 0.3f))});
        s9.n_2.K(new Object[]{u_2.box(c0_2.e(4292438337L)), u_2.box(c0_2.e(4294296898L))});
    }

    /**
     * Builds the token set used when the dark flag is false, ending with false. Many of its colors
     * match entries in darkColors, so editing one palette without the other makes them diverge.
     */
    public static final BelteDexColors defaultTokens() {
        return new BelteDexColors(c0_2.e(4294703345L), c0_2.e(4294967295L),
                c0_2.e(4294439914L), c0_2.e(4294967295L), c0_2.e(4293452241L),
                c0_2.e(4293979102L), c0_2.e(4279967547L), c0_2.e(4283057464L),
                c0_2.e(4285426012L), c0_2.e(4292438337L), c0_2.e(4290269744L),
                c0_2.e(4294501593L), c0_2.e(4294296898L), c0_2.e(4291335711L),
                c0_2.e(4294698658L), c0_2.e(4283071577L), c0_2.e(4292667357L),
                c0_2.e(4291335711L), c0_2.e(4294898631L), c0_2.e(4290269744L),
                c0_2.e(4294501593L), c0_2.e(4282595530L), c0_2.e(4293849343L),
                c0_2.e(4292438337L), false);
    }
}
