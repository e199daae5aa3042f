/*
 * Streams an entry stored without compression by reading a fixed byte range of the archive through
 * StreamReader.readAt. position counts the bytes consumed from dataOffset; reads and skips never
 * move it past dataSize.
 */
package com.naver.epub.loader.decompressor;

import java.io.IOException;
import java.io.InputStream;

public class EPubSimpleEntryInputStream extends InputStream {

	private StreamReader input;

	private long dataOffset;
	private long dataSize;
	private long position;

	@Override
	public int read() throws IOException {
        byte[] buffer = new byte[1];
        if (read(buffer, 0, 1) <= 0) {
			return -1;
		}
		return buffer[0] & 0xff;
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		// When no bytes are left, -1 is returned before the file is touched.
		int result = available();
		if (result <= 0) {
			return -1;
		}
		if (len >= available()) {
			len = available();
		}
		// readAt always writes from index 0, so a nonzero offset needs a temporary array whose
		// contents are then copied into b at off.
		byte[] target = off == 0 ? b : new byte[len];
		int read = input.readAt(target, dataOffset + position, len);
		if (target != b && read > 0) {
			System.arraycopy(target, 0, b, off, read);
		}
		position += read;
		if (read <= 0) {
			// A short read while bytes are still expected is treated as end of stream.
			if (available() <= 0 || len > 0) {
				return -1;
			}
		}
		return read;
	}

	public EPubSimpleEntryInputStream(StreamReader zipFile, long dataOffset, long dataSize) {
		this.input = zipFile;
		this.dataOffset = dataOffset;
		this.dataSize = dataSize;
		position = 0;
	}

	@Override
	public int available() {
		return (int) (dataSize - position);
	}

	@Override
	public void close() {
	}

	@Override
	public void mark(int readlimit) {
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public void reset() {
	}

	@Override
	public long skip(long byteCount) {
		long originPosition = position;
		// The new position is clamped to 0..dataSize and the distance actually moved is returned.
		// For example, with dataSize 100 and position 90, skip(20) sets position to 100 and
		// returns 10.
		if ((position + byteCount) >= dataSize) {
			position = dataSize;
		} else if ((position + byteCount) < 0) {
			position = 0;
		} else {
			position += byteCount;
		}

		return position - originPosition;
	}
}
