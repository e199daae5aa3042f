/*
 * Serves a byte array as successive copies of at most CHUNK_SIZE bytes, advancing a read position;
 * isExhausted turns true once the position reaches the array length.
 */
package com.naver.epub.repository;

import com.naver.epub.io.StreamProvider;

/**
 * Helper class handing out HTML data in chunks of at most CHUNK_SIZE bytes.
 *
 */
public class CombinedHtmlDataStreamProvider implements StreamProvider {

	private byte[] data;
	private int position;
	private static int CHUNK_SIZE = 1024;

	public CombinedHtmlDataStreamProvider(byte[] data) {
		this.data = data;
	}

	private byte[] copyRange(byte[] source, int start, int end) {
		int size = end - start;
		byte[] data = new byte[size];
		System.arraycopy(source, start, data, 0, size);
		return data;
	}

	@Override
	public byte[] nextChunk() {
		// For 2500 bytes the calls return chunks of 1024, 1024 and 452 bytes; once exhausted, size
		// is 0 and an empty array is returned.
		int size = data.length - position;
		if (size >= CHUNK_SIZE) {
			size = CHUNK_SIZE;
		}
		byte[] chunk = copyRange(data, position, position + size);
		position += size;
		return chunk;
	}

	@Override
	public boolean isExhausted() {
		return data.length <= position;
	}

}
