/*
 * Stand-in for the native library "mp4parser" (libmp4parser), which the first commit does not
 * hold and no registry serves. MP4Parser calls its one function, mp4Parse(path): the XML metadata
 * that the MP4 file carries. This reads it for real: it walks the file's ISO boxes and returns the
 * text of the first XML box ('xml ', inside a 'meta' box at the top of the file, in 'moov', in a
 * track or in user data), or null when the file has none or cannot be read.
 */
package com.draratro.promobile.external.mp4parser;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

final class Mp4ParserLibrary {
    /** The boxes that hold other boxes on the way to the XML box. */
    private static final Set<String> CONTAINERS = Set.of("moov", "trak", "mdia", "minf", "udta");
    /** The largest XML box read (the metadata is a few kilobytes). */
    private static final long MAX_XML = 16 << 20;

    private Mp4ParserLibrary() {
    }

    static String mp4Parse(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            return find(file, 0, file.length());
        } catch (IOException e) {
            return null;
        }
    }

    /** The first XML box's text among the boxes from start to end, looking inside containers. */
    private static String find(RandomAccessFile file, long start, long end) throws IOException {
        long position = start;
        while (position + 8 <= end) {
            file.seek(position);
            long size = file.readInt() & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            file.readFully(typeBytes);
            String type = new String(typeBytes, StandardCharsets.ISO_8859_1);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                // The last box runs to the end of its parent.
                size = end - position;
            }
            if (size < header || position + size > end) {
                return null;
            }
            long body = position + header;
            long boxEnd = position + size;
            String found = null;
            if (CONTAINERS.contains(type)) {
                found = find(file, body, boxEnd);
            } else if (type.equals("meta")) {
                // A full box (version and flags first) in ISO files; a plain one in QuickTime's.
                file.seek(body);
                found = find(file, body + 4 <= boxEnd && file.readInt() == 0 ? body + 4 : body, boxEnd);
            } else if (type.equals("xml ") && size - header - 4 <= MAX_XML && body + 4 <= boxEnd) {
                byte[] text = new byte[(int) (boxEnd - body - 4)];
                file.seek(body + 4);
                file.readFully(text);
                return decode(text);
            }
            if (found != null) {
                return found;
            }
            position = boxEnd;
        }
        return null;
    }

    /** UTF-8, or UTF-16 after its byte order mark; a closing NUL is not part of the text. */
    private static String decode(byte[] text) {
        Charset charset = StandardCharsets.UTF_8;
        if (text.length >= 2 && ((text[0] == (byte) 0xFE && text[1] == (byte) 0xFF) || (text[0] == (byte) 0xFF && text[1] == (byte) 0xFE))) {
            charset = StandardCharsets.UTF_16;
        }
        String decoded = new String(text, charset);
        int length = decoded.length();
        while (length > 0 && decoded.charAt(length - 1) == '\0') {
            length--;
        }
        return decoded.substring(0, length);
    }
}
