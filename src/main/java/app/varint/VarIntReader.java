package app.varint;

import app.media.ExtractorInput;

/**
 * Reads variable-length integers of 1 to 8 bytes. The position of the first set bit in the first
 * byte gives the total length. State is kept between calls.
 */
public final class VarIntReader {

    public static final long[] masks = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    public final byte[] buffer = new byte[8]; // Holds the bytes of the varint being read.
    public int readState; // 0 while the length byte is still to be read, 1 once it has been read.
    public int varintLength; // Length in bytes of the varint being read.

    /**
     * Reads a varint from the given input.
     *
     * @param allowEndOfInput Whether reaching the end of the input before the first byte is allowed.
     * @param removeRepresentation Whether to clear the length mask bit from the value.
     * @param maxAcceptableLength Maximum accepted length of the varint in bytes.
     * @return The value read, -1 if the end of the input was reached before the first byte, or -2 if the
     *     varint is longer than {@code maxAcceptableLength}.
     * @throws IllegalStateException If the first byte has no bit set.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeRepresentation, int maxAcceptableLength) {
        // If the first byte cannot be read, the state stays 0 and -1 is returned.
        if (readState == 0) {
            // Read the first byte of the varint to determine its length.
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = buffer[0] & 0xff; // Extract the first byte as an unsigned integer.
            int length = -1; // Stays -1 if no bit of the first byte is set.
            // The position of the first set bit gives the length of the varint.
            for (int i = 0; i < 8; i++) {
                // Checks and sets length if a 1 bit is found.
                if ((firstByte & masks[i]) != 0) {
                    // Example: a first byte of 0x40 first matches masks[1], so the length is 2.
                    length = i + 1;
                    break;
                }
            }
            varintLength = length; // Save the calculated length.
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            readState = 1; // The length is known; the remaining bytes come next.
        }

        // On rejection the first byte has already been consumed and the remaining bytes stay
        // unread.
        if (varintLength > maxAcceptableLength) {
            readState = 0; // Reset state to read a new length byte for the next varint
            return -2L;
        }

        // Read the remaining bytes. The first byte was already read in read state 0.
        if (varintLength != 1) {
            // Up to 7 further bytes are stored after the first, which fits the 8-byte buffer.
            input.readFully(buffer, 1, varintLength - 1);
        }

        readState = 0; // Reset state to read a new length byte for the next varint
        // Return the decoded value
        return decodeVarint(varintLength, removeRepresentation, buffer);
    }

    /**
     * Decodes a varint from a buffer.
     *
     * @param varintLength The length of the varint in bytes.
     * @param removeRepresentation Whether to clear the length mask bit.
     * @param buffer The buffer containing the varint data.
     * @return The decoded varint value.
     */
    public static long decodeVarint(int varintLength, boolean removeRepresentation, byte[] buffer) {
        long value = buffer[0] & 0xFFL; // The first byte as an unsigned value.
        // Clear the length mask bit from the first byte if requested.
        if (removeRepresentation) {
            // Example: bytes 0x40 0x05 decode to 5 with the mask bit cleared, and to 16389
            // (0x4005) without.
            value &= ~masks[varintLength - 1];
        }
        // Loop through the remaining bytes one by one, shift the current value and add the next byte.
        for (int i = 1; i < varintLength; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL); // Treat the byte as an unsigned 8-bit value.
        }
        return value; // Return the decoded varint value.
    }
}
