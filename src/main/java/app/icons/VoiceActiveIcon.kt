package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.ui.graphics.vector.ImageVector

/** The microphone button's icon while the learner's voice is being taken in. */
val VoiceActiveIcon: ImageVector get() = Icons.Filled.GraphicEq
