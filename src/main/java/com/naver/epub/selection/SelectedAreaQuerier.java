/*
 * Gives the selected area, the active anchor, the selected text and the stacked highlight.
 */
package com.naver.epub.selection;

public interface SelectedAreaQuerier {
	SelectedArea queryArea();

	MovingAnchor currentAnchor();
	
	String selectedText();

	HighlightStackable selectedHighlight();
}
