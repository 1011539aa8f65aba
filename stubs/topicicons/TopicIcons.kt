// Stands in for topicicons.TopicIcons, R8's cached material-icon getters (androidx.compose.material.icons)
// under a readable name: the topic card's status icons.
package topicicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.ui.graphics.vector.ImageVector

object TopicIcons {
    /** the topic picked now */
    @JvmStatic fun selected(): ImageVector = Icons.Filled.RadioButtonChecked

    /** a topic with completed cards */
    @JvmStatic fun completed(): ImageVector = Icons.Filled.CheckCircle
}
