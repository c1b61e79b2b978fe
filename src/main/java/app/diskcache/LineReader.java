/*
 * Reads lines from a file stream through an 8192-byte buffer, where pos and end bound the unread
 * bytes. readLine fills the buffer when it is empty and returns the text up to the next newline,
 * without the newline or a carriage return before it. When a line runs past the buffer's end,
 * readLine continues it in a LineBuffer. Reads and close synchronize on the stream, and close
 * releases the buffer so later reads fail.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public final InputStream stream;
    public int end;
    public int pos;

    /**
     * A null charset throws NullPointerException, and any charset other than DiskCacheUtil.CHARSET
     * is refused.
     */
    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            throw null;
        } else if (!charset.equals(DiskCacheUtil.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    public final String readLine() throws IOException {
        int end;
        synchronized (this.stream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                // fillBuf
                int length = this.buf.length;
                end = this.stream.read(this.buf, 0, length);
                if (end == -1) throw new EOFException();
                this.pos = 0;
                this.end = end;
            }
            // For buffer bytes "ab\r\n" starting at pos 0, the newline is at 3 and the string
            // covers bytes 0 to 1; pos then moves to 4.
            for (end = this.pos; end != this.end; ++end) {
                if (this.buf[end] == '\n') {
                    int i;
                    if (end != this.pos) {
                        i = end - 1;
                        if (this.buf[i] != '\r') {
                            i = end;
                        }
                    } else {
                        i = end;
                    }
                    String str = new String(this.buf, this.pos, i - this.pos, this.charset.name());
                    this.pos = end + 1;
                    return str;
                }
            }
            // Sized for the leftover bytes plus 80. Each leftover part of the line is copied in
            // before the refill, and reaching the stream's end without a newline throws
            // EOFException, dropping the partial line.
            final LineBuffer lineBuffer = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                lineBuffer.write(this.buf, this.pos, this.end - this.pos);
                this.end = -1;
                // fillBuf
                int length = this.buf.length;
                end = this.stream.read(this.buf, 0, length);
                if (end == -1) throw new EOFException();
                this.pos = 0;
                this.end = end;

                for (int i = 0; i != this.end; ++i) {
                    if (this.buf[i] == '\n') {
                        if (i != this.pos) {
                            lineBuffer.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // A second close does nothing, since only a non-null buffer leads to closing the
            // stream.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }
}
