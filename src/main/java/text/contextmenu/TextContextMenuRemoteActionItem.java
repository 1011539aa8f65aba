/*
 * Context-menu entry that pairs a TextClassification with an int index, keyed through
 * TextContextMenuEntry.
 */
package text.contextmenu;

import android.view.textclassifier.TextClassification;
import app.audio.task.LogFormat;

public final class TextContextMenuRemoteActionItem extends TextContextMenuEntry {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification,
                                           int index) {
        super(key);
        this.textClassification = textClassification;
        // The index is stored as given, and no range check is made here.
        this.index = index;
    }

    @Override
    public final String toString() {
        // The classification is printed through its own toString, so the output depends on that
        // class.
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        sb.append(this.key);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        return LogFormat.appendInt(sb, this.index, ')');
    }
}
