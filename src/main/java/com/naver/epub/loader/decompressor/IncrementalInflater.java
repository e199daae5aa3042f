/*
 * Inflates one raw-deflate zip entry on demand. readInto asks the inherited Inflater for output
 * and feeds it compressed data in chunks of up to 16 KiB, read through StreamReader from offset.
 * It tracks consumed input and produced output against the lengths given for the entry.
 */
package com.naver.epub.loader.decompressor;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class IncrementalInflater extends Inflater {

	private StreamReader inputReader;
	private int offset;

	private long compressedLength;
	private long uncompressedLength;

	private int produced;
	private int consumed;
	private byte[] inputBuffer;

	private boolean retried;

	public IncrementalInflater(StreamReader inputReader, int offset, long compressedLength, long uncompressedLength) {
		// nowrap mode handles raw deflate data with no zlib header, which is how zip entries store
		// it.
		super(true);
		this.inputReader = inputReader;
		this.offset = offset;
		this.compressedLength = compressedLength;
		this.uncompressedLength = uncompressedLength;

        this.produced = 0;
        this.consumed = 0;

		this.inputBuffer = new byte[16 * 1024];
		this.retried = false;

	}

	public long remaining() {
		return uncompressedLength - produced;
	}

	public int readInto(byte[] b, int off, int len) throws IOException, DataFormatException {
		int total = 0;

		// Stops once the entry's full uncompressed length has been produced or b is full.
		while (produced < uncompressedLength && len > 0) {
			int readBytes = super.inflate(b, off, len);

			off += readBytes;
			len -= readBytes;
			total += readBytes;
			produced += readBytes;

			// A finished stream that produced nothing in this call means fewer bytes came out than
			// uncompressedLength.
			if (readBytes == 0 && super.finished()) {
				if (total > 0) {
					break;
				}
				throw new DataFormatException("ZipEntry ended early uncompressedLength:" + uncompressedLength + " produced: " + produced);
			}

			if (readBytes == 0 || super.needsInput() || super.needsDictionary()) {
				if (consumed < compressedLength) {
					// For example, a compressedLength of 40000 is fed in as 16384, 16384 and 7232
					// bytes.
					int needRead = 16 * 1024;
					if ((compressedLength - consumed) < needRead) {
						needRead = (int) (compressedLength - consumed);
					}
					int actualRead = inputReader.readAt(inputBuffer, consumed + offset, needRead);
					if (actualRead <= 0) {
						throw new DataFormatException("ZipEntry truncated compressedLength:" + compressedLength + " consumed: " + consumed);
					}
                    needRead = actualRead;
					consumed += needRead;
					super.setInput(inputBuffer, 0, needRead);
					continue;
				}
			}

			// When all input is consumed and more is still needed, 1024 zero bytes are supplied
			// once as a trailing dummy input, which nowrap inflation can need in order to finish;
			// a second stall throws.
			if (readBytes == 0 && super.needsInput() && consumed >= compressedLength) {
				if (retried) {
					throw new DataFormatException("ZipEntry corrupted compressedLength:" + compressedLength + " consumed: " + consumed + " needMore: " + super.needsInput());
				} else {
					super.setInput(new byte[1024]);
					retried = true;
				}
			}
		}

		return total;
	}
}
