/*
 * Holds back bytes while they could still start one of its CharacterMapping patterns, writing the
 * replacement on a full match and the held bytes otherwise.
 */
package com.naver.epub.parser.token;

import java.io.ByteArrayOutputStream;

public class WriteBuffer extends ByteArrayOutputStream {
	private CharacterMapping[] mappings;
	private int pendingLength;
	private byte[] pendingBytes;

	public WriteBuffer(int size, CharacterMapping[] mappings) {
		super(size);

		this.mappings = mappings;
		this.pendingBytes = new byte[1024];
	}

	/**
	 * Adds the byte to the held run and reports whether any mapping still matches the run so far.
	 */
	private boolean appendByte(int b) {
		pendingBytes[pendingLength++] = (byte) b;

		boolean pending = false;
		for (CharacterMapping mapping : mappings) {
			pending = mapping.matchNext(pendingLength - 1,
					pendingBytes[pendingLength - 1]) || pending;
		}

		return pending;
	}

	/**
	 * Returns the first mapping that matches the whole held run, or null while only a prefix has
	 * matched.
	 */
	private byte[] findReplacement() {
		for (CharacterMapping mapping : mappings) {
			if (mapping.matches(pendingBytes, pendingLength)) {
				return mapping.getReplacement();
			}
		}
		return null;
	}

	protected void resetMappings() {
		for (CharacterMapping mapping : mappings) {
			mapping.reset();
		}

		this.pendingLength = 0;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public void write(int b) {
		// Prefix bytes are held back. A full match writes only the replacement; a broken prefix
		// flushes the earlier held bytes, and this one is then matched afresh.
		if (appendByte(b)) {
			byte[] replacement = findReplacement();
			if (replacement != null) {
				super.write(replacement, 0, replacement.length);
				resetMappings();
			}
		} else if (pendingLength > 1) {
			super.write(pendingBytes, 0, pendingLength - 1);
			resetMappings();
			write(b);
		} else if (pendingLength > 0) {
			super.write(pendingBytes, 0, pendingLength);
			resetMappings();
		} else {
			super.write(b);
		}
	}

}
