/*
 * Runs one of eight click behaviours, chosen by kind when invoke is called, using the two objects
 * stored at construction. Kinds 0, 2 and 5 write into a MutableState held in payload. Kind 1 opens
 * a document's file URL through an Android view intent. Kinds 3, 4, 6 and the default pass a value
 * to a Kotlin callback. The casts happen only in invoke, so the objects given to a constructor
 * must match what the chosen kind expects.
 */
package app.doubts.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.collections.SetUtils;
import kotlin.Unit;
import app.review.ReviewComponents;
import androidx.compose.runtime.MutableState;
import app.strings.StringUtils;
import com.beltedex.shared.model.Concept;
import com.beltedex.shared.model.LibraryDocument;
import com.beltedex.shared.model.LibraryFolder;
import com.beltedex.shared.model.MistakeEntry;
import com.beltedex.shared.model.Recommendation;
import com.beltedex.shared.repository.CombinedHistoryItem;
import com.beltedex.shared.repository.ScopeSubject;
import java.util.Set;

public final class ClickAction implements ea.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * A target or payload of the wrong type for the kind is not caught here; it fails with a
     * ClassCastException on the first click.
     */
    public ClickAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * The second argument is not stored; the document becomes target and the context becomes
     * payload, which is what kind 1 reads.
     */
    public ClickAction(LibraryDocument libraryDocument, Object contextProvider, Context context) {
        this.kind = 1;
        this.target = libraryDocument;
        this.payload = context;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.payload).setValue(((LibraryFolder) this.target).id);
                return Unit.INSTANCE;
            case 1:
                String str = ((LibraryDocument) this.target).getFileUrl();
                if (str != null) {
                    Context context = (Context) this.payload;
                    // Any failure, such as no installed app being able to view the URL, goes to
                    // wrapFailure and does not escape the click.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        // FLAG_ACTIVITY_NEW_TASK, which Android requires when the context starting
                        // the activity is not an Activity.
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } catch (Throwable th) {
                        ReviewComponents.wrapFailure(th);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.payload;
                // Toggles membership: with state {a, b} and subject b the state becomes {a}, and
                // with subject c it becomes {a, b, c}.
                if (((Set) mutableState.getValue()).contains(((ScopeSubject) this.target).getSubjectId())) {
                    mutableState.setValue(SetUtils.removeElement((Set) mutableState.getValue(), ((ScopeSubject) this.target).getSubjectId()));
                } else {
                    mutableState.setValue(SetUtils.addElement((Set) mutableState.getValue(), ((ScopeSubject) this.target).getSubjectId()));
                }
                return Unit.INSTANCE;
            case 3:
                String str2 = ((MistakeEntry) this.target).getConceptId();
                // A mistake with no concept id makes the click do nothing.
                if (str2 != null) {
                    ((Function1) this.payload).invoke(str2);
                }
                return Unit.INSTANCE;
            // Here the roles swap, as in kind 6: target is the callback and payload is the history
            // item.
            case 4:
                ((Function1) this.target).invoke((CombinedHistoryItem) this.payload);
                return Unit.INSTANCE;
            case 5:
                ((MutableState) this.payload).setValue((String) this.target);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke(((Recommendation) this.payload).getConceptId());
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.target;
                Concept concept = (Concept) this.payload;
                String str3 = concept.getKey();
                // A blank key falls back to the concept id, so the callback gets the key when it
                // has text and the concept id otherwise. Kind 7 and any unknown kind land in this
                // branch.
                if (StringUtils.isBlank(str3)) {
                    str3 = concept.getConceptId();
                }
                function1.invoke(str3);
                return Unit.INSTANCE;
        }
    }
}
