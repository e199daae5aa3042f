/*
 * Splits a byte stream into word and tag tokens, one per readToken call, and passes each through a
 * TokenManipulator. Bytes go into a WriteBuffer that rewrites some multibyte sequences, and text
 * bytes outside tags may become entities. The inTag and pending fields carry state between calls:
 * a '<' that ends a word makes the next token start as a tag. hasNext reports whether a pending
 * byte or available input remains.
 */
package com.naver.epub.parser.token;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TokenReader {

	private InputStream input;

	private byte pending;
	private TokenManipulator manipulator;

	private static final byte[] whitespace = {0x00, ' ', '\t', '\n', '\r'};
	private static final byte[] tagDelimiters = {'<', '>'};
	/**
	 * Class 1 marks whitespace, including the zero byte, and class 2 marks angle brackets;
	 * isSpecial tests either class, isWhitespace only class 1.
	 */
	private static final byte[] charClasses = new byte[256];
	private static final byte[] quoteEntity = "&quot;".getBytes();
	private static final byte[] apostropheEntity = "&#39;".getBytes();

	static {
		for (int i = 0; i < charClasses.length; ++i) charClasses[i] = 0;
		for (int i = 0; i < whitespace.length; i++) charClasses[whitespace[i]] = 1;
		for (int i = 0; i < tagDelimiters.length; i++) charClasses[tagDelimiters[i]] = 2;
	}

	private byte[] singleCharTokens;
	private ReplaceMapping[] replacements;
	private boolean inTag;
	private static final int READ_BUFFER_SIZE = 8196;
	/**
	 * Rewrites three three-byte sequences into shorter ones as they are written, and is reused for
	 * every token through reset.
	 */
	ByteArrayOutputStream buffer = new WriteBuffer(READ_BUFFER_SIZE,
			new CharacterMapping[] {
				new CharacterMapping(new int[] { 0xe2, 0x88, 0x99 }, new int[] { 0xc2, 0xb7 }),
				new CharacterMapping(new int[] { 0xe2, 0x80, 0x93 }, new int[] { 0x2d }),
				new CharacterMapping(new int[] { 0xe3, 0x80, 0x9c }, new int[] { 0x7e })
				});


	public TokenReader(TokenManipulator manipulator, InputStream stream) {
		this(manipulator, stream, new byte[0], new ReplaceMapping[] {
				new ReplaceMapping((byte)'"', quoteEntity),
				new ReplaceMapping((byte)'\'', apostropheEntity) });
	}

	public TokenReader(TokenManipulator manipulator, InputStream stream,
			byte[] singleCharTokens, ReplaceMapping[] replacements) {
		this.inTag = false;
		this.pending = 0;

		this.input = new BufferedInputStream(stream, READ_BUFFER_SIZE);
		this.manipulator = manipulator;

		this.singleCharTokens = singleCharTokens;
		this.replacements = replacements;

	}

	private byte readByte() throws IOException {
		return (byte) this.input.read();
	}

	private void writeByte(ByteArrayOutputStream buffer, boolean inTag,
			boolean isTag, byte b) {
		boolean special = isSpecial(b);

		// Inside a tag, bytes are kept raw, even spaces and quotes. Outside a tag, whitespace and
		// brackets are dropped and other bytes may become entities. The closing '>' falls in
		// neither branch, so tag text omits both brackets.
		if (inTag && isTag) {
			buffer.write(b);
		} else if (!inTag && !special) {
			for (ReplaceMapping mapping : replacements) {
				if (mapping.matches(b)) {
					// writeTo uses the three-argument write, which WriteBuffer does not override,
					// so entity bytes skip its character mappings.
					mapping.writeTo(buffer);
					return;
				}
			}
			buffer.write(b);
		}
	}

	private boolean isSingleCharToken(byte currentByte) {
		for (byte a : singleCharTokens) {
			if (a == currentByte)
				return true;
		}
		return false;
	}

	private boolean isWhitespace(byte currentByte) {
    	int position = (currentByte + 256) % 256;
		return (charClasses[position] & 1) != 0;
	}

	private boolean hasMore() {
		try {
			if (this.pending != 0 || this.input.available() > 0)
				return true;
		} catch (IOException ignore) {

		}
		return false;
	}

	private boolean shouldEndToken(boolean inTag, boolean isTag, boolean special, ByteArrayOutputStream buffer) {
		// Inside a tag only the closing '>' ends the token; outside a tag, any whitespace or
		// bracket does once the buffer holds something.
		return !(inTag && isTag) && special && buffer.size() > 0;
	}

	private boolean isSpecial(byte currentByte) {
		int position = (currentByte + 256) % 256;
		return (charClasses[position] & 3) != 0;
	}

	private void updateTagState(boolean isTag, byte currentByte) {
		inTag = isTag && currentByte == '<';
	}

	private boolean continuesTag(boolean isTag, byte currentByte) {
		return (currentByte == '<' || isTag) && currentByte != '>';
	}

	public void close() {
		try {
			input.close();
		} catch (IOException e) {
			// Ignore
		}
	}

	public boolean hasNext() {
		return this.hasMore();
	}

	public Token readToken() throws IOException {
		boolean isTag = this.inTag;

		buffer.reset();

		boolean hasSpaceBefore = false;
		while (this.pending != 0 || this.hasMore()) {
			// A single-character byte left pending by the last call is returned alone, without the
			// manipulator.
			if (this.isSingleCharToken(pending)) {
				Token token = new Token(String.format("%c", pending), false);
				pending = 0;

				return token;
			}

			pending = this.readByte();

			// A -1 byte, which read returns at end of stream, is dropped and the loop checks again
			// for input.
			if (pending == -1) {
				pending = 0;
				continue;
			}


			// The text gathered so far is returned, and the single-character byte stays pending
			// for the next call.
			if (this.isSingleCharToken(pending)) {
				return this.manipulator
						.manipulate(new Token(buffer.toString(), isTag));
			}

			boolean isNextTag = continuesTag(isTag, pending);
			writeByte(buffer, isTag, isNextTag, pending);

			// Leading whitespace sets the flag, and it then stays set for the rest of this token.
			if (hasSpaceBefore || (buffer.size() <= 0 && isWhitespace(pending))) {
				hasSpaceBefore = true;
			} else {
				hasSpaceBefore = false;
			}

			if (shouldEndToken(isTag, isNextTag, isSpecial(pending), buffer)) {
				// After '<' ends a word the next token starts as a tag, and after '>' it starts as
				// text; the break leaves the delimiter in pending so hasSpaceAfter can test it.
				updateTagState(isNextTag, pending);
				break;
			}

			pending = 0;
			isTag = isNextTag;
		}

		boolean hasSpaceAfter = isWhitespace(pending);

		return this.manipulator.manipulate(new Token(buffer.toString(), isTag, hasSpaceBefore, hasSpaceAfter));
	}

}
