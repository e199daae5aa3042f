/*
 * Detects a swipe at the first or last page that never moved the pager, by keeping the largest
 * scroll offset seen since the last reset, and then pushes the page mover past that edge.
 */
package com.naver.comicviewer.view.slide;

import com.naver.comicviewer.api.ComicPageMove;

public class SlideBoundaryActionChecker {
	private ComicPageMove move;
	private int lastIndex;
	private int maxWidth;

	public SlideBoundaryActionChecker(ComicPageMove move) {
		this(move, 10000);
	}

	public SlideBoundaryActionChecker(ComicPageMove move, int pageCount) {
		this.move = move;
		lastIndex = pageCount - 1;
		maxWidth = 0;
	}

	public void notifyBoundaryAction() {
		// maxWidth is still 0 only if no positive offset was reported since the last reset.
		if (maxWidth <= 0) {
			if (move.currentPage() == 0) {
				move.gotoPrevPage();
			} else if (move.currentPage() == lastIndex){
				move.gotoNextPage();
			}
		}
	}

	public void reset() {
		maxWidth = 0;
	}

	public void update(int pixel) {
		maxWidth = (pixel > maxWidth) ? pixel : maxWidth;
	}
	
}
