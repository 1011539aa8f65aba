package graph

/** A node of the concept graph: its place as fractions of the box (x, y), its size in dp and its mastery level. */
data class GraphNode(val x: Float, val y: Float, val size: Float, val level: Int)
