/*
 * Stream wrapper placed in front of XML parsing. The array read methods pass bytes straight
 * through from the source.
 */
package com.naver.epub.loader;

import java.io.IOException;
import java.io.InputStream;

// Skips a leading UTF-8 byte order mark on the first single-byte read
public class UTF8BOMRemovedInputStream extends InputStream {

	private final static byte[] UTF8_BOM = {(byte)0xEF, (byte)0xBB, (byte)0xBF};
	/**
	 * bomChecked becomes true after the first single-byte read; bomMatched counts the mark bytes
	 * consumed, at most three.
	 */
	private boolean bomChecked;
	private int bomMatched;
	private InputStream source;
	
	@Override
	public int read() throws IOException {
		int c = source.read();
		
		if (bomChecked) return c;
		
		// The mask is needed because bytes are signed: (byte)0xEF is -17 while read returns 0 to
		// 255, and 0xEF & 0xFF gives 239. End of stream (-1) never matches.
		while(bomMatched < UTF8_BOM.length && c == (UTF8_BOM[bomMatched] & 0xFF)){
			c = source.read();
			++bomMatched;
		}

		bomChecked = true;
		return c;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return source.read(buffer);
	}

	@Override
	public int read(byte[] buffer, int offset, int len) throws IOException {
		return source.read(buffer, offset, len);
	}
	
	public UTF8BOMRemovedInputStream(InputStream source) {
		this.source = source;
		this.bomChecked = false;
		this.bomMatched = 0;
	}
}
