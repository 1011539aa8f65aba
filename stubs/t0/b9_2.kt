// Stand-in for t0.b9_2, R8's name for androidx.compose.material3.SnackbarData (what a SnackbarHost hands its snackbar
// content): the real interface under the name the decompiled Kotlin uses.
package t0

typealias b9_2 = androidx.compose.material3.SnackbarData
