package com.naver.epub.parser.token;

import java.io.ByteArrayOutputStream;

/**
 * Maps one byte to a byte sequence, e.g. '"' to "&quot;" in TokenReader's defaults.
 */
public class ReplaceMapping {
	private byte from;
	private byte[] to;
	
	public ReplaceMapping(byte from, byte[] to) {
		super();
		this.from = from;
		this.to = to;
	}
	
	public boolean matches(byte currentChar) {
		return this.from == currentChar;
	}

	public void writeTo(ByteArrayOutputStream buffer) {
		buffer.write(this.to, 0, this.to.length);
	}
}
