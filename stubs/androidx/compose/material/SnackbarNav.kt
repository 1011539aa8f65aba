// Stands in for androidx.compose.material's snackbar host state and result (Material 2, not in the build), which
// the concept-select retry imports: the aliases are Material 3's, the ones that the app's scaffolds show.
package androidx.compose.material

typealias SnackbarHostState = androidx.compose.material3.SnackbarHostState

typealias SnackbarResult = androidx.compose.material3.SnackbarResult
