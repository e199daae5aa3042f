/*
 * Holds an array of selection URIs and returns that same array reference.
 */
package com.naver.epub.selection;

import com.naver.epub.SelectionURIProvider;

public class EPubSelectionURIProvider implements SelectionURIProvider {
	private String uris[];

	public EPubSelectionURIProvider(String uris[]) {
		this.uris = uris;
	}

	public String[] getUris() {
		return uris;
	}
}
