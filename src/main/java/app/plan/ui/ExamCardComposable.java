/*
 * Renders one of four small layouts from values captured at construction. Each constructor fixes
 * moz$ape$internal$util$ManifestUtils$ParsingMode, and invoke switches on it. Mode 0 is a
 * selectable exam row. Mode 1 passes a callback, a Modifier, the flag and icon-plus-text content
 * to i7_2.h. Mode 2 is a section label beside a title and subtitle. Mode 3 shows a credit balance
 * with optional buttons. The four Object fields and the one boolean change meaning per mode. Each
 * layout branch opens layout nodes on the Composer and closes them in strict nesting order.
 */
package app.plan.ui;

import app.concept.ui.LessonScreenLambda;
import app.concept.ui.StudyScreenContent;
import app.practice.ui.ComposeHelpers;
import app.theme.AppTypography;
import app.theme.BelteDexColors;
import app.tutor.ui.ButtonSize;
import app.tutor.ui.ButtonVariant;
import app.ui.AbstractBinaryEncoder;

import com.beltedex.shared.repository.PlanRecordExam;

import t0.i7_2;
import t0.la_2;
import t0.m4_2;
import t0.q9;

import v.a2_2;
import v.e1_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ExamCardComposable implements ea.e_2 {
    /**
     * Set only by the constructors: 0, 2, 1 and 3 in declaration order. Any value other than 0 to
     * 2 reaches the credit-balance branch.
     */
    public final int moz$ape$internal$util$ManifestUtils$ParsingMode;
    /**
     * Every branch reads this flag. Mode 0 uses it as the selected state, mode 1 forwards it to
     * i7_2.h, mode 2 uses it to pick the title color and show the chevron, and mode 3 uses it to
     * pick the retry label and captures it into the retry handler.
     */
    public final boolean val$accent$activated;
    /**
     * The Object fields are reused with different types. For example, val$sanitizer is the badge
     * String in mode 0, the content String in mode 1, the section label in mode 2 and the buy-more
     * callback in mode 3, so each cast in invoke is valid only for its own mode.
     */
    public final Object val$bodyProvider;
    public final Object val$bool$bit;
    public final Object val$callback$mex$kt;
    public final Object val$sanitizer;

    /**
     * Mode 0. The badge String may be null, and the row then has no badge. The exam supplies the
     * title, name and date.
     */
    public ExamCardComposable(boolean z, ea.c_2 function1, BelteDexColors belteDexColors, String str, PlanRecordExam planRecordExam) {
        this.moz$ape$internal$util$ManifestUtils$ParsingMode = 0;
        this.val$accent$activated = z;
        this.val$callback$mex$kt = function1;
        this.val$bool$bit = belteDexColors;
        this.val$sanitizer = str;
        this.val$bodyProvider = planRecordExam;
    }

    /**
     * Mode 2. str is the section label, str2 the title and str3 the subtitle.
     */
    public ExamCardComposable(String str, BelteDexColors belteDexColors, boolean z, String str2, String str3) {
        this.moz$ape$internal$util$ManifestUtils$ParsingMode = 2;
        this.val$sanitizer = str;
        this.val$bool$bit = belteDexColors;
        this.val$accent$activated = z;
        this.val$callback$mex$kt = str2;
        this.val$bodyProvider = str3;
    }

    /**
     * Mode 1. The ImageVector and String later become the content drawn by StudyScreenContent.
     */
    public ExamCardComposable(ea.a_2 function0, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.ui.graphics.vector.ImageVector imageVector, String str) {
        this.moz$ape$internal$util$ManifestUtils$ParsingMode = 1;
        this.val$callback$mex$kt = function0;
        this.val$bool$bit = modifier;
        this.val$accent$activated = z;
        this.val$bodyProvider = imageVector;
        this.val$sanitizer = str;
    }

    /**
     * Mode 3. Either callback may be null, which hides its button. A null Integer means the
     * balance could not be loaded.
     */
    public ExamCardComposable(ea.a_2 function0, boolean z, ea.a_2 function02, BelteDexColors belteDexColors, Integer num) {
        this.moz$ape$internal$util$ManifestUtils$ParsingMode = 3;
        this.val$callback$mex$kt = function0;
        this.val$accent$activated = z;
        this.val$sanitizer = function02;
        this.val$bool$bit = belteDexColors;
        this.val$bodyProvider = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag and r9.z_2.a are read once before the switch because every branch uses them and
        // returns r9.z_2.a.
        boolean z = this.val$accent$activated;
        k1.o_2 modifierCompanion = k1.o_2.a;
        Unit unit = r9.z_2.a;
        switch (this.moz$ape$internal$util$ManifestUtils$ParsingMode) {
            case 0:
                {
                    // Selectable exam row: radio button, icon, title with optional date, optional badge.
                    Composer composer = (Composer) obj;
                    // Skips the whole group only when the low two bits of the second argument
                    // equal 2 and the composer reports it may skip. For example, 6 gives 6 & 3 = 2
                    // and can skip, while 7 gives 3 and always renders. Returning early skips all
                    // node creation below.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer skippingComposer = (Composer) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Modifier rowModifier = v.c_2.A(a2_2.e(modifierCompanion, 1.0F), 14, 12);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
                    ea.c_2 onSelect = (ea.c_2) this.val$callback$mex$kt;
                    BelteDexColors colors = (BelteDexColors) this.val$bool$bit;
                    String badge = (String) this.val$sanitizer;
                    PlanRecordExam exam = (PlanRecordExam) this.val$bodyProvider;
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
                    Composer composerImpl = (Composer) composer;
                    // The key hash and the composition locals are read before startReusableNode,
                    // so they describe this call site. They are then written onto the node.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = k1.a_2.c(rowModifier, composer);
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    // On first composition getInserting is true and a new node is built with
                    // nodeConstructor. Otherwise the existing node is reused. This start is closed
                    // by the final endNode of the branch, after the inner column has closed its
                    // own node.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    k2.e_2 setMeasurePolicy = k2.g_2.f;
                    // Applies the measure policy, locals, key hash and modifier to the node in
                    // this order. The same setters are reused for the inner column.
                    w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
                    k2.e_2 setLocalMap = k2.g_2.e;
                    w0.r_2.I(setLocalMap, localMap, composer);
                    Integer keyHashValue = keyHash;
                    k2.e_2 setKeyHash = k2.g_2.g;
                    w0.r_2.y(composer, keyHashValue, setKeyHash);
                    k2.d_2 applyDefaults = k2.g_2.h;
                    w0.r_2.E(composer, applyDefaults);
                    k2.e_2 setModifier = k2.g_2.d;
                    w0.r_2.I(setModifier, rowMaterialized, composer);
                    float radioSize = t0.n0_2.a;
                    long primary = colors.primary;
                    androidx.compose.material3.CheckboxColors radioColors = t0.n0_2.a(primary, colors.box, r1.u_2.e, composer);
                    // The selection control shows z and reports changes to onSelect. Its colors
                    // come from the primary color and colors.box.
                    t0.p0.a(z, onSelect, null, false, radioColors, composer, 0, 44);
                    v.c_2.h(a2_2.s(modifierCompanion, 8), composer);
                    // The icon takes the primary color when the row is selected and the tertiary
                    // text color otherwise.
                    m4_2.b(r0.a_2.u(), null, a2_2.o(modifierCompanion, 20), z ? primary : colors.textTertiary, composer, 432, 0);
                    v.c_2.h(a2_2.s(modifierCompanion, 10), composer);
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 lets the text column take the row's remaining width after the 8
                    // and 10 spacers, which puts any badge at the row's end.
                    e1_2 weight = new e1_2(1.0F, true);
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = k1.a_2.c(weight, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
                    w0.r_2.I(setLocalMap, columnLocalMap, composer);
                    // Does the key-hash and defaults work that the row did with separate calls,
                    // using the column's own key hash.
                    q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyDefaults);
                    w0.r_2.I(setModifier, columnMaterialized, composer);
                    // Falls back to the second name, then to a generic label, when the title is blank.
                    String title = exam.title;
                    String date = exam.date;
                    // When ma.q_2.a1 holds for both the title and getName(), the fixed text "Exam"
                    // is shown.
                    if (ma.q_2.a1(title)) {
                        title = exam.getName();
                        if (ma.q_2.a1(title)) {
                            title = "Exam";
                        }
                    }
                    androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
                    la_2.b(title, null, colors.textPrimary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    // The replace group keeps later slots in place whether or not the date line is
                    // emitted, so a date appearing or vanishing between recompositions does not
                    // disturb the badge group.
                    composerImpl.startReplaceGroup(-1419697294);
                    // A null date emits nothing. Otherwise the date is appended after the fixed
                    // "Exam date · " prefix and drawn in the tertiary color.
                    if (date != null && !ma.q_2.a1(date)) {
                        String dateLine = "Exam date \u00b7 ".concat(date);
                        long dateSize = f2.f_2.T(11);
                        la_2.b(dateLine, null, colors.textTertiary, dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes only the text column. The row stays open so that the badge becomes
                    // its last child.
                    composerImpl.endNode();
                    composerImpl.startReplaceGroup(-1733321453);
                    // A null badge draws nothing. Otherwise q9.a draws a surface colored from the
                    // primary color and 0.12F, holding LessonScreenLambda mode 3 built with the
                    // badge text.
                    if (badge != null) {
                        long badgeColor = r1.u_2.c(primary, 0.12F);
                        q9.a(null, c0.e_2.a(), badgeColor, 0L, 0.0F, 0.0F, null, e1.i_2.c(336258449, new LessonScreenLambda(app.theme.AppColors.of(composer), badge, 3), composer), composer, 12582912, 121);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int flags = ((Number) obj2).intValue();
                    // changed is false only when the low two bits equal 2, and bit 0 is passed as
                    // force. For example, 2 gives changed false with force 0, and shouldExecute
                    // then decides; 3 gives changed true.
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, force)) {
                        ea.a_2 onNavigate = (ea.a_2) this.val$callback$mex$kt;
                        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.val$bool$bit;
                        // StudyScreenContent built with mode 17 receives the stored ImageVector
                        // and String and is handed to i7_2.h as content.
                        e1.h_2 titleContent = e1.i_2.c(-1301085432, new StudyScreenContent(17, (androidx.compose.ui.graphics.vector.ImageVector) this.val$bodyProvider, (String) this.val$sanitizer), composerImpl);
                        i7_2.h(onNavigate, modifier, this.val$accent$activated, null, null, titleContent, composerImpl, 1572864, 56);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Section label followed by a title/subtitle row, with a chevron when highlighted.
                    Composer composer = (Composer) obj;
                    if ((3 & ((Number) obj2).intValue()) == 2) {
                        Composer skippingComposer = (Composer) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
                    String sectionLabel = (String) this.val$sanitizer;
                    BelteDexColors colors = (BelteDexColors) this.val$bool$bit;
                    String title = (String) this.val$callback$mex$kt;
                    String subtitle = (String) this.val$bodyProvider;
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    // The row starts from the plain modifier companion, so, unlike the exam row,
                    // it adds no full width or padding.
                    androidx.compose.ui.Modifier rowMaterialized = k1.a_2.c(modifierCompanion, composer);
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    k2.e_2 setMeasurePolicy = k2.g_2.f;
                    w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
                    k2.e_2 setLocalMap = k2.g_2.e;
                    w0.r_2.I(setLocalMap, localMap, composer);
                    Integer keyHashValue = keyHash;
                    k2.e_2 setKeyHash = k2.g_2.g;
                    w0.r_2.y(composer, keyHashValue, setKeyHash);
                    k2.d_2 applyDefaults = k2.g_2.h;
                    w0.r_2.E(composer, applyDefaults);
                    k2.e_2 setModifier = k2.g_2.d;
                    w0.r_2.I(setModifier, rowMaterialized, composer);
                    ComposeHelpers.SectionLabel(sectionLabel, composer, 0);
                    v.c_2.h(a2_2.s(modifierCompanion, 12), composer);
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    e1_2 weight = new e1_2(1.0F, true);
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = k1.a_2.c(weight, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
                    w0.r_2.I(setLocalMap, columnLocalMap, composer);
                    q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyDefaults);
                    w0.r_2.I(setModifier, columnMaterialized, composer);
                    // The title switches between primary and secondary text colors on z. The
                    // subtitle below it is always tertiary and smaller.
                    la_2.b(title, null, z ? colors.textPrimary : colors.textSecondary, f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    la_2.b(subtitle, null, colors.textTertiary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composerImpl.endNode();
                    // Each branch opens and closes a replace group with its own key, so showing or
                    // hiding the "›" glyph does not shift the slots around it.
                    if (z) {
                        composerImpl.startReplaceGroup(-981273032);
                        la_2.b("›", null, colors.textTertiary, f2.f_2.T(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-981181737);
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the row; the column was already closed before the chevron.
                    composerImpl.endNode();
                    return unit;
                }
            default:
                {
                    // AI credit balance with optional retry and buy-more buttons.
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer skippingComposer = (Composer) composer;
                        if (skippingComposer.getSkipping()) {
                            skippingComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
                    ea.a_2 onRetry = (ea.a_2) this.val$callback$mex$kt;
                    ea.a_2 onBuyMore = (ea.a_2) this.val$sanitizer;
                    BelteDexColors colors = (BelteDexColors) this.val$bool$bit;
                    // May be null, which selects the fallback texts below.
                    Integer balance = (Integer) this.val$bodyProvider;
                    w1_2 rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48);
                    Composer composerImpl = (Composer) composer;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = k1.a_2.c(modifierCompanion, composer);
                    k2.f_2 nodeConstructor = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    k2.e_2 setMeasurePolicy = k2.g_2.f;
                    w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
                    k2.e_2 setLocalMap = k2.g_2.e;
                    w0.r_2.I(setLocalMap, localMap, composer);
                    Integer keyHashValue = keyHash;
                    k2.e_2 setKeyHash = k2.g_2.g;
                    w0.r_2.y(composer, keyHashValue, setKeyHash);
                    k2.d_2 applyDefaults = k2.g_2.h;
                    w0.r_2.E(composer, applyDefaults);
                    k2.e_2 setModifier = k2.g_2.d;
                    w0.r_2.I(setModifier, rowMaterialized, composer);
                    if (!(1.0F > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    e1_2 weight = new e1_2(1.0F, true);
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnMaterialized = k1.a_2.c(weight, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
                    w0.r_2.I(setLocalMap, columnLocalMap, composer);
                    q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyDefaults);
                    w0.r_2.I(setModifier, columnMaterialized, composer);
                    long labelColor = colors.textSecondary;
                    long labelSize = f2.f_2.T(12);
                    androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.r;
                    la_2.b("AI credits", null, labelColor, labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    String balanceText;
                    // A null balance shows "—" over "Couldn't load your balance". For example, 42
                    // shows "42" over "remaining".
                    if (balance == null || (balanceText = balance.toString()) == null) {
                        balanceText = "—";
                    }
                    long balanceColor = colors.textPrimary;
                    androidx.compose.ui.text.font.FontFamily fontFamily = AppTypography.frauncesFamily;
                    la_2.b(balanceText, null, balanceColor, f2.f_2.T(26), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                    la_2.b(balance != null ? "remaining" : "Couldn't load your balance", null, colors.textSecondary, f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composerImpl.endNode();
                    // The retry group emits the retry button only when onRetry is non-null. It
                    // adds the 8-wide spacer only when onBuyMore is also non-null, so the spacer
                    // appears only between two buttons.
                    composerImpl.startReplaceGroup(710490316);
                    if (onRetry != null) {
                        // While z is true the button reads "Retrying…".
                        String retryLabel = z ? "Retrying…" : "Retry";
                        ButtonVariant variant = ButtonVariant.Secondary;
                        ButtonSize size = ButtonSize.Small;
                        composerImpl.startReplaceGroup(710497996);
                        // The click handler is rebuilt only when z or onRetry changed, or when the
                        // remembered slot still holds w0.l_2.a. Otherwise the stored instance is
                        // reused across recompositions. It captures both values through q.f_2 mode
                        // 5.
                        boolean changed = composerImpl.changed(z) | composerImpl.changed(onRetry);
                        Object retryClick = composerImpl.rememberedValue();
                        if (changed || retryClick == w0.l_2.a) {
                            retryClick = new q.f_2(z, onRetry, 5);
                            composerImpl.updateRememberedValue(retryClick);
                        }
                        ea.a_2 onRetryClick = (ea.a_2) retryClick;
                        composerImpl.endReplaceGroup();
                        AbstractBinaryEncoder.drawActionButton(retryLabel, null, variant, size, false, false, null, onRetryClick, composer, 3456, 242);
                        if (onBuyMore != null) {
                            v.c_2.h(a2_2.s(modifierCompanion, 8), composer);
                        }
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(710502680);
                    // The buy-more button does not depend on onRetry and is passed onBuyMore
                    // directly as its click handler.
                    if (onBuyMore != null) {
                        AbstractBinaryEncoder.drawActionButton("Buy more", null, ButtonVariant.Secondary, ButtonSize.Small, false, false, null, onBuyMore, composer, 3462, 242);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the row after any buttons, matching the row start.
                    composerImpl.endNode();
                    return unit;
                }
        }
    }
}
