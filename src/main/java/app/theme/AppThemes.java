/*
 * Holds three prebuilt ScanRepository instances (light, dark and high contrast) and two static
 * composition locals whose defaults come from SingletonFactory ids 0 and 1. All three instances go
 * through the same positional constructor, so their arguments line up column by column.
 */
package app.theme;

import l4.r_2;

import r1.c0_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import z2.u_2;

public abstract class AppThemes {

	/**
	 * Light passes true for both flags, 1.0F for the float and three colours in its list; dark and
	 * high contrast pass false, false, a lower float and two colours.
	 */
	public static final ScanRepository lightTheme = new ScanRepository(f2.f_2.T(26), f2.f_2.T(20), f2.f_2.T(16), f2.f_2.T(13), u_2.t, 24, 20, 16, c0.e_2.b(20.0F), c0.e_2.a(), 20, 18, 24, 14, 56, 56, true, true, 1.0F, c0_2.e(4292438337L), c0_2.e(4294296898L), r_2.v(s9.n_2.K(new Object[]{
		r1.u_2.box(c0_2.e(4294296898L)),
		r1.u_2.box(c0_2.e(4292438337L)),
		r1.u_2.box(c0_2.e(4290269744L)),
	})));

	public static final ScanRepository darkTheme = new ScanRepository(f2.f_2.T(22), f2.f_2.T(17), f2.f_2.T(14), f2.f_2.T(12), u_2.s, 16, 12, 8, c0.e_2.b(14.0F), c0.e_2.a(), 16, 14, 18, 10, 48, 48, false, false, 0.5F, c0_2.e(4292438337L), c0_2.e(4294296898L), r_2.v(s9.n_2.K(new Object[]{
		r1.u_2.box(c0_2.e(4292438337L)),
		r1.u_2.box(c0_2.e(4294296898L)),
	})));

	/**
	 * Only high contrast passes c0.e_2.b(6.0F) as the second shape instead of c0.e_2.a().
	 */
	public static final ScanRepository highContrastTheme = new ScanRepository(f2.f_2.T(18), f2.f_2.T(15), f2.f_2.T(13), f2.f_2.T(11), u_2.r, 10, 8, 6, c0.e_2.b(8.0F), c0.e_2.b(6.0F), 12, 12, 14, 8, 48, 44, false, false, 0.2F, c0_2.e(4279967547L), c0_2.e(4292438337L), r_2.v(s9.n_2.K(new Object[]{
		r1.u_2.box(c0_2.e(4279967547L)),
		r1.u_2.box(c0_2.e(4283057464L)),
	})));

	/** Composition local holding the active theme; defaults to darkTheme. */
	public final static ProvidableCompositionLocal localColorsProvider = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new SingletonFactory(0));
	/** Composition local holding the active mood style; defaults to FOCUSED. */
	public final static ProvidableCompositionLocal localFocusProvider = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new SingletonFactory(1));
}
