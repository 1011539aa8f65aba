package app.layout

import androidx.compose.ui.layout.MeasurePolicy

/**
 * ProvideTutorScope's measure policy: each child is measured within the scope's constraints and placed at its
 * top left, one over another, and the scope takes the size of its largest child.
 */
val tutorScopeMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
    layout(width, height) { placeables.forEach { it.place(0, 0) } }
}
