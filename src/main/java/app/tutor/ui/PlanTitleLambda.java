/*
 * Emits one of two composable contents chosen by mode, both coloured from the captured AppColors.
 * Mode 0 shows the float in the shared state as a whole percentage. Any other mode reads a
 * PlanRecord from the state and lays out a fixed heading above a subtitle taken from the plan's
 * exam name or code, formatting hyphen- or underscore-separated values word by word.
 */
package app.tutor.ui;

import java.util.ArrayList;
import java.util.Set;

import app.navigation.routes.AppHelpers;
import app.text.WordTransform;
import app.theme.AppColors;
import com.beltedex.shared.repository.PlanRecord;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import z2.FontWeight;
import androidx.compose.runtime.CompositionLocalMap;

public final class PlanTitleLambda implements Function2 {
    public final int mode;
    public final AppColors session;
    public final MutableState state;

    public PlanTitleLambda(AppColors appColors, MutableState mutableState, int i) {
        this.mode = i;
        this.session = appColors;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        AppColors appColors = this.session;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is produced when the low two bits of the flag argument differ from 2 or
                // the composer is not skipping. Otherwise skipToGroupEnd keeps what was emitted
                // before.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The fraction is scaled by 100 and truncated by the int cast, so 0.756 gives
                    // 75 and "75%", and 0.999 gives "99%".
                    t0.la_2.b(AppHelpers.concatIntString((int) (((Number) mutableState.getValue()).floatValue() * 100), "%"), null, appColors.textPrimary, f2.f_2.T(16), null, FontWeight.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // The measure policy, key hash, local map and modifier are gathered before the
                    // node starts, then written into it through w0.r_2 after createNode or
                    // useNode.
                    v.u_2 measurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer2, 0);
                    Composer composerImpl = (Composer) composer2;
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = k1.a_2.c(k1.o_2.a, composer2);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, measurePolicy, composer2);
                    w0.r_2.I(k2.g_2.e, localMap, composer2);
                    w0.r_2.y(composer2, keyHash, k2.g_2.g);
                    w0.r_2.E(composer2, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, materializedModifier, composer2);
                    // Both texts are emitted between startReusableNode and endNode, so they become
                    // children of this node in that order.
                    t0.la_2.b("Edit your plan", null, appColors.textPrimary, 0L, null, FontWeight.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1572870, 0, 262074);
                    // The plan's title, or its slug when the title is blank.
                    PlanRecord plan = (PlanRecord) mutableState.getValue();
                    String raw;
                    if (plan != null) {
                        raw = plan.getExamName();
                        if (raw != null) {
                            if (ma.q_2.a1(raw)) {
                                PlanRecord plan2 = (PlanRecord) mutableState.getValue();
                                if (plan2 != null) {
                                    raw = plan2.getExamCode();
                                } else {
                                    raw = null;
                                }
                            }
                        } else {
                            raw = null;
                        }
                    } else {
                        raw = null;
                    }
                    String str = null;
                    if (raw != null) {
                        str = ma.q_2.v1(raw).toString();
                    }
                    // The subtitle starts empty, so an empty str skips every branch below and is
                    // shown as an empty string.
                    String subtitle = "";
                    if (str == null) {
                        str = "";
                    }
                    // A lowercase '-' or '_' separated value is split into words and joined
                    // through the transform with the known exam codes; anything else is shown as is.
                    formatted: {
                        if (str.length() != 0) {
                            keepAsIs: {
                                // Only values with '-' or '_' are candidates for word formatting.
                                // A single uppercase letter or space anywhere sends the text
                                // straight to the plain assignment through break keepAsIs.
                                if (ma.q_2.P0(str, '-') || ma.q_2.P0(str, '_')) {
                                    for (int i3 = 0; i3 < str.length(); i3++) {
                                        char charAt = str.charAt(i3);
                                        if (Character.isUpperCase(charAt) || charAt == ' ') {
                                            break keepAsIs;
                                        }
                                    }
                                    Set examCodes = s9.c0_2.J(new String[]{"cbse", "icse", "isc", "jee", "neet", "cuet",
                                            "sat", "act", "ib", "igcse", "gcse", "ap", "us", "uk", "k12", "upsc", "ssc"});
                                    Iterable parts = ma.q_2.l1(str, new char[]{'-', '_'});
                                    ArrayList words = new ArrayList<>();
                                    for (Object part : parts) {
                                        if (!ma.q_2.a1((String) part)) {
                                            words.add(part);
                                        }
                                    }
                                    // The remaining parts are joined with single spaces, each
                                    // passed through WordTransform with the exam code set, so
                                    // 'neet-ug' becomes its two parts with one space between.
                                    // break formatted then skips the plain assignment.
                                    subtitle = s9.m_2.k0(words, " ", null, null, new WordTransform(examCodes, 27), 30);
                                    break formatted;
                                }
                            }
                            // This line is reached for text without '-' or '_', or for text that
                            // holds an uppercase letter or a space, so 'Neet-UG' is shown
                            // unchanged.
                            subtitle = str;
                        }
                    }
                    t0.la_2.b(subtitle, null, appColors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    // Closes the node opened by startReusableNode, keeping each start paired with
                    // an end.
                    composerImpl.endNode();
                    return unit;
                }
                ((Composer) composer2).skipToGroupEnd();
                return unit;
        }
    }
}
