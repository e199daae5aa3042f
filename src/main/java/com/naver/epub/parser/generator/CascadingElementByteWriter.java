/*
 * Streams markup to a byte-array output piece by piece instead of accumulating it. Each override
 * clears the inherited builder, lets the parent append its piece, then writes only that piece. The
 * parent's element stack is still kept, so close tags come out in the right order.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.model.DocElement;
import com.naver.epub.parser.ByteArrayOutputStreamGeneratable;

import java.io.IOException;

public class CascadingElementByteWriter extends CascadingElementWriter {
	private ByteArrayOutputStreamGeneratable generatable;

	public CascadingElementByteWriter(
			ByteArrayOutputStreamGeneratable byteArrayOutputStream) {
		super(new StringBuilder());
		generatable = byteArrayOutputStream;
	}

	@Override
	public void appendText(CascadingStyleText text) {
		builder.delete(0, builder.length());
		super.appendText(text);

		try {
			generatable.writeString(builder.toString());
		} catch (IOException e) {
			// A failed write is only printed; the piece is dropped and processing continues.
			e.printStackTrace();
		}
	}

	@Override
	public boolean popElement() {
		builder.delete(0, builder.length());
		super.popElement();
		// An empty builder means the parent's stack was empty and nothing was closed, so false is
		// returned without writing.
		if (builder.length() > 0) {
			try {
				generatable.writeString(builder.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	@Override
	public void pushElement(DocElement element) {
		builder.delete(0, builder.length());
		super.pushElement(element);
		try {
			generatable.writeString(builder.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
