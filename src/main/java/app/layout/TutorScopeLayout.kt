package app.layout

import androidx.compose.ui.layout.MeasurePolicy
import app.ui.layout.ContentLayoutMeasurePolicy

/**
 * ProvideTutorScope's measure policy: as ContentLayout's, each child is measured within the scope's constraints and
 * placed at its top left, one over another, and the scope takes the size of its largest child.
 */
val tutorScopeMeasurePolicy: MeasurePolicy = ContentLayoutMeasurePolicy
