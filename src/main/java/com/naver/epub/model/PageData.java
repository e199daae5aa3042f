/*
 * Holds layout figures for one page: its number, its offsets, the number of pages, the chapter
 * number, the text length and a URI string. Page numbers count from 1, so isFirstPage checks for 1
 * and isLastPage compares the number with pageSize, which therefore holds the page count; both
 * checks log a debug line.
 */
package com.naver.epub.model;

import com.naver.epub.api.util.EPubLogger;

public class PageData {
	
	private int pageNo;
	private int pageOffset;
	private int offsetInChapter;
	private int pageSize;
	private int chapterNo;
	private int textLength;
	private String pageUri;

	public String getPageUri() {
		return pageUri;
	}
	public int getTextLength() {
		return textLength;
	}
	public int getOffsetInChapter() {
		return offsetInChapter;
	}
	public int getPageOffset() {
		return pageOffset;
	}
	public int getPageNo() {
		return pageNo;
	}
	public int getChapterNo(){
		return chapterNo;
	}
	public boolean isFirstPage(){
		EPubLogger.debug("PageData","isFirstPage pageNo="+pageNo);
		return pageNo==1;
	}
	
	public boolean isLastPage(){
		EPubLogger.debug("PageData","isLastPage pageNo="+pageNo+", pageSize="+pageSize);
		// pageSize starts at 0, so before setPageSize a page numbered 0 counts as last.
		return pageNo==pageSize;
	}
	public void setPageUri(String pageUri) {
		this.pageUri = pageUri;
	}
	public void setTextLength(int textLength) {
		this.textLength = textLength;
	}
	public void setOffsetInChapter(int offsetInChapter) {
		this.offsetInChapter = offsetInChapter;
	}
	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageOffset;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setChapterNo(int chapterNo) {
		this.chapterNo = chapterNo;
	}
}
