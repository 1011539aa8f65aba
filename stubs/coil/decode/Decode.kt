// Stand-in for Coil's decode package (coil.decode; Android-only library): an image's byte source and where
// it came from; the SVG decoder's factory switches on SVG decoding in the stand-in loader (Skia's SVG module).
package coil.decode

import android.content.Context
import okio.BufferedSource

enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }

class ImageSource(val source: BufferedSource, val context: Context)

class SvgDecoder private constructor() {
    class Factory(val useViewBoundsAsIntrinsicSize: Boolean) {
        /** The defaults constructor as Java calls it (bit 0 of [mask] set: the default, true). */
        constructor(useViewBoundsAsIntrinsicSize: Boolean, mask: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) :
            this(if (mask and 1 != 0) true else useViewBoundsAsIntrinsicSize)
    }
}
