/*
 * Adapts a Kotlin no-argument function to a View click listener: each click invokes the stored
 * action once, whatever view was clicked.
 */
package app.tts2;

import android.view.View;

import com.beltedex.android.ui.test.TtsTestActivity;

import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final Function0 action;

    public InvokeOnClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = TtsTestActivity.IDLE;
        this.action.invoke();
    }
}
