/*
 * Callback contract through which comment views ask for a list reload, pass on a fetched or posted
 * list with its UpdateType, and report a changed total count.
 */
package old.com.nhn.android.nbooks.comment.view;

import old.com.nhn.android.nbooks.api.model.response.comment.ICommentListResponse;

/**
 * 댓글 목록을 업데이트할 수 있다면 이 인터페이스를 구현한다.
 * 
 */
public interface CommentListUpdatable {

	public void requestCommentList(final UpdateType updateType);
	public void requestCommentListPostProcess(final ICommentListResponse response, final UpdateType updateType);
	public void updateCommentCount(int totalCount);
	
}
