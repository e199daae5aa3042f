/*
 * Splits a begin tag's text into the tag name, taken by TokenCompareUtility.extractTagName, and
 * the trimmed remainder that holds the attributes.
 */
package com.naver.epub.parser.generator;

import com.naver.epub.parser.token.TokenCompareUtility;

public class DocElementEntityTextSplitter {

	private String entity;
	private String remainder;

	public DocElementEntityTextSplitter(String text) {
		splitEntity(text);
	}

	private String normalizeEntity(String extractTagName) {
		return extractTagName;
	}

	private void splitEntity(String text) {
		this.entity = normalizeEntity(TokenCompareUtility.extractTagName(text));
		// The remainder is cut at the name's length, so this relies on the name being the text's
		// leading characters.
		this.remainder = text.substring(entity.length()).trim();
	}

	public String getRemainder() {
		return remainder;
	}

	public String getEntity() {
		return entity;
	}

}
