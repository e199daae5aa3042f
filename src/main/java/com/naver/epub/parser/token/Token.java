/*
 * Holds one token's text, whether it is a tag, and whether a space came before or after it; render
 * rebuilds output text from these.
 */
package com.naver.epub.parser.token;

public class Token {
	/**
	 * For tags the text excludes the angle brackets, and render adds them back.
	 */
	private String text;
	private boolean spaceBefore;
	private boolean spaceAfter;
	/**
	 * Starts true and is cleared only by deactivate.
	 */
	private boolean active;
	private boolean tag;
	
	public Token(String elementValue, boolean isTag) {
		this(elementValue, isTag, false, false);
	}
	
	public Token(String elementValue, boolean isTag, boolean beforeSpace, boolean afterSpace) {
		this.text = elementValue;
		this.tag = isTag;
		this.active = true;
		this.spaceBefore = beforeSpace;
		this.spaceAfter = afterSpace;
	}
	
	private String applySpaces(StringBuilder sb) {
		if (spaceBefore) sb.insert(0, ' ');
		if (spaceAfter) sb.append(' ');
				
		return sb.toString();
	}
	
	private final StringBuilder wrapInTag() {
		return new StringBuilder(this.getText()).insert(0, '<').append('>');
	}
	
	public void deactivate() {
		active = false;
	}

	public boolean isTag() {
		return this.tag;
	}
	
	public boolean isActive() {
		return active;
	}
	
	/**
	 * E.g. tag text "br" with a space before renders as " <br>".
	 */
	public String render() {
		if (this.isTag()) {
			return this.applySpaces(this.wrapInTag());
		} else {
			return this.applySpaces(new StringBuilder(this.text));
		}
	}
	
	public final String getText() {
		return this.text;
	}
	
	@Override
	public String toString() {
		return this.render();
	}
	
}
