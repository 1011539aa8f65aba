package app.theme;

import r1.c0_2;
import r1.u_2;

import androidx.compose.material3.ColorScheme;
import t0.i1_2;

import w0.m_2;
import w0.q_2;
import w0.u2_2;

public abstract class SurfaceColorKt {

	public static final int defaultIndex;

	static
	{
		defaultIndex = 0;
		c0_2.e(4280472558L);
	}

	/** Reads the container color from the current color scheme. */
	public static long resolveContainerColor(m_2 composer)
	{
		u2_2 local = i1_2.a;
		return ((androidx.compose.material3.ColorScheme) ((q_2) composer).j(local)).s;
	}

	/** Picks the border color depending on whether the scheme's color matches the base background. */
	public static long resolveBorderColor(m_2 composer)
	{
		u2_2 local = i1_2.a;
		// Same cast rule; the result depends only on whether the scheme's n color equals
		// BaseColors.background.
		return c0_2.e(u_2.d(((androidx.compose.material3.ColorScheme) ((q_2) composer).j(local)).n, BaseColors.background) ? 4285233031L : 4287931320L);
	}
}
