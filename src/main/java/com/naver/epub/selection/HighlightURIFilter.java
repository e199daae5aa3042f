/*
 * Decides whether a highlight URI belongs to a page index.
 */
package com.naver.epub.selection;

public interface HighlightURIFilter {
	boolean isURIBelongedToIndex(String uri, int pageIndex);
}
