/*
 * Gives the highlight URIs stacked at one place.
 */
package com.naver.epub.selection;

public interface HighlightStackable {
	String[] stackedHLURIs();
}
