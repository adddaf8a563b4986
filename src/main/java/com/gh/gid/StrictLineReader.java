package com.gh.gid;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in LF or CRLF. A trailing line without LF is never returned, because reaching
 * end of stream throws EOFException. Calls synchronize on the stream, so concurrent readers are
 * serialized.
 */
class StrictLineReader implements Closeable {
	/*
	 * The underlying input stream.
	 */
	private final InputStream in;
	/*
	 * The charset used to decode lines.
	 */
	private final Charset charset;
	/*
	 * Buffered data is stored in buf. As long as no exception occur, end tells the length of the
	 * valid data, and pos tells how many bytes have been read.
	 */
	private byte[] buf;
	private int pos;
	private int end;

	/**
	 * Constructs a new {@code LineReader} with the default capacity, and the specified {@code
	 * Charset}.
	 *
	 * @param in      the {@code InputStream} to read data from.
	 * @param charset the encoding used when reading bytes.
	 * @throws NullPointerException     if {@code in} or {@code charset} is null.
	 * @throws IllegalArgumentException if {@code charset} is not the supported encoding.
	 */
	public StrictLineReader(InputStream in, Charset charset) {
		this(in, 8192, charset);
	}

	/**
	 * Constructs a new {@code LineReader} with the specified capacity, and the specified {@code
	 * Charset}.
	 *
	 * @param in       the {@code InputStream} to read data from.
	 * @param capacity the capacity of the buffer.
	 * @param charset  the encoding used when reading bytes.
	 * @throws NullPointerException     if {@code in} or {@code charset} is null.
	 * @throws IllegalArgumentException if {@code capacity} is negative or {@code charset} is not the supported encoding.
	 */
	public StrictLineReader(InputStream in, int capacity, Charset charset) {
		if (in == null || charset == null) {
			throw new NullPointerException();
		}
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity <= 0");
		}
		// Line ends are located by byte value, so only Util.CHARSET is accepted.
		if (!(charset.equals(Util.CHARSET))) {
			throw new IllegalArgumentException("Unsupported encoding");
		}

		this.in = in;
		this.charset = charset;
		buf = new byte[capacity];
	}

	/**
	 * Closes the reader by closing the underlying {@code InputStream} and marking this reader as closed.
	 *
	 * @throws IOException for errors when closing the underlying {@code InputStream}.
	 */
	@Override
	public void close() throws IOException {
		// buf == null is the closed marker that readLine checks, so a second close does nothing.
		synchronized (in) {
			if (buf != null) {
				buf = null;
				in.close();
			}
		}
	}

	/**
	 * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"}, this end of line marker is not included in the result.
	 *
	 * @return the next line from the input.
	 * @throws IOException for underlying {@code InputStream} errors.
	 * @throws EOFException for the end of source stream.
	 */
	public String readLine() throws IOException {
		synchronized (in) {
			if (buf == null) {
				throw new IOException("LineReader is closed");
			}

			// Read more data if we are at the end of the buffered data.
			if (pos >= end) {
				fillBuffer();
			}

			// Try to find a LF within the buffered data
			for (int i = pos; i != end; ++i) {
				if (buf[i] == (byte) '\n') {
					// A CR is stripped only when it lies inside this line. Example: bytes "ab\r\n"
					// with pos 0 find LF at 3, so lineEnd is 2 and the result is "ab".
					int lineEnd = (i != pos && buf[i-1] == '\r') ? i-1 : i;
					String res = new String(buf, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}

			// Let's anticipate up to 80 characters on top of those already read.
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
				@Override
				public String toString() {
					// A CR that ended one buffer while its LF opened the next is the last byte
					// written, so it is dropped here.
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e); // Since we control the charset this will never happen.
					}
				}
			};

			while (true) {
				out.write(buf, pos, end - pos);
				// Mark unterminated line in case fillBuffer throws EOFException or IOException.
				end = -1;
				fillBuffer();
				// Try to find LF in the buffered data and return the line if successful.
				for (int i = pos; i != end; ++i) {
					if (buf[i] == (byte) '\n') {
						// When the LF is the first byte of the refill, there is nothing new to
						// append.
						if (i != pos) {
							out.write(buf, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	/**
	 * Reads new input data into the buffer. Call only with pos == end or end == -1, depending on the desired outcome if the function throws.
	 */
	private void fillBuffer() throws IOException {
		int result = in.read(buf, 0, buf.length);
		// End of stream is signalled as EOFException, and any partial line gathered so far is
		// discarded with it.
		if (result == -1) {
			throw new EOFException();
		} else {
			pos = 0;
			end = result;
		}
	}
}
