/*
 * Turns a window of box-structured WebVTT sample data into cues. Each top-level 'vttc' box becomes
 * one cue built from its settings and payload children, and other top-level boxes are skipped. All
 * cues reach the consumer in one CueResult that uses the same constant in both time fields. A bad
 * size or a truncated header makes an Assertions check fail.
 */
package app.media;

import app.cue.CueBuilder;
import app.subtitle.CueResult;
import app.subtitle.ParseOptions;
import app.subtitle.SubtitleParser;
import app.util.Assertions;
import app.util.ParsableByteArray;
import app.util.ResultConsumer;
import app.webvtt.WebvttCueParser;
import app.webvtt.WebvttParsingUtil;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

public final class Mp4WebvttParser implements SubtitleParser {
    public final ParsableByteArray buffer;

    /**
     * The argument only picks the buffer's initial form; parse replaces its data on every call.
     */
    public Mp4WebvttParser(int i) {
        switch (i) {
            case 1:
                this.buffer = new ParsableByteArray();
                return;
            default:
                this.buffer = new ParsableByteArray(10);
                return;
        }
    }

    @Override // app.subtitle.SubtitleParser
    public void parse(byte[] data, int offset, int size, ParseOptions options, ResultConsumer consumer) {
        ParsableByteArray parsableByteArray = this.buffer;
        // The limit is offset plus size, so only the given window is read. For example, offset 4
        // and size 20 give position 4, limit 24 and 20 bytes left.
        parsableByteArray.setData(data, size + offset);
        parsableByteArray.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        while (parsableByteArray.bytesLeft() > 0) {
            Assertions.check("Incomplete Mp4Webvtt Top Level box header found.", parsableByteArray.bytesLeft() >= 8);
            int readInt = parsableByteArray.readInt();
            // The size includes the 8-byte header, and 4 of those bytes are already read, hence
            // readInt - 4 is compared with what is left.
            Assertions.check("Invalid Mp4Webvtt Top Level box size found.", readInt >= 8 && readInt - 4 <= parsableByteArray.bytesLeft());
            // 'vttc' box
            if (parsableByteArray.readInt() == 1987343459) {
                int i = readInt - 8;
                CueBuilder cueBuilder = null;
                CharSequence str = null;
                while (i > 0) {
                    Assertions.check("Incomplete vtt cue box header found.", i >= 8);
                    int readInt2 = parsableByteArray.readInt();
                    int readInt3 = parsableByteArray.readInt();
                    // A child box must fit inside both the remaining vttc body and the buffer.
                    Assertions.check("Invalid vtt cue box size found.", readInt2 >= 8 && readInt2 <= i && readInt2 - 8 <= parsableByteArray.bytesLeft());
                    int i2 = readInt2 - 8;
                    // Reads the body straight from the backing array at the current position, then
                    // skipBytes moves past it; every child body is decoded, whatever its type.
                    String Utf8Decode = new String(parsableByteArray.data, parsableByteArray.position, i2, StandardCharsets.UTF_8);
                    parsableByteArray.skipBytes(i2);
                    // 'sttg' box
                    if (readInt3 == 1937011815) {
                        WebvttCueParser webvttCueParser = new WebvttCueParser();
                        WebvttParsingUtil.parseCueSettings(Utf8Decode, webvttCueParser);
                        cueBuilder = webvttCueParser.toCueBuilder();
                    // 'payl' box
                    } else if (readInt3 == 1885436268) {
                        str = WebvttParsingUtil.parseText(null, Utf8Decode.trim(), Collections.emptyList());
                    }
                    // A later settings or payload child replaces an earlier one in the same vttc
                    // box.
                    i -= readInt2;
                }
                // A vttc box without a payload still yields a cue, with empty text; without
                // settings, the cue gets a fresh parser's defaults.
                if (str == null) {
                    str = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.text = str;
                    arrayList.add(cueBuilder.build());
                } else {
                    WebvttCueParser webvttCueParser = new WebvttCueParser();
                    webvttCueParser.text = str;
                    arrayList.add(webvttCueParser.toCueBuilder().build());
                }
            } else {
                // Skips the rest of an unrecognised box, which is its size less the 8 header bytes
                // already read.
                parsableByteArray.skipBytes(readInt - 8);
            }
        }
        consumer.accept(new CueResult(arrayList, -9223372036854775807L, -9223372036854775807L));
    }
}
