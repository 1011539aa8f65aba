/*
 * Shows the tutor chat in a bottom sheet that skips the partially expanded state. It opens a chat
 * session for the course unless the store is already open, then hands the state, draft text, scope
 * and store to TutorChatSheet.
 */
package app.session.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.beltedex.shared.store.TutorChatStore
import app.theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TutorChatDialog(
	courseId: String?,
	tutorStore: TutorChatStore,
	onDismiss: () -> Unit,
) {
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val tutorState = tutorStore.state.collectAsState()
	val coroutineScope = rememberCoroutineScope()
	// The draft survives recomposition but is lost when the dialog leaves composition.
	val draftText = remember { mutableStateOf("") }
	// Keyed on Unit, this runs once when the dialog enters composition, so an open session is
	// reused instead of being reopened.
	LaunchedEffect(Unit) {
		if (tutorState.value !is TutorChatStore.ChatState.Open) tutorStore.openSession(null, courseId)
	}
	ModalBottomSheet(
		onDismissRequest = onDismiss,
		sheetState = sheetState,
		containerColor = ThemeColors.sheetBackground(),
	) {
		TutorChatSheet(
			courseId,
			tutorState,
			draftText,
			onDismiss,
			coroutineScope,
			tutorStore,
		)(this)
	}
}
