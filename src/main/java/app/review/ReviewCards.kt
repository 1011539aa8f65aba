package app.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.text.font.FontWeight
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

/** The rounded card that each part of the review stands on. */
@Composable
fun ReviewCardSurface(content: @Composable ColumnScope.() -> Unit) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = AppColors.current.card) {
        Column(Modifier.padding(16.dp), content = content)
    }
}

/** A review card's heading. */
@Composable
fun ReviewCardTitle(text: String) {
    Text(text, color = AppColors.current.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}
