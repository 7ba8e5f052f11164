/*
 * A Writer that sends each completed line to the debug log under the FragmentManager tag. flush
 * and close send any unfinished line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final String tag;

    public final StringBuilder buffer;

    public LogWriter() {
        this.buffer = new StringBuilder(128);
        this.tag = "FragmentManager";
    }

    public final void flushBuffer() {
        StringBuilder buffer = this.buffer;
        if (buffer.length() > 0) {
            Log.d(this.tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] chars, int offset, int len) {
        StringBuilder buffer = this.buffer;
        int i = 0;
        // Newlines end a line and are not logged; text after the last newline waits in the buffer.
        // An empty line logs nothing, because flushBuffer skips an empty buffer.
        while (i < len) {
            char ch = chars[offset + i];
            if (ch == '\n') {
                flushBuffer();
            } else {
                buffer.append(ch);
            }
            i++;
        }
    }
}
