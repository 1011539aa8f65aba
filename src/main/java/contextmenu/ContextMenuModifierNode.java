/*
 * Modifier node that holds the current builder state for context menu items.
 */
package contextmenu;

public final class ContextMenuModifierNode extends k2.k_2 implements k2.i_2 {
   public a8.d_2 state;
}
