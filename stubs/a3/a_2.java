// Stands in for a3.a_2, R8's name for androidx.compose.ui.text.googlefonts.GoogleFont.Provider (an Android-only library
// that Maven Central does not serve). No font provider can be reached here: fonts named through it come from the machine
// (a3.b_2).
package a3;

public final class a_2 {
}
