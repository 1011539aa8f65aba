// Stands in for components.ShimmerBlock, a readable name of the app's loading placeholder (AbstractBinaryEncoder's
// shimmer bar): a full-width block `height` dp high; hands on to that bar.
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AbstractBinaryEncoder

@Composable
fun ShimmerBlock(height: Int) = AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(), height.toFloat())
