package app.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The session screens' fixed composable blocks: the extended action button's leading icon (the chat bubble of
 * asking the tutor), and an empty default block.
 */
object SessionSingletons {
    @JvmField
    val leadingContent = e1.h_2(-1391286213, @Composable { Icon(Icons.AutoMirrored.Filled.Chat, null) }, false)

    @JvmField
    val defaultContent = e1.h_2(-1391286214, @Composable {}, false)
}
