// Stands in for the Android-only part of androidx.compose.ui.graphics that the desktop artefact lacks:
// Bitmap.asImageBitmap() for an android.graphics.Bitmap, its pixels copied into a Skia bitmap that
// the desktop renderer draws.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

/** The bitmap's pixels as an ImageBitmap (a copy: later changes to the bitmap don't show). */
fun Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // Android's ARGB ints, little-endian, are the BGRA bytes of Skia's N32 format.
    val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(pixels)
    val skia = org.jetbrains.skia.Bitmap()
    skia.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
    skia.installPixels(bytes.array())
    return skia.asComposeImageBitmap()
}
