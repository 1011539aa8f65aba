/*
 * Packs several two-argument callbacks into one class: kind picks which call invoke makes, while
 * target and enabled carry that call's payload and flag. Each branch casts target to the type its
 * call needs, passes enabled along, and returns z_2.a. Most branches take a Composer and an
 * Integer; kind 3 instead takes a DrawScope and an Offset. The constructors differ only in how
 * they set kind, so kind must match the type stored in target or the cast in invoke fails.
 */
package app.theme;

import app.chapter.SessionScreenKt;

import app.learn.MoodStyle;

import app.practice.ui.AssignmentUiHelpers;
import app.practice.ui.ComposeHelpers;

import app.review.SessionScreens;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import app.session.ContentLambdas;

import app.ui2.MistakeJournalContinuation;

import com.beltedex.shared.voice.LiveMasteryRow;

import r9.z_2;

import androidx.compose.material3.SliderColors;
import androidx.compose.ui.geometry.Offset;

import t0.g8_2;
import t0.m8_2;

import w0.r_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionLambda implements ea.e_2 {
	/**
	 * Values 0 to 5 have their own case; any other value reaches the default branch, which calls
	 * SettingsToggle.
	 */
	public final int kind;
	public final Object target;
	public final boolean enabled;

	/**
	 * Always builds kind 0; the int parameter is not stored.
	 */
	public ActionLambda(MoodStyle moodStyle, boolean bl, int n) {
		this.kind = 0;
		e1.h_2 content = ContentLambdas.FIRST_CONTENT;
		this.target = moodStyle;
		this.enabled = bl;
	}

	/**
	 * Takes kind from the last argument and drops the third.
	 */
	public ActionLambda(Object object, boolean bl, int n, int n2) {
		this.kind = n2;
		this.target = object;
		this.enabled = bl;
	}

	public ActionLambda(SliderColors switchColors, boolean bl) {
		this.kind = 3;
		this.target = switchColors;
		this.enabled = bl;
	}

	/**
	 * Works like the other four-argument constructor with the flag first; kind again comes from
	 * the last argument.
	 */
	public ActionLambda(boolean bl, Object object, int n, int n2) {
		this.kind = n2;
		this.enabled = bl;
		this.target = object;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n = this.kind;
		Unit unit = z_2.a;
		Object object3 = this.target;
		boolean bl = this.enabled;
		switch (n)
		{
			// Casting and dereferencing the Integer means a null or non-Integer second argument
			// throws before the composable is called.
			default:
				ea.c_2 function1 = (ea.c_2) object3;
				Composer composer = (Composer) object;
				((Integer) object2).getClass();
				ComposeHelpers.SettingsToggle(bl, function1, composer, r_2.L(25015));
				return unit;
			case 0:
				MoodStyle moodStyle = (MoodStyle) object3;
				e1.h_2 content = ContentLambdas.FIRST_CONTENT;
				Composer composer6 = (Composer) object;
				((Integer) object2).getClass();
				AppTheme.themedSurface(moodStyle, bl, composer6, r_2.L(385));
				return unit;
			case 1:
				TextFieldSelectionManager sessionConfig = (TextFieldSelectionManager) object3;
				Composer composer7 = (Composer) object;
				((Integer) object2).getClass();
				MistakeJournalContinuation.showContent(sessionConfig, bl, composer7, r_2.L(1));
				return unit;
			case 2:
				String string = (String) object3;
				Composer composer8 = (Composer) object;
				((Integer) object2).getClass();
				SessionScreens.StatusChip(string, bl, composer8, r_2.L(1));
				return unit;
			case 3:
				SliderColors switchColors = (SliderColors) object3;
				androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) object;
				Offset offset = (Offset) object2;
				m8_2 switchDefaults = m8_2.a;
				// The colour comes from g8_2.a with enabled and a fixed true. The radius passed to
				// t1.e_2.s is half of t1.e_2.Y(drawScope, m8_2.b), and the centre is the Offset's
				// packed long.
				long color = g8_2.a(switchColors, bl, true);
				float thumbSize = m8_2.b;
				long center = offset.getPackedValue();
				t1.e_2.s(drawScope, color, t1.e_2.Y(drawScope, thumbSize) / 2.0F, center, null, 120);
				return unit;
			case 4:
				LiveMasteryRow liveMasteryRow = (LiveMasteryRow) object3;
				Composer composer9 = (Composer) object;
				((Integer) object2).getClass();
				AssignmentUiHelpers.masteryRow(liveMasteryRow, bl, composer9, r_2.L(49));
				return unit;
			case 5:
				androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object3;
				Composer composer10 = (Composer) object;
				((Integer) object2).getClass();
				SessionScreenKt.SpeakingIndicator(bl, modifier, composer10, r_2.L(1));
				return unit;
		}
	}
}
