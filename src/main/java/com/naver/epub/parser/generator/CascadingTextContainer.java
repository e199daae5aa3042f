/*
 * Receives CascadingStyleText pieces, as CascadingElementWriter.replayTo feeds them in stack
 * order.
 */
package com.naver.epub.parser.generator;

public interface CascadingTextContainer {
	public void appendText(CascadingStyleText text);
}
