package app.media;

/**
 * The MPEG audio frame header's tables (ISO/IEC 11172-3 and 13818-3) that MpegAudioHeader reads: the MIME type of
 * each layer, the sampling rates of MPEG-1 (MPEG-2 halves them, MPEG-2.5 quarters them) and the bitrates in bits
 * per second of bitrate indices 1 to 14.
 */
final class LessonIconSet {
    private LessonIconSet() {}

    /** Layer I, II and III, in the order that 3 - layer code picks them. */
    static final String[] MIME_TYPES_BY_LAYER = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    static final int[] SAMPLING_RATES = {44100, 48000, 32000};
    static final int[] BITRATES_V1_L1 = kbps(32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448);
    static final int[] BITRATES_V2_L1 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256);
    static final int[] BITRATES_V1_L2 = kbps(32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384);
    static final int[] BITRATES_V1_L3 = kbps(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320);
    /** MPEG-2 and 2.5, layers II and III. */
    static final int[] BITRATES_V2 = kbps(8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160);

    private static int[] kbps(int... values) {
        int[] bits = new int[values.length];
        for (int i = 0; i < values.length; i++) bits[i] = values[i] * 1000;
        return bits;
    }
}
