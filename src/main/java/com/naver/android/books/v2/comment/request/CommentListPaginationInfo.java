/*
 * Tracks the current page number (starting at 1), the page count and the total comment count for
 * comment lists fetched 25 at a time.
 */
package com.naver.android.books.v2.comment.request;

public class CommentListPaginationInfo {
	private int pageNo = 1;
	private int pageCount = 0;
	private int totalCommentCount = 0;
	
	public static final int COMMENT_PAGE_SIZE = 25;
	
	public void setTotalCommentCount(int totalCommentCount) {
		this.totalCommentCount = totalCommentCount;
	}
	public int getTotalCommentCount() {
		return totalCommentCount;
	}
	
	public void increasePageNo() {
		pageNo++;
	}
	
	public void decreasePageNo() {
		pageNo--;
	}
	
	public void initPageNo() {
		pageNo = 1;
	}
	
	public int getPageNo() {
		return pageNo;
	}
	
	public int getPageCount() {
		return pageCount;
	}
	
	/**
	 * Ceiling division by COMMENT_PAGE_SIZE: 50 comments give 2 pages, 51 give 3 and 0 give 0. The
	 * count passed in is not stored.
	 */
	public void evaluatePageCount(int totalCommentCount) {
		int mod = (totalCommentCount % COMMENT_PAGE_SIZE) == 0 ? 0 : 1;
		pageCount = totalCommentCount/COMMENT_PAGE_SIZE + mod;
	}
}
