// Stands in for c.l_2, R8's name for androidx.activity.compose.ManagedActivityResultLauncher (which
// rememberLauncherForActivityResult creates): Kotlin call sites see the real type through this typealias.
@file:Suppress("ClassName", "unused")

package c

typealias l_2 = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
