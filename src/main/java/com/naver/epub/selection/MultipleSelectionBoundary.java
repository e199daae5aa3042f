/*
 * Wraps several overlapping highlight boundaries into one that takes its geometry from the first
 * and lists every URI for stacked-highlight callers.
 */
package com.naver.epub.selection;

import com.naver.epub.SelectionBoundary;

public class MultipleSelectionBoundary extends SelectionBoundary {

	private String[] boundaryUris;

	/**
	 * Created this way, boundaryUris is never set, so stackedHLURIs returns null.
	 */
	public MultipleSelectionBoundary(float left, float top, float right,
			float bottom, String uri) {
		super(left, top, right, bottom, uri);
	}

	/**
	 * Needs at least one boundary, because element 0 is read first; the URIs are copied in array
	 * order, including the first.
	 */
	public MultipleSelectionBoundary(SelectionBoundary[] boundaries) {
		this(boundaries[0].left, boundaries[0].top, boundaries[0].right,
				boundaries[0].bottom, boundaries[0].uri);
		boundaryUris = new String[boundaries.length];
		for (int i = 0; i < boundaries.length; i++) {
			boundaryUris[i] = boundaries[i].uri;
		}
	}

	@Override
	public String[] stackedHLURIs() {
		return boundaryUris;
	}
}
