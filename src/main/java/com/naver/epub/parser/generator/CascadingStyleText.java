/*
 * Pairs a tag name with its rendered text, so a writer can replay the text and later close the
 * tag. The builder is held as given.
 */
package com.naver.epub.parser.generator;

public class CascadingStyleText {

	private String tagName;
	private StringBuilder text;

	public CascadingStyleText(String tagName, StringBuilder text) {
		super();
		this.tagName = tagName;
		this.text = text;
	}

	public String getTagName() {
		return tagName;
	}

	public StringBuilder getText() {
		return text;
	}

}
