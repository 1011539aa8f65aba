package app.review

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import com.beltedex.shared.model.SessionReviewImage

/** A small grey line under a review section. */
@Composable
fun ReviewCaption(text: String) {
    Text(text, color = AppColors.current.textSecondary, fontSize = 13.sp)
}

/** One image the session showed, with its caption. */
@Composable
fun ReviewImageCard(image: SessionReviewImage) {
    Column(Modifier.width(160.dp)) {
        AsyncImage(image.url, contentDescription = image.caption ?: image.mcName, modifier = Modifier.width(160.dp).height(110.dp))
        (image.caption ?: image.mcName)?.let { ReviewCaption(it) }
    }
}
