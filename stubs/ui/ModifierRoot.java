// Stands in for ui.ModifierRoot, a readable name of androidx.compose.ui.Modifier's companion (the empty modifier).
package ui;

public final class ModifierRoot {
    private ModifierRoot() {}

    public static final androidx.compose.ui.Modifier INSTANCE = androidx.compose.ui.Modifier.Companion;
}
