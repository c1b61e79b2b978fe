/*
 * Accumulates a line that spans several reads of LineReader and decodes it with the reader's
 * charset.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int i) {
        super(i);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        int i = this.count;
        // Drops one trailing carriage return, so a CRLF ending split across reads is still
        // removed; an unsupported charset name raises AssertionError.
        int i2 = (i <= 0 || this.buf[i - 1] != '\r') ? i : i - 1;
        try {
            return new String(this.buf, 0, i2, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
