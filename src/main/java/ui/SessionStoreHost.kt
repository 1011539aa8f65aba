package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.review.SessionScreens
import com.beltedex.shared.store.SessionStore

/** Holds [store] as the app's current session store while this screen shows (the lifecycle observer reads it). */
@Composable
fun SessionStoreHost(store: SessionStore) {
    DisposableEffect(store) {
        SessionScreens.sessionStore = store
        onDispose { }
    }
}

/** The button at the screen's edge that opens the goal list. */
@Composable
fun GoalListToggle(open: MutableState<Boolean>) {
    Box(
        Modifier.background(Color(0xFF1E293B), RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
            .clickable { open.value = true }.padding(horizontal = 10.dp, vertical = 14.dp),
    ) { Text("Goal list", color = Color.White) }
}

/** The dimmed backdrop behind the open goal list; a tap on it closes the list. */
@Composable
fun GoalListScrim(open: MutableState<Boolean>) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable { open.value = false })
}
