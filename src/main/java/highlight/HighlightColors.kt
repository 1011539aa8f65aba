/*
 * Holds stroke and fill colors as hex strings, each with its own opacity.
 */
package highlight

data class HighlightColors(val strokeHex: String, val strokeOpacity: Float, val fillHex: String, val fillOpacity: Float)
