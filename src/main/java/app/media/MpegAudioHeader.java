/*
 * Decodes a 32-bit MPEG audio frame header into version, format, sample rate, samples per frame,
 * bitrate, frame size and channel count, using the LessonIconSet tables. populateFromHeader
 * returns false for reserved or invalid fields before any field is assigned, so a false result
 * leaves the earlier values in place.
 */
package app.media;

import java.io.Serializable;

public final class MpegAudioHeader {
    public int bitrate;
    public int channelCount;
    public int frameSize;
    public Serializable mimeType;
    public int sampleRate;
    public int samplesPerFrame;
    public int version;

    public boolean populateFromHeader(int data) {
        // the eleven frame sync bits must all be set
        if ((data & (-2097152)) == -2097152) {
            int i = (data >>> 19) & 3;
            if (i == 1) {
                return false;
            }
            int i2 = (data >>> 17) & 3;
            if (i2 == 0) {
                return false;
            }
            // Bitrate indices 0 and 15 are rejected, so i3 - 1 always falls between 0 and 13 for
            // the tables below.
            int i3 = (data >>> 12) & 15;
            if (i3 == 0 || i3 == 15) {
                return false;
            }
            int i4 = (data >>> 10) & 3;
            if (i4 == 3) {
                return false;
            }
            this.version = i;
            this.mimeType = LessonIconSet.MIME_TYPES_BY_LAYER[3 - i2];
            int i5 = LessonIconSet.SAMPLING_RATES[i4];
            this.sampleRate = i5;
            int i6 = 2;
            // A table rate R becomes R/2 for MPEG-2 and R/4 for MPEG-2.5.
            if (i == 2) {
                this.sampleRate = i5 / 2;
            } else if (i == 0) {
                this.sampleRate = i5 / 4;
            }
            int i7 = (data >>> 9) & 1;
            int i8 = 1152;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        throw new IllegalArgumentException();
                    }
                    i8 = 384;
                }
            } else if (i != 3) {
                i8 = 576;
            }
            this.samplesPerFrame = i8;
            if (i2 == 3) {
                int i9 = i == 3 ? LessonIconSet.BITRATES_V1_L1[i3 - 1] : LessonIconSet.BITRATES_V2_L1[i3 - 1];
                this.bitrate = i9;
                this.frameSize = (((i9 * 12) / this.sampleRate) + i7) * 4;
            } else {
                if (i == 3) {
                    int i10 = i2 == 2 ? LessonIconSet.BITRATES_V1_L2[i3 - 1] : LessonIconSet.BITRATES_V1_L3[i3 - 1];
                    this.bitrate = i10;
                    // For example, a bitrate of 128000 at 44100 Hz gives 144 * 128000 / 44100 =
                    // 417 bytes, or 418 with the padding bit.
                    this.frameSize = ((i10 * 144) / this.sampleRate) + i7;
                } else {
                    this.frameSize = (((i2 == 1 ? 72 : 144) * (this.bitrate = LessonIconSet.BITRATES_V2[i3 - 1])) / this.sampleRate) + i7;
                }
            }
            // Channel mode 3 means one channel; every other mode counts as two.
            if (((data >> 6) & 3) == 3) {
                i6 = 1;
            }
            this.channelCount = i6;
            return true;
        }
        return false;
    }
}
