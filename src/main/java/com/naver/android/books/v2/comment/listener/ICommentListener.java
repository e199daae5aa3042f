package com.naver.android.books.v2.comment.listener;

import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.request.CommentRequest;

/**
 * 코멘트 등록,수정,삭제,조회 시 요청에 대한 response에 대한 콜백 처리
 */
public interface ICommentListener {

	/**
	 * 코멘트 작성 성공
	 * @param commentWorker CommentWorker
	 * @param request CommentRequest
	 */
	public void onCommentCompleted(CommentWorker commentWorker, CommentRequest request);

	/**
	 * 코멘트 작성 실패
	 * @param commentWorker CommentWorker
	 */
	public void onCommentFailed(CommentWorker commentWorker);
}
