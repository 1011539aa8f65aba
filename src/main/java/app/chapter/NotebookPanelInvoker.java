/*
 * Captures every argument of SessionScreenKt.SessionContent, twenty-two values plus two ints, and
 * re-issues that same call whenever it is invoked with a Composer. Before the call, each stored
 * int goes through w0.r_2.L. The first has bit 0 set beforehand and the second goes in as given,
 * so the two ints reaching SessionContent depend only on what was given at construction.
 */
package app.chapter;

import app.session.ui.SessionViewModel;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.NotebookStore;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public final class NotebookPanelInvoker implements ea.e_2 {
    public final SessionViewModel $viewModel;
    public final NotebookStore.NotebookState $notebookState;
    public final McDisplay $display;
    public final State $enabledState;
    public final float $normalizedValue;
    public final ea.a_2 $onDismiss;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $showOptionsMenu;
    public final boolean $showLanguageSelector;
    public final boolean $announceReady;
    public final ea.c_2 $onValueChange;
    public final boolean $showHelpDialog;
    public final float $startFraction;
    public final float $endFraction;
    public final boolean $showSettings;
    public final ea.a_2 $onOpenSettings;
    public final ea.c_2 $onSortChange;
    public final ea.e_2 $header;
    public final ea.e_2 $footer;
    public final ea.e_2 $overlay;
    public final ea.f_2 $itemContent;
    public final ea.f_2 $sectionContent;
    /**
     * Kept as given; invoke sets bit 0 on it before it goes through w0.r_2.L.
     */
    public final int $$changed;
    /**
     * Passes through w0.r_2.L without any change to its bits.
     */
    public final int $$changed1;

    /**
     * Values are stored in the order they are later passed. Adding a parameter to SessionContent
     * means adding a field here and placing it at the matching spot in invoke.
     */
    public NotebookPanelInvoker(SessionViewModel sessionViewModel, NotebookStore.NotebookState notebookState, McDisplay mcDisplay, State enabledState, float f, ea.a_2 function0, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, boolean z3, ea.c_2 function1, boolean z4, float f2, float f3, boolean z5, ea.a_2 function02, ea.c_2 function12, ea.e_2 function2, ea.e_2 function22, ea.e_2 function23, ea.f_2 function3, ea.f_2 function32, int i, int i2) {
        this.$viewModel = sessionViewModel;
        this.$notebookState = notebookState;
        this.$display = mcDisplay;
        this.$enabledState = enabledState;
        this.$normalizedValue = f;
        this.$onDismiss = function0;
        this.$modifier = modifier;
        this.$showOptionsMenu = z;
        this.$showLanguageSelector = z2;
        this.$announceReady = z3;
        this.$onValueChange = function1;
        this.$showHelpDialog = z4;
        this.$startFraction = f2;
        this.$endFraction = f3;
        this.$showSettings = z5;
        this.$onOpenSettings = function02;
        this.$onSortChange = function12;
        this.$header = function2;
        this.$footer = function22;
        this.$overlay = function23;
        this.$itemContent = function3;
        this.$sectionContent = function32;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a $$changed of 6 becomes 7, while a $$changed1 of 0 stays 0, before each is
        // given to w0.r_2.L.
        int compositeKey = w0.r_2.L(this.$$changed | 1);
        int compositeKey2 = w0.r_2.L(this.$$changed1);
        // The Composer and the two derived ints go last, after the twenty-two stored values, in
        // the same order as the fields.
        SessionScreenKt.SessionContent(this.$viewModel, this.$notebookState, this.$display, this.$enabledState, this.$normalizedValue, this.$onDismiss, this.$modifier, this.$showOptionsMenu, this.$showLanguageSelector, this.$announceReady, this.$onValueChange, this.$showHelpDialog, this.$startFraction, this.$endFraction, this.$showSettings, this.$onOpenSettings, this.$onSortChange, this.$header, this.$footer, this.$overlay, this.$itemContent, this.$sectionContent, composer, compositeKey, compositeKey2);
        return r9.z_2.a;
    }
}
