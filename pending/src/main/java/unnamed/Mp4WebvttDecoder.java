/*
 * Decodes one MP4 WebVTT sample into cues. It walks top-level boxes, each starting with a 4-byte
 * size and a 4-byte type, and builds one cue per vttc box from that box's children. A child of
 * type sttg supplies the cue settings and the other checked child type supplies the text. Other
 * top-level boxes are skipped, and all cues go to eventSink in a single TimeWindow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder implements mw3 {
    private static final int TYPE_STTG = 1937011815;
    private static final int TYPE_VTTC = 1987343459;
    public ParsableByteArray parsableBuffer;

    @Override // unnamed.mw3
    public void U(byte[] buffer, int offset, int size, SentinelTime internalEvent, CuesConsumer eventSink) {
        ParsableByteArray parsableBuffer = this.parsableBuffer;
        // The limit is set to offset + size so bytesLeft counts only this sample; with offset 10
        // and size 40 the loop reads bytes 10 to 49.
        parsableBuffer.reset(offset + size, buffer);
        parsableBuffer.setPosition(offset);
        ArrayList arrayList = new ArrayList();
        while (parsableBuffer.bytesLeft() > 0) {
            // Each top-level box needs at least its 8-byte header; fewer bytes left fails the
            // check with this message.
            MediaUtils2.checkArgumentWithMessage(parsableBuffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = parsableBuffer.readInt();
            if (parsableBuffer.readInt() == TYPE_VTTC) {
                // The 8 header bytes are already read, so a 40-byte vttc box leaves 32 bytes of
                // child boxes.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                CueBuilder cueBuilder = null;
                while (remaining > 0) {
                    MediaUtils2.checkArgumentWithMessage(remaining >= 8, "Incomplete vtt cue box header found.");
                    int cueBoxSize = parsableBuffer.readInt();
                    int cueBoxType = parsableBuffer.readInt();
                    remaining -= 8;
                    int payloadLength = cueBoxSize - 8;
                    // Every child's payload is decoded as UTF-8 from the current position before
                    // it is skipped, including children of neither checked type.
                    String text = new String(parsableBuffer.data, parsableBuffer.position, payloadLength, TextCharsets.UTF_8);
                    parsableBuffer.skipBytes(payloadLength);
                    remaining -= payloadLength;
                    // A later sttg child replaces the builder from an earlier one, and a later
                    // text child likewise replaces earlier text.
                    if (cueBoxType == TYPE_STTG) {
                        CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                        WebvttCueTextParser.parseCueSettings(text, settingsBuilder);
                        cueBuilder = settingsBuilder.toCueBuilder();
                    } else if (cueBoxType == 1885436268) {
                        charSequence = WebvttCueTextParser.parseCueText(null, text.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A vttc box without a text child still yields a cue, with empty text.
                CharSequence cueText = charSequence == null ? "" : charSequence;
                SubtitleCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                } else {
                    // Without an sttg child the cue is built from a fresh CueSettingsBuilder
                    // holding only the text.
                    Pattern pattern = WebvttCueTextParser.CUE_PATTERN;
                    CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                    settingsBuilder.text = cueText;
                    cue = settingsBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                // Boxes of any other type are skipped by their size minus the header already read.
                parsableBuffer.skipBytes(boxSize - 8);
            }
        }
        // One TimeWindow is sent even when no vttc box was found, and both of its times are
        // -9223372036854775807, which is Long.MIN_VALUE + 1.
        eventSink.accept(new TimeWindow(arrayList, -9223372036854775807L, -9223372036854775807L));
    }
}
