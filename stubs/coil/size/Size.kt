// Stand-in for Coil's coil.size.Size (Android-only library): the size to decode at; ORIGINAL keeps the image's own.
package coil.size

data class Size(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val ORIGINAL = Size(-1, -1)
    }
}
