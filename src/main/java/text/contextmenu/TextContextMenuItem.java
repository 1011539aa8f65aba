/*
 * Context-menu entry with a label, an int icon and a click callback, keyed through
 * TextContextMenuEntry.
 */
package text.contextmenu;

import kotlin.jvm.functions.Function1;
import app.audio.task.LogFormat;

public final class TextContextMenuItem extends TextContextMenuEntry {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // onClick is left out of the text, and the label is wrapped in double quotes.
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return LogFormat.appendInt(sb, this.leadingIcon, ')');
    }
}
