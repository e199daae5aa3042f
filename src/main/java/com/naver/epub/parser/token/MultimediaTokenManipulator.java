/*
 * Replaces opening media tags with text from a converter for a fixed media type, leaving closing
 * tags, plain text and failed conversions unchanged.
 */
package com.naver.epub.parser.token;

import com.naver.epub.media.MediaEntityTextConverter;
import com.naver.epub.media.MediaToTextConvertException;

public class MultimediaTokenManipulator implements TokenManipulator {

	private MediaEntityTextConverter converter;
	private String mediaType;

	public MultimediaTokenManipulator(MediaEntityTextConverter converter,
			String mediaType) {
		super();
		this.converter = converter;
		this.mediaType = mediaType;
	}

	private boolean isMediaTag (Token token) {
		return token.isTag() && token.getText().charAt(0) != '/';
	}

	@Override
	public Token manipulate(Token token) {
		if (this.isMediaTag(token)) {
			try {
				// The converted text becomes a tag token without the original's space flags.
				return new Token(converter.convert(mediaType, token.getText()), true);
			} catch (MediaToTextConvertException e) {
				// returns the original token
			}
		}

		return token;
	}

}
