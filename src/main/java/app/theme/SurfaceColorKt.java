package app.theme;

import r1.c0_2;
import r1.u_2;

import androidx.compose.material3.ColorScheme;
import t0.i1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SurfaceColorKt {

	public static final int defaultIndex;

	/** The theme's stability word, which compiled callers read before they look the colour scheme up: stable, 0. */
	public static final int marker = 0;

	static
	{
		defaultIndex = 0;
		c0_2.e(4280472558L);
	}

	/** The dim (tertiary) text colour of the current theme, as a timestamp line reads it. */
	public static long dimTextColor(Composer composer)
	{
		return ThemeColors.disabledText(composer);
	}

	/** Reads the container color from the current color scheme. */
	public static long resolveContainerColor(Composer composer)
	{
		ProvidableCompositionLocal local = i1_2.a;
		return t0.g1_2.s((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(local));
	}

	/** Picks the border color depending on whether the scheme's color matches the base background. */
	public static long resolveBorderColor(Composer composer)
	{
		ProvidableCompositionLocal local = i1_2.a;
		// Same cast rule; the result depends only on whether the scheme's n color equals
		// BaseColors.background.
		return c0_2.e(u_2.d(t0.g1_2.n((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(local)), BaseColors.background) ? 4285233031L : 4287931320L);
	}
}
