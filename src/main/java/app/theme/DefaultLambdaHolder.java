/*
 * Wraps an IndicatorsKt.Indicator call as a two-argument callback that takes a Composer and an
 * Integer. Both switch branches make the identical call with the stored style, value and modifier
 * and r_2.L(55), so id does not change the result. The constructor's changed argument is not
 * stored.
 */
package app.theme;

import app.ui.IndicatorsKt;

import androidx.compose.ui.Modifier;

import r9.z_2;
import androidx.compose.runtime.Composer;

public final class DefaultLambdaHolder implements ea.e_2
{
	private final int id;
	private final IndicatorStyle style;
	private final float value;
	private final Modifier modifier;

	public DefaultLambdaHolder(IndicatorStyle style, float value, Modifier modifier, int changed, int id)
	{
		this.id = id;
		this.style = style;
		this.value = value;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object obj, Object obj2)
	{
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		switch (this.id)
		{
			case 0:
				{
					int changed = w0.r_2.L(55);
					IndicatorsKt.Indicator(this.style, this.value, this.modifier, composer, changed);
					break;
				}
			default:
				{
					int changed = w0.r_2.L(55);
					IndicatorsKt.Indicator(this.style, this.value, this.modifier, composer, changed);
					break;
				}
		}
		return z_2.a;
	}
}
