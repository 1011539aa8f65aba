/*
 * A single ea.a_2 whose no-argument invoke does one of many jobs, chosen by the int given at
 * construction. Cases 0 to 2 return w0.r_2.B of null or false. Cases 3 to 14 build a new store
 * from AppScreens.createSessionRepository(), and some also receive the student model or learner
 * profile store. Case 15 removes two token keys from SessionManager.prefs, case 16 looks up an
 * access token, and cases 19 and 20 switch crash uploads off. Cases 25 to 27 throw, and case 28
 * and the default build serializers.
 */
package app.quiz;

import android.content.SharedPreferences;

import app.navigation.routes.AppScreens;
import app.session.CrashReporter;
import app.session.SessionManager;
import com.beltedex.shared.store.AskQuestionStore;
import com.beltedex.shared.store.VallaVikStore;
import com.beltedex.shared.store.ChallengeStore;
import com.beltedex.shared.store.CompeteStore;
import com.beltedex.shared.store.DiagnosticStore;
import com.beltedex.shared.store.LearnerProfileStore;
import com.beltedex.shared.store.OnboardingWizardStore;
import com.beltedex.shared.store.PredictionStore;
import com.beltedex.shared.store.CalsaLiaStore;
import com.beltedex.shared.store.SmartRecommendationsStore;
import com.beltedex.shared.store.StudentModelStore;
import com.beltedex.shared.store.TutorChatStore;
import com.beltedex.shared.util.TokenRegistry;

import java.lang.annotation.Annotation;

import peltetro.model.AnimType;
import peltetro.model.AnnoClearAll;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class StoreFactory implements ea.a_2 {
    public final int iterator;

    public StoreFactory(int iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each invoke runs its case again, so cases 3 to 14 yield a
        // distinct store instance on every call.
        switch (iterator) {
            case 0:
                // Cases 0 to 2 call w0.r_2.B afresh on each invoke; cases 1 and 2 behave the same.
                return w0.r_2.B(null);
            case 1:
                return w0.r_2.B(Boolean.FALSE);
            case 2:
                return w0.r_2.B(Boolean.FALSE);
            case 3:
                return new VallaVikStore(AppScreens.createSessionRepository());
            case 4:
                return new AskQuestionStore(AppScreens.createSessionRepository());
            case 5:
                return new CompeteStore(AppScreens.createSessionRepository());
            case 6:
                return new StudentModelStore(AppScreens.createSessionRepository());
            case 7:
                return new CalsaLiaStore(AppScreens.createSessionRepository(), AppScreens.getStudentModelStore());
            case 8:
                return new PredictionStore(AppScreens.createSessionRepository(), AppScreens.getStudentModelStore());
            case 9:
                return new DiagnosticStore(AppScreens.createSessionRepository(), AppScreens.getStudentModelStore());
            case 10:
                return new ChallengeStore(AppScreens.createSessionRepository());
            case 11:
                return new TutorChatStore(AppScreens.createSessionRepository());
            case 12:
                return new LearnerProfileStore(AppScreens.createSessionRepository());
            case 13:
                // Unlike cases 7 to 9, which call AppScreens.getStudentModelStore(), this case
                // takes its second argument from getLearnerProfileLazy().getValue(), cast to
                // LearnerProfileStore.
                return new OnboardingWizardStore(AppScreens.createSessionRepository(), (LearnerProfileStore) AppScreens.INSTANCE.getLearnerProfileLazy().getValue());
            case 14:
                return new SmartRecommendationsStore(AppScreens.createSessionRepository());
            case 15:
                {
                    // Drops the stored access and refresh tokens.
                    SharedPreferences preferences = SessionManager.prefs;
                    // Each step is null-checked, so a missing preferences object or editor leaves
                    // storage untouched; both removals go into one editor, and apply() commits
                    // them together without blocking the caller.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor withoutAccess = editor.remove("access_token");
                            if (withoutAccess != null) {
                                SharedPreferences.Editor withoutRefresh = withoutAccess.remove("refresh_token");
                                if (withoutRefresh != null) {
                                    withoutRefresh.apply();
                                }
                            }
                        }
                    }
                    return r9.z_2.a;
                }
            case 16:
                {
                    String accessToken = TokenRegistry.INSTANCE.getAccessToken();
                    // Returns AppScreens.accessToken when ma.q_2.a1 returns true for the
                    // registry's token; otherwise the registry's token itself is returned.
                    return ma.q_2.a1(accessToken) ? AppScreens.accessToken : accessToken;
                }
            case 17:
                {
                    String currentToken = AppScreens.accessToken;
                    return r9.z_2.a;
                }
            case 18:
                // Returns the existing f2.f_2.a_3 value rather than building one.
                return f2.f_2.a_3;
            case 19:
                {
                    CrashReporter crashReporter = CrashReporter.INSTANCE;
                    // Cases 19 and 20 do the same thing: both set the uploadEnabled value to false
                    // and return r9.z_2.a.
                    CrashReporter.INSTANCE.getUploadEnabled().setValue(Boolean.FALSE);
                    return r9.z_2.a;
                }
            case 20:
                {
                    CrashReporter crashReporter2 = CrashReporter.INSTANCE;
                    CrashReporter.INSTANCE.getUploadEnabled().setValue(Boolean.FALSE);
                    return r9.z_2.a;
                }
            case 21:
                {
                    ProvidableCompositionLocal local = j1.f_2.a;
                    return null;
                }
            case 22:
                {
                    ProvidableCompositionLocal local = j1.h_2.a;
                    return null;
                }
            case 23:
                {
                    ProvidableCompositionLocal local = j4.a_2.a;
                    return null;
                }
            case 24:
                {
                    ProvidableCompositionLocal local = k0.f_2.a;
                    return null;
                }
            case 25:
                // Cases 25 to 27 throw IllegalStateException on every call, so a caller that picks
                // these variants never gets a value back.
                throw new IllegalStateException("replay engine never opens a WebSocket");
            case 26:
                throw new IllegalStateException("replay engine never owns platform audio");
            case 27:
                throw new IllegalStateException("replay engine never captures the mic");
            case 28:
                // Hands cb.o0_2.d a qualified type name, AnimType.values(), six lowercase names
                // and six null annotation entries, all in the order given; a new result is built
                // on every call.
                return cb.o0_2.d("com.beltedex.shared.peltetro.model.AnimType", AnimType.values(), new String[]{"fade_in", "smooth", "fast", "cut", "draw", "crossfade"}, new Annotation[][]{null, null, null, null, null, null});
            default:
                // Every other value, including negative ones, returns a new ObjectSerializer for
                // "anno.clear_all".
                return new kotlinx.serialization.internal.ObjectSerializer("anno.clear_all", AnnoClearAll.INSTANCE, new Annotation[0]);
        }
    }
}
