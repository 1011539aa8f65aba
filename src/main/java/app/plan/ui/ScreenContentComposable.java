/*
 * Forwards ten stored callbacks, an int and a Modifier to AssessmentScreens.HomeContent when
 * invoke is called. It casts the first argument to Composer, ignores the second, and passes
 * w0.r_2.L(1) as the last argument.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import androidx.compose.runtime.Composer;

public final class ScreenContentComposable implements ea.e_2 {
    /**
     * Passed as HomeContent's first argument, ahead of every callback.
     */
    public final int $expected$iv;
    public final ea.a_2 val$actionButton;
    public final ea.a_2 val$bondPacket;
    public final ea.a_2 val$ctxInternal;
    public final ea.a_2 val$descpriptor;
    public final ea.a_2 val$expanded$delegate;
    public final ea.a_2 val$primaryAction;
    public final ea.c_2 val$profileReference;
    public final androidx.compose.ui.Modifier val$rowModifier;
    public final ea.a_2 val$settings;
    public final ea.a_2 val$throwable;

    /**
     * The trailing int i2 is not stored. Only the first int reaches HomeContent.
     */
    public ScreenContentComposable(int i, ea.c_2 function1, ea.a_2 function0, ea.a_2 function02, ea.a_2 function03, ea.a_2 function04, ea.a_2 function05, ea.a_2 function06, ea.a_2 function07, ea.a_2 function08, androidx.compose.ui.Modifier modifier, int i2) {
        this.$expected$iv = i;
        this.val$profileReference = function1;
        this.val$actionButton = function0;
        this.val$primaryAction = function02;
        this.val$bondPacket = function03;
        this.val$descpriptor = function04;
        this.val$settings = function05;
        this.val$ctxInternal = function06;
        this.val$expanded$delegate = function07;
        this.val$throwable = function08;
        this.val$rowModifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = w0.r_2.L(1);
        Composer composer = (Composer) obj;
        // The argument order here must match HomeContent's parameters, because several callbacks
        // share the type ea.a_2 and a swap would still compile.
        AssessmentScreens.HomeContent(this.$expected$iv, this.val$profileReference, this.val$actionButton, this.val$primaryAction, this.val$bondPacket, this.val$descpriptor, this.val$settings, this.val$ctxInternal, this.val$expanded$delegate, this.val$throwable, this.val$rowModifier, composer, i);
        return r9.z_2.a;
    }
}
