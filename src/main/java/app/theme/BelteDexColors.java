/*
 * Holds an immutable palette of packed colour longs plus an isDark flag, with equals, hashCode and
 * toString written out by hand over the fields. The caller supplies twenty-four colours and the
 * flag. The four subject colours and six fixed accents get the same constants in every instance,
 * and box is copied from border. Colours are compared with u_2.d, hashed through y_2.e and printed
 * through u_2.j. A new field needs an entry in each of those three methods, and hashCode must
 * never read a field that equals ignores, or equal palettes could hash differently.
 */
package app.theme;

import app.navigation.routes.y_2;

import r1.c0_2;
import r1.u_2;

import v.h0_2;

/**
 * BelteDex color system — semantic tokens covering backgrounds,
 * surfaces, text, accents, feedback states, and subject colors.
 */
public final class BelteDexColors {

	public final long background;
	public final long surface;
	public final long surfaceVariant;
	public final long card;
	public final long border;
	/** The unchecked box's colour of a checkbox drawn in this palette: its border colour. */
	public final long box;
	public final long divider;
	public final long textPrimary;
	public final long textSecondary;
	public final long textTertiary;
	public final long primary;
	public final long primaryHover;
	public final long primarySoft;
	public final long accent;
	public final long accentHover;
	public final long accentSoft;
	public final long success;
	public final long successSoft;
	public final long warning;
	public final long warningSoft;
	public final long danger;
	public final long dangerSoft;
	public final long info;
	public final long infoSoft;
	public final long focusRing;
	/**
	 * The subject colours and the accents below are set from constants, so no two palettes ever
	 * differ in them. subjectMath matches accentPurple, and subjectLanguage matches accentPink,
	 * because each pair reads the same constant.
	 */
	public final long subjectMath;
	public final long subjectScience;
	public final long subjectLanguage;
	public final long subjectHumanities;
	public final long accentBlue;
	public final long accentGreen;
	public final long accentAmber;
	public final long accentRed;
	public final long accentPurple;
	public final long accentPink;
	/**
	 * Stored as given; the constructor derives no colour from it.
	 */
	public final boolean isDark;

	/**
	 * Every colour parameter is a long, so the compiler cannot catch two swapped arguments.
	 * Callers must keep this exact positional order, and no parameter exists for box or for the
	 * ten fixed colours.
	 */
	public BelteDexColors(long background, long surface, long surfaceVariant, long card, long border, long divider, long textPrimary, long textSecondary, long textTertiary, long primary, long primaryHover, long primarySoft, long accent, long accentHover, long accentSoft, long success, long successSoft, long warning, long warningSoft, long danger, long dangerSoft, long info, long infoSoft, long focusRing, boolean isDark) {
		// Subject and fixed accent colors are the same for every palette
		long isClassLiteral = c0_2.e(4287323382L);
		long mechanics_mechanics = c0_2.e(4278630100L);
		long semantic = c0_2.e(4293675161L);
		long idempotentPass = c0_2.e(4294538006L);
		// accentBlue's constant and accentAmber's constant are also the colours in AppThemes'
		// light and dark lists.
		long androidBluetooth = c0_2.e(4292438337L);
		long material = c0_2.e(4283071577L);
		long copyField = c0_2.e(4294296898L);
		long emptyList = c0_2.e(4290269744L);
		long currentBranch = c0_2.e(4287323382L);
		long unwrapSeedParams = c0_2.e(4293675161L);
		this.background = background;
		this.surface = surface;
		this.surfaceVariant = surfaceVariant;
		this.card = card;
		this.border = border;
		// box has no parameter of its own and always equals border. equals, hashCode and toString
		// all leave it out, which is consistent because box can never differ once border matches.
		this.box = border;
		this.divider = divider;
		this.textPrimary = textPrimary;
		this.textSecondary = textSecondary;
		this.textTertiary = textTertiary;
		this.primary = primary;
		this.primaryHover = primaryHover;
		this.primarySoft = primarySoft;
		this.accent = accent;
		this.accentHover = accentHover;
		this.accentSoft = accentSoft;
		this.success = success;
		this.successSoft = successSoft;
		this.warning = warning;
		this.warningSoft = warningSoft;
		this.danger = danger;
		this.dangerSoft = dangerSoft;
		this.info = info;
		this.infoSoft = infoSoft;
		this.focusRing = focusRing;
		this.subjectMath = isClassLiteral;
		this.subjectScience = mechanics_mechanics;
		this.subjectLanguage = semantic;
		this.subjectHumanities = idempotentPass;
		this.accentBlue = androidBluetooth;
		this.accentGreen = material;
		this.accentAmber = copyField;
		this.accentRed = emptyList;
		this.accentPurple = currentBranch;
		this.accentPink = unwrapSeedParams;
		this.isDark = isDark;
	}

