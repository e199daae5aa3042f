/*
 * Turns a URI string into a page move. It parses bookmark, TOC or highlight formats, then hands
 * the resulting index and offset to a PageChanger.
 */
package com.naver.epub.api;

import com.naver.epub.HighlightURI;
import com.naver.epub.model.Bookmark;
import com.naver.epub.model.BookmarkUri;
import com.naver.epub.model.TocUri;

public class URLPageMover {

	private PageChanger pageChanger;

	public URLPageMover(PageChanger pageChanger) {
		this.pageChanger = pageChanger;
	}

	private int moveToBookmarkUri(String url) {
		BookmarkUri bookmarkUri = new BookmarkUri(url);
		Bookmark bookmark = bookmarkUri.getBookmark();
		return pageChanger.movePage(bookmark.getPageIndex(),
				bookmark.getOffset(), false);
	}

	private int moveToTocUri(String url) {
		TocUri tocUri = new TocUri(url);
		return pageChanger.movePage(tocUri.getIndex(), 0, false);
	}

	/**
	 * Checks bookmark, then TOC, then highlight formats. A highlight is converted with toUri and
	 * moved to as a bookmark URI. Input matching none of them falls back to the fixed TOC URI
	 * below.
	 */
	public int moveToUri(String u) {
		if (new BookmarkUri(u).isValidUri()) {
			return moveToBookmarkUri(u);
		}
		if (new TocUri(u).isValid()) {
			return moveToTocUri(u);
		}
		if (HighlightURI.parse(u).isValid()) {
			return moveToBookmarkUri(HighlightURI.parse(u).toUri());
		}

		return moveToTocUri("TOC://0/0");
	}
	
}
