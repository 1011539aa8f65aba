package app.root

import androidx.compose.runtime.Composable
import app.session.ContentLambdas

/**
 * The content inside the app's theme: THIRD_CONTENT provides the reduced-motion setting around
 * the surface, which holds the app's navigation (SECOND_CONTENT → FIRST_CONTENT → AppNavigation).
 */
@Suppress("UNCHECKED_CAST")
val RootContent: @Composable () -> Unit = ContentLambdas.THIRD_CONTENT as @Composable () -> Unit
