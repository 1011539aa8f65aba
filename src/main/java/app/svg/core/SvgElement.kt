package app.svg.core

/** The SVG shapes' base under the name that the svg package reads: the whiteboard's DiagramElement. */
typealias SvgElement = app.ui.whiteboard.DiagramElement