	/**
	 * The getter name differs from the field it reads, which is infoSoft.
	 */
	public final long getBackgroundColorInfoSoft() {
		return this.infoSoft;
	}

	public final long getPrimary() {
		return this.primary;
	}

	public final long getSuccessSoft() {
		return this.successSoft;
	}

	public final long getTextSecondary() {
		return this.textSecondary;
	}

	public final long getTextTertiary() {
		return this.textTertiary;
	}

	@Override
	public final boolean equals(Object other) {
		// If the two references are the same, the result is true at once. Otherwise the other
		// object must be a BelteDexColors with every listed colour equal under u_2.d and the same
		// isDark. null or any other type falls through to false.
		if (this != other) {
			if (other instanceof BelteDexColors) {
				BelteDexColors belteDexColors = (BelteDexColors) other;
				if (u_2.d(this.background, belteDexColors.background) && u_2.d(this.surface, belteDexColors.surface) && u_2.d(this.surfaceVariant, belteDexColors.surfaceVariant) && u_2.d(this.card, belteDexColors.card) && u_2.d(this.border, belteDexColors.border) && u_2.d(this.divider, belteDexColors.divider) && u_2.d(this.textPrimary, belteDexColors.textPrimary) && u_2.d(this.textSecondary, belteDexColors.textSecondary) && u_2.d(this.textTertiary, belteDexColors.textTertiary) && u_2.d(this.primary, belteDexColors.primary) && u_2.d(this.primaryHover, belteDexColors.primaryHover) && u_2.d(this.primarySoft, belteDexColors.primarySoft) && u_2.d(this.accent, belteDexColors.accent) && u_2.d(this.accentHover, belteDexColors.accentHover) && u_2.d(this.accentSoft, belteDexColors.accentSoft) && u_2.d(this.success, belteDexColors.success) && u_2.d(this.successSoft, belteDexColors.successSoft) && u_2.d(this.warning, belteDexColors.warning) && u_2.d(this.warningSoft, belteDexColors.warningSoft) && u_2.d(this.danger, belteDexColors.danger) && u_2.d(this.dangerSoft, belteDexColors.dangerSoft) && u_2.d(this.info, belteDexColors.info) && u_2.d(this.infoSoft, belteDexColors.infoSoft) && u_2.d(this.focusRing, belteDexColors.focusRing) && u_2.d(this.subjectMath, belteDexColors.subjectMath) && u_2.d(this.subjectScience, belteDexColors.subjectScience) && u_2.d(this.subjectLanguage, belteDexColors.subjectLanguage) && u_2.d(this.subjectHumanities, belteDexColors.subjectHumanities) && u_2.d(this.accentBlue, belteDexColors.accentBlue) && u_2.d(this.accentGreen, belteDexColors.accentGreen) && u_2.d(this.accentAmber, belteDexColors.accentAmber) && u_2.d(this.accentRed, belteDexColors.accentRed) && u_2.d(this.accentPurple, belteDexColors.accentPurple) && u_2.d(this.accentPink, belteDexColors.accentPink) && this.isDark == belteDexColors.isDark) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hashSeed = u_2.n;
		// Long.hashCode(background) times 31 seeds the chain; with a background hash of 1, the
		// seed is 31. Each y_2.e call then takes one more colour, the running result and 31, in
		// field order, so reordering these lines changes every hash value.
		int result = Long.hashCode(this.background) * 31;
		int result2 = y_2.e(this.surface, result, 31);
		int result3 = y_2.e(this.surfaceVariant, result2, 31);
		int result4 = y_2.e(this.card, result3, 31);
		int result5 = y_2.e(this.border, result4, 31);
		int result6 = y_2.e(this.divider, result5, 31);
		int result7 = y_2.e(this.textPrimary, result6, 31);
		int result8 = y_2.e(this.textSecondary, result7, 31);
		int result9 = y_2.e(this.textTertiary, result8, 31);
		int result10 = y_2.e(this.primary, result9, 31);
		int result11 = y_2.e(this.primaryHover, result10, 31);
		int result12 = y_2.e(this.primarySoft, result11, 31);
		int result13 = y_2.e(this.accent, result12, 31);
		int result14 = y_2.e(this.accentHover, result13, 31);
		int result15 = y_2.e(this.accentSoft, result14, 31);
		int result16 = y_2.e(this.success, result15, 31);
		int result17 = y_2.e(this.successSoft, result16, 31);
		int result18 = y_2.e(this.warning, result17, 31);
		int result19 = y_2.e(this.warningSoft, result18, 31);
		int result20 = y_2.e(this.danger, result19, 31);
		int result21 = y_2.e(this.dangerSoft, result20, 31);
		int result22 = y_2.e(this.info, result21, 31);
		int result23 = y_2.e(this.infoSoft, result22, 31);
		int result24 = y_2.e(this.focusRing, result23, 31);
		int result25 = y_2.e(this.subjectMath, result24, 31);
		int result26 = y_2.e(this.subjectScience, result25, 31);
		int result27 = y_2.e(this.subjectLanguage, result26, 31);
		int result28 = y_2.e(this.subjectHumanities, result27, 31);
		int result29 = y_2.e(this.accentBlue, result28, 31);
		int result30 = y_2.e(this.accentGreen, result29, 31);
		int result31 = y_2.e(this.accentAmber, result30, 31);
		int result32 = y_2.e(this.accentRed, result31, 31);
		int result33 = y_2.e(this.accentPurple, result32, 31);
		int result34 = y_2.e(this.accentPink, result33, 31);
		// isDark's hash is added last without a multiply. Boolean.hashCode gives 1231 for true and
		// 1237 for false, so two palettes that differ only in isDark hash exactly 6 apart.
		return Boolean.hashCode(this.isDark) + result34;
	}

	@Override
	public final String toString() {
		// All thirty-four colours are formatted with u_2.j first; the builder calls below only
		// stitch the strings together.
		String string = u_2.j(this.background);
		String string2 = u_2.j(this.surface);
		String string3 = u_2.j(this.surfaceVariant);
		String string4 = u_2.j(this.card);
		String string5 = u_2.j(this.border);
		String string6 = u_2.j(this.divider);
		String string7 = u_2.j(this.textPrimary);
		String string8 = u_2.j(this.textSecondary);
		String string9 = u_2.j(this.textTertiary);
		String string10 = u_2.j(this.primary);
		String string11 = u_2.j(this.primaryHover);
		String string12 = u_2.j(this.primarySoft);
		String string13 = u_2.j(this.accent);
		String string14 = u_2.j(this.accentHover);
		String string15 = u_2.j(this.accentSoft);
		String string16 = u_2.j(this.success);
		String string17 = u_2.j(this.successSoft);
		String string18 = u_2.j(this.warning);
		String string19 = u_2.j(this.warningSoft);
		String string20 = u_2.j(this.danger);
		String string21 = u_2.j(this.dangerSoft);
		String string22 = u_2.j(this.info);
		String string23 = u_2.j(this.infoSoft);
		String string24 = u_2.j(this.focusRing);
		String string25 = u_2.j(this.subjectMath);
		String string26 = u_2.j(this.subjectScience);
		String string27 = u_2.j(this.subjectLanguage);
		String string28 = u_2.j(this.subjectHumanities);
		String string29 = u_2.j(this.accentBlue);
		String string30 = u_2.j(this.accentGreen);
		String string31 = u_2.j(this.accentAmber);
		String string32 = u_2.j(this.accentRed);
		String string33 = u_2.j(this.accentPurple);
		String string34 = u_2.j(this.accentPink);
		// y_2.p opens the builder with two label and value pairs and ends on the third label. Each
		// q0.b_2.x call then appends a value, a label, a value and the next label, so each call's
		// last label names the field whose value opens the following call.
		StringBuilder sb = y_2.p("BelteDexColors(background=", string, ", surface=", string2, ", surfaceVariant=");
		q0.b_2.x(sb, string3, ", card=", string4, ", border=");
		q0.b_2.x(sb, string5, ", divider=", string6, ", textPrimary=");
		q0.b_2.x(sb, string7, ", textSecondary=", string8, ", textTertiary=");
		q0.b_2.x(sb, string9, ", primary=", string10, ", primaryHover=");
		q0.b_2.x(sb, string11, ", primarySoft=", string12, ", accent=");
		q0.b_2.x(sb, string13, ", accentHover=", string14, ", accentSoft=");
		q0.b_2.x(sb, string15, ", success=", string16, ", successSoft=");
		q0.b_2.x(sb, string17, ", warning=", string18, ", warningSoft=");
		q0.b_2.x(sb, string19, ", danger=", string20, ", dangerSoft=");
		q0.b_2.x(sb, string21, ", info=", string22, ", infoSoft=");
		q0.b_2.x(sb, string23, ", focusRing=", string24, ", subjectMath=");
		q0.b_2.x(sb, string25, ", subjectScience=", string26, ", subjectLanguage=");
		q0.b_2.x(sb, string27, ", subjectHumanities=", string28, ", accentBlue=");
		q0.b_2.x(sb, string29, ", accentGreen=", string30, ", accentAmber=");
		q0.b_2.x(sb, string31, ", accentRed=", string32, ", accentPurple=");
		q0.b_2.x(sb, string33, ", accentPink=", string34, ", isDark=");
		// Appends isDark and the closing parenthesis, giving text of the form
		// BelteDexColors(background=..., isDark=...).
		return h0_2.f(sb, this.isDark, ")");
	}
}
