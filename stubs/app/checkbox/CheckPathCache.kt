// Stand-in for material3's checkbox drawing cache (R8's pseudo-package app.checkbox): the check mark's path, its
// measure and the drawn segment, reused across draws. Plain holder of public Compose graphics types.
package app.checkbox

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class CheckPathCache(
    val checkPath: Path = Path(),
    val measure: PathMeasure = PathMeasure(),
    val segmentPath: Path = Path(),
)
