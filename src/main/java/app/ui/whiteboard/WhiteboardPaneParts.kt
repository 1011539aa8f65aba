package app.ui.whiteboard

import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.ui.AbstractBinaryEncoder
import com.beltedex.shared.whiteboard.DiagramSpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject

/** A pretty-printing Json, further configured by [configure]. */
fun AbstractBinaryEncoder.buildPrettyPrinter(configure: (JsonBuilder) -> Any?): Json = Json {
    prettyPrint = true
    configure(this)
}

/** Loads a tab's diagram spec as the whiteboard state holds it, as JSON. */
fun DiagramRenderer.load(spec: JsonObject) = load(lazyHolder.decodeFromJsonElement(DiagramSpec.serializer(), spec))

/** The viewport's transform, as the canvas reads it. */
val ViewportAnimator.matrix: MutableState<Matrix> get() = matrixFlow

/** The high (x) or low (y) 32 bits of the offset's packed value. */
infix fun Offset.shr(bitCount: Int): Long = packedValue shr bitCount
infix fun Offset.and(mask: Long): Long = packedValue and mask

/** clampPan for an offset packed as x in the high and y in the low 32 bits. */
fun ViewportAnimator.clampPan(packed: Long, zoom: Float): Offset =
    clampPan(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())), zoom)

/** The whiteboard text's styles: a title, plain text, and markdown shown as code. */
val Typography.headline: TextStyle get() = headlineSmall
val Typography.body: TextStyle get() = bodyMedium
val Typography.code: TextStyle get() = bodyMedium.copy(fontFamily = FontFamily.Monospace)
