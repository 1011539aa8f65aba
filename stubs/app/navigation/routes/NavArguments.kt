// Stand-in for android.os.Bundle's getters on a destination's arguments: on Compose desktop the navigation
// library hands arguments over as a SavedState, not a Bundle. Same answers as Bundle: null or 0 when the key
// is absent or holds another type.
package app.navigation.routes

import androidx.savedstate.SavedState
import androidx.savedstate.read

internal fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }

internal fun SavedState.getInt(key: String): Int = read { getIntOrNull(key) ?: 0 }
