package app.progress2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.progress.FlatConcept
import app.progress.NextStepItem
import com.beltedex.shared.model.ProgressConcept
import com.beltedex.shared.model.ProgressTreeResponse

// The progress rows in the compiled form (composer and changed word last) that explicit-composer Kotlin callers use,
// handed on through ProgressScreensKt to the composables of ProgressTreeParts.kt.

fun gapRow(gap: FlatConcept, onOpen: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ProgressScreensKt.gapRow(gap, onOpen, composer, changed)

fun gapRow(concept: ProgressConcept, onOpen: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ProgressScreensKt.gapRow(concept, onOpen, composer, changed)

fun recommendationRow(rank: Int, item: NextStepItem, onOpen: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ProgressScreensKt.recommendationRow(rank, item, onOpen, composer, changed)

fun iconHeader(icon: ImageVector, title: String, subtitle: String, composer: Composer, changed: Int) =
    ProgressScreensKt.iconHeader(icon, title, subtitle, composer, changed)

fun treeContent(tree: ProgressTreeResponse, onPlan: () -> Unit, onOpen: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ProgressScreensKt.treeContent(tree, onPlan, onOpen, composer, changed)

fun recommendationsSection(tree: ProgressTreeResponse, onSeeAll: () -> Unit, onOpen: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ProgressScreensKt.recommendationsSection(tree, onSeeAll, onOpen, composer, changed)
