/*
 * Holds a text context menu's entries as a list, with a shared empty instance and a multi-line
 * toString.
 */
package text.contextmenu;

import app.audio.task.LogFormat;
import java.util.List;
import strings.JoinUtils;
import collections.EmptyList;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyList.INSTANCE);
    /**
     * Declared as Object but cast to List in toString, so it must hold a List or toString throws.
     */
    public final Object components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        // Components are joined with a newline and tab, so each one prints on its own indented
        // line.
        return LogFormat.concat(')', "TextContextMenuData(components=", JoinUtils.joinToString((List) this.components, "\n\t", null, 56));
    }
}
