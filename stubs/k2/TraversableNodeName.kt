// Stands in for R8's name k2.d2_2 = compose-ui's public TraversableNode (a node that a traversal walk visits).
package k2

typealias d2_2 = androidx.compose.ui.node.TraversableNode
