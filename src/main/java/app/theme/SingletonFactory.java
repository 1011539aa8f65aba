/*
 * Packs many zero-argument providers into one class: id picks a case in invoke, and each case
 * returns one value or object. AppThemes uses ids 0 and 1 as its composition-local defaults, which
 * yield darkTheme and MoodStyle.FOCUSED. Some cases create a fresh object or read the clock on
 * each call, while others hand back shared constants.
 */
package app.theme;

import learn.GradeRange;
import app.learn.MoodStyle;

import app.tutor.ui.MotionSettings;

import cb.o0_2;

import coil.ImageLoader;

import com.beltedex.shared.util.WsConnection;
import com.beltedex.shared.voice.ConnectionHealthMonitor;
import com.beltedex.shared.voice.McFunnelTracker;
import com.beltedex.shared.voice.StallChipTracker;
import com.beltedex.shared.voice.UiTelemetry;
import com.beltedex.shared.voice.VoiceSessionManager;

import app.ui2.w_2;

import app.serial.q_2;
import app.serial.s_2;
import app.serial.u_2;
import app.serial.v_2;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import r1.c0_2;
import r1.u0_2;

import r9.z_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import w0.r_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SingletonFactory implements ea.a_2 {
	/**
	 * Fixed at construction, so one instance always answers from the same case.
	 */
	public final int id;

	public SingletonFactory(int i) {
		this.id = i;
	}

	@Override
	public final Object invoke() {
		switch (this.id)
		{
			case 0:
				return AppThemes.darkTheme;
			case 1:
				return MoodStyle.FOCUSED;
			case 2:
				return AppTheme.defaultTokens();
			case 3:
				return z_2.a;
			case 4:
				{
					ProvidableCompositionLocal local = MotionSettings.reducedMotionLocal;
					return Boolean.FALSE;
				}
			case 5:
				return ImageLoader.Builder.a();
			// Ids 6 and 12 both create a platform web socket. Ids 7, 8, 10 and 11 all read the
			// current time at each call rather than at construction.
			case 6:
				return com.beltedex.shared.util.Platform_androidKt.createPlatformWebSocket();
			case 7:
				return com.beltedex.shared.util.PlatformFacades.currentTimeMillis();
			case 8:
				return com.beltedex.shared.util.PlatformFacades.currentTimeMillis();
			case 9:
				return "inline";
			case 10:
				return com.beltedex.shared.util.PlatformFacades.currentTimeMillis();
			case 11:
				return com.beltedex.shared.util.PlatformFacades.currentTimeMillis();
			case 12:
				return com.beltedex.shared.util.Platform_androidKt.createPlatformWebSocket();
			case 13:
				return com.beltedex.shared.util.Platform_androidKt.createPlatformAudioPlayer();
			case 14:
				return com.beltedex.shared.util.Platform_androidKt.createPlatformMicCapture();
			case 15:
				return u0_2.of(c0_2.c(1308617531));
			case 16:
				{
					ProvidableCompositionLocal local = w_2.a;
					return null;
				}
			case 17:
				return i3.j_2.box(0L);
			// Ids 17 and 18 both box 0L through i3.j_2.
			case 18:
				return i3.j_2.box(0L);
			case 19:
				return v_2.b;
			case 20:
				return s_2.b;
			case 21:
				return q_2.b;
			case 22:
				return u_2.b;
			case 23:
				return db.e_2.b;
			case 24:
				{
					ProvidableCompositionLocal local = f1.b_2.a;
					return f1.a_2.i;
				}
			case 25:
				// Id 25 has no value to give: any caller reaching it gets an IllegalStateException
				// instead.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 26:
				// Passes o0_2.d the qualified type name, every GradeRange constant, five name
				// strings and five null annotation slots, and repeats the call each time.
				return o0_2.d("com.beltedex.shared.model.GradeRange", GradeRange.values(),
						new String[]{"k_2", "g3_5", "g6_8", "g9_10", "g11_12"},
						new Annotation[][]{null, null, null, null, null});
			case 27:
				// Wraps a new LinkedHashMap on every call, so no two invocations share a map.
				return new h1.e_2(new LinkedHashMap<>());
			case 28:
				{
					ProvidableCompositionLocal local = androidx.compose.runtime.saveable.SaveableStateRegistryKt.getLocalSaveableStateRegistry();
					return null;
				}
			default:
				// Any id without a case, including negative ids, ends here.
				return r_2.B("");
		}
	}
}
