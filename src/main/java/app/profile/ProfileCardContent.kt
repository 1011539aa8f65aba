package app.profile

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The profile card (app.dashboard.StudyStreakScreenContent): the learner's name and the way to edit it. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ProfileCardContent(profileState: MutableState<Boolean>, name: String, context: Context, editState: MutableState<Boolean>) =
    Column(Modifier.padding(16.dp)) {
        Text(name, fontWeight = FontWeight.SemiBold)
        TextButton({ editState.value = true }) { Text("Edit profile") }
    }
