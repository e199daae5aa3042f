/*
 * Callbacks for a comment's delete, claim and vote buttons, keyed by commentNo.
 */
package com.naver.android.books.v2.comment.listener;

public interface CommentExtraButtonListener {
    public void onClickCommentDelete(int commentNo);
    public void onClickCommentClaim(int commentNo);
    public void onClickCommentVote(int commentNo, boolean isUp);
}
