package app.chart.overlay

/** The anchor pulses' canvas drawer: AnnotationDrawer, whose variant 1 draws the pulsing dots. */
typealias OverlayCanvasDrawer = AnnotationDrawer
