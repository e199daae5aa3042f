/*
 * Mutable paging state for the comment list: a 1-based current page number, a page count derived
 * from a total at 25 comments per page, and a stored total comment count.
 */
package old.com.nhn.android.nbooks.comment.request;

public class CommentListPaginationInfo {

	public static final int COMMENT_PAGE_SIZE = 25;

	private int pageNo;
	private int pageCount;
	private int totalCommentCount;

	public CommentListPaginationInfo() {
		pageNo = 1;
		pageCount = 0;
		totalCommentCount = 0;
	}

	public int getTotalCommentCount() {
		return totalCommentCount;
	}

	public void setTotalCommentCount(int totalCommentCount) {
		this.totalCommentCount = totalCommentCount;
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
	 * Rounds up: a total of 50 gives 2 pages, 51 gives 3 and 0 gives 0.
	 */
	public void evaluatePageCount(int totalCount) {
		pageCount = totalCount / COMMENT_PAGE_SIZE;

		if (totalCount % COMMENT_PAGE_SIZE != 0) {
			pageCount++;
		}
	}

}
