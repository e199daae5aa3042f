/*
 * Holds a reading position, the page index and offset, plus either bookmark text or an image
 * anchor, and a spine index; a non-null anchor makes BookmarkUri treat it as an image bookmark.
 * Equality goes through BookmarkUri, so two bookmarks are equal when their built URIs match, and
 * the spine index takes no part.
 */
package com.naver.epub.model;

public class Bookmark {
	private int pageIndex;
	private int offset;
	private String text;
	private String anchor;
	private int spineIndex;
	
	public int  getOffset() {
		return offset;
	}
	
	public String getAnchor() {
		return anchor;
	}
	
	public int getSpineIndex() {
		return spineIndex;
	}
		
	public String getText() {
		return text;
	}

	public int getPageIndex() {
		return pageIndex;
	}
	
	public boolean equals(Object book) {
		Bookmark that = (Bookmark) book;
		BookmarkUri thisUri = new BookmarkUri(this);
		BookmarkUri thatUri = new BookmarkUri(that);
		String thisUriStr = thisUri.getUri();
		if (thisUriStr!=null)
			return thisUriStr.equals(thatUri.getUri());
		else
			return false;
	}

	public void setOffset(int l) {
		offset = l;
	}

	public void setAnchor(String s) {
		anchor = s;
	}
	
	public void setSpineIndex(int index) {
		spineIndex = index;
	}
	
	public int hashCode() {
		// Joins the decimal digits of pageIndex and offset, so page 3, offset 120 gives 3120.
		String temp = "" + pageIndex + offset;
		int hash = Integer.parseInt(temp);
		return hash;
	}

	public void setText(String string) {
		text = string;
		
	}

	public void setPageIndex(int i) {
		pageIndex = i;		
	}
}
