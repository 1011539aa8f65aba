// Stands in for app.ui2.MistakeJournalContinuation, a class into which R8 merged static members of the Compose
// foundation's text field code. showContent(manager, show, composer, changed) is CoreTextField's private
// SelectionToolbarAndHandles (the selection handles and the toolbar of a text field); it is reached by reflection and
// handed on to the library.
package app.ui2;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MistakeJournalContinuation {
    private static Method selectionToolbarAndHandles;

    private MistakeJournalContinuation() {
    }

    public static void showContent(TextFieldSelectionManager manager, boolean show, Composer composer, int changed) {
        try {
            if (selectionToolbarAndHandles == null) {
                Method method = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod(
                        "SelectionToolbarAndHandles", TextFieldSelectionManager.class, boolean.class, Composer.class, int.class);
                method.setAccessible(true);
                selectionToolbarAndHandles = method;
            }
            selectionToolbarAndHandles.invoke(null, manager, show, composer, changed);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
