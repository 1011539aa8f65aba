// Stands in for o4.ParsableByteArray, androidx.media3.common.util's ParsableByteArray (media3 is not served by
// Maven Central) under the short member names R8 gave it: a byte array read from a position, big-endian.
package o4

class ParsableByteArray(private val data: ByteArray) {
    private var position = 0

    /** setPosition */
    fun F(position: Int) {
        require(position in 0..data.size)
        this.position = position
    }

    /** bytesLeft */
    fun a(): Int = data.size - position

    /** readInt: four bytes, big-endian */
    fun g(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or t() }
        return value
    }

    /** readUnsignedByte */
    fun t(): Int = data[position++].toInt() and 0xff

    /** readBytes(buffer, offset, length) */
    fun e(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}
