/*
 * Keeps the current page index of a comic and moves it within totalPage(), telling a
 * ComicPageListener about each move as either a page change or a move error. initialMove lets the
 * first moveToPage report a change even to the same index, and endErrorNotified limits repeated
 * end errors.
 */
package com.naver.comicviewer.navigation;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.ComicViewerError;
import com.naver.comicviewer.api.callback.ComicPageListener;
import com.naver.epub.api.util.EPubLogger;

public class NavigationManager implements ComicPageMove {
	private int pageIndex;
	private int pageCount;
	private ComicPageListener listener;
	private boolean hasEndView = false;

	/**
	 * True until the first navigation call; while set, moveToPage to the current index fires
	 * onPageChanged instead of an edge error.
	 */
	private boolean initialMove;

	/**
	 * Set when moveToPage reports END_OF_PAGES for a repeated move to the last index, so that
	 * error is sent once until a page change clears it.
	 */
	private boolean endErrorNotified = false;

	public NavigationManager(int pageIndex, int pageCount,
			ComicPageListener listener) {
		super();
		this.pageIndex = pageIndex;
		this.pageCount = pageCount;
		this.listener = listener;

		initialMove = true;
	}

	@Override
	public int currentPage() {
		return pageIndex;
	}

	@Override
	public int gotoNextPage() {
		EPubLogger.debug("COMIC", "gotoNextPage: " + pageIndex);
		// With pageCount 5 and an end view, totalPage() is 6, so index 5 is last; there the error
		// is sent on every call and neither flag changes.
		if (pageIndex + 1 >= totalPage()) {
			listener.onPageMoveError(ComicViewerError.END_OF_PAGES);
			return pageIndex;
		}
		int prevPageIndex = pageIndex;

		pageIndex++;
		listener.onPageChanged(prevPageIndex, pageIndex);

		initialMove = false;
		endErrorNotified = false;


		return pageIndex;

	}

	@Override
	public int gotoPrevPage() {
		EPubLogger.debug("COMIC", "gotoPrevPage: " + pageIndex);
		if (pageIndex <= 0) {
			listener.onPageMoveError(ComicViewerError.START_OF_PAGES);

		} else {
			int orgPageIndex = pageIndex;
			pageIndex--;

			listener.onPageChanged(orgPageIndex, pageIndex);
		}

		// Reached on both branches, so even a failed move at the first page ends the initial
		// state.
		initialMove = false;
		endErrorNotified = false;

		return pageIndex;
	}

	@Override
	public int moveToPage(int pageIndex) {
		if (pageIndex < 0 || pageIndex >= totalPage()) {
			listener.onPageMoveError(ComicViewerError.OUT_OF_PAGES);
		} else {
			int previousPageIndex = this.pageIndex;
			this.pageIndex = pageIndex;
			EPubLogger.debug("COMIC", "moveToPage: " + previousPageIndex
					+ " -> " + this.pageIndex);
			// A repeated move to the current index counts as hitting an edge; index 0 is checked
			// first.
			if (previousPageIndex == pageIndex && !initialMove) {
				if (pageIndex == 0) {
					listener.onPageMoveError(ComicViewerError.START_OF_PAGES);
				} else if (pageIndex >= totalPage() - 1 && !endErrorNotified) {
					listener.onPageMoveError(ComicViewerError.END_OF_PAGES);
					endErrorNotified = true;
				}

			} else {
				listener.onPageChanged(previousPageIndex, this.pageIndex);
				endErrorNotified = false;
			}
		}
		initialMove = false;

		return this.pageIndex;
	}

	/**
	 * Sets the index directly, with no range check or listener call.
	 */
	public void setCurrentPageNo(int pageNo) {
		this.pageIndex = pageNo;
	}


	public void setInitialMove(boolean initialMove) {
		this.initialMove = initialMove;
	}

	public void setHasEndView(boolean hasEndView) {
		this.hasEndView = hasEndView;
	}

	/**
	 * The end view takes one extra index after the last real page.
	 */
	public int totalPage() {
		if (hasEndView) {
			return pageCount + 1;
		} else {
			return pageCount;
		}
	}
}
