/*
 * Buffers single bytes and passes byte ranges to a Base64 coder, then writes the coder's output to
 * the wrapped stream. Single-byte writes collect in a lazily created 1024-byte array. Array writes
 * first drain that array, so bytes reach the coder in the order they were written. Every chunk
 * goes through processBytes, which sizes the coder's output array, runs the coder and fails with
 * an IOException when the coder reports failure. Close drains the buffer and makes one final coder
 * call with finish set before it closes or flushes the wrapped stream.
 */
package old.com.nhn.android.nbooks.utils;

import java.io.FilterOutputStream;
import java.io.IOException;

public class Base64OutputStream extends FilterOutputStream {
	
	@Override
	public void write(int data) throws IOException {
		
		if (outputBuffer == null) {
			outputBuffer = new byte[1024];
		}

		// Drains the buffer only when it is already full, just before the next byte is stored. A
		// full buffer therefore stays pending until another write, flushBuffer or close.
		if (bufferedCount >= outputBuffer.length) {
			processBytes(
				outputBuffer, 0, bufferedCount, false);

			bufferedCount = 0;
		}
		outputBuffer[bufferedCount++] = (byte) data;
		
	}
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		if (count <= 0) return;
		// Pending single bytes must reach the coder before this range, or the output order would
		// differ from the write order.
		flushBuffer();
		processBytes(buffer, offset, count, false);
	}
	/**
	 * Reuses the existing array when it is large enough, and otherwise allocates exactly
	 * minimumSize bytes. Any earlier contents are not carried over.
	 */
	private byte[] ensureCapacity(byte[] buffer, int minimumSize) {
		if (buffer == null || buffer.length < minimumSize) {
			return new byte[minimumSize];
		}
		return buffer;
	}
	private void flushBuffer() throws IOException {
		if (bufferedCount > 0) {
			processBytes(
				outputBuffer, 0, bufferedCount, false);
			bufferedCount = 0;
		}
	}
	private void processBytes(
		byte[] input, int offset, int count, boolean finish) throws IOException {

		{
			// The coder's output array is grown to the coder's own worst-case size for count input
			// bytes before processing.
			coder.output = ensureCapacity(
				coder.output, coder.maxOutputSize(count));
		}
		boolean failed = !coder.process(input, offset, count, finish);
		if (failed) {
			throw new IOException("bad base-64");
		}
		// Only the first coder.op bytes are written, which is the count the coder filled on this
		// call.
		out.write(coder.output, 0, coder.op);
	}
	@Override
	public void close() throws IOException {
		IOException thrown = null;
		try {
			flushBuffer();
			// The final call passes no input with finish set, after the buffered bytes, so the
			// coder completes its output last.
			processBytes(EMPTY_BYTES, 0, 0, true);
		} catch (IOException e) {
			thrown = e;
		}
		try {
			// flag 0x10 keeps the wrapped stream open
			if ((options & 0x10) == 0) {
				out.close();
			} else {
				out.flush();
			}
		} catch (IOException e) {
			// The first exception is kept: a failure while encoding takes priority over one from
			// closing or flushing the wrapped stream.
			if (thrown == null) {
				thrown = e;
			}
		}
		if (thrown != null) {
			throw thrown;
		}
	}

	protected Base64OutputStream() {
		super(null);
	}
	
	/**
	 * A shared zero-length input used for the finishing call in close.
	 */
	private static byte[] EMPTY_BYTES = new byte[0];

	//===============================================================================================
	// Internal Members
	//===============================================================================================
	private int bufferedCount;
	
	private int options;
	private Base64.Coder coder;

	private byte[] outputBuffer;
}
