/*
 * Matches a highlight URI to a page by parsing it; URIs that fail to parse never match.
 */
package com.naver.epub.selection;

import com.naver.epub.HighlightURI;

public class EPubHighlightURIFilter implements HighlightURIFilter {
	public boolean isURIBelongedToIndex(String uri, int pageIndex) {
		HighlightURI hiliteUri = HighlightURI.parse(uri);
		return hiliteUri.isValid() && hiliteUri.getPageIndex() == pageIndex;
	}
}
