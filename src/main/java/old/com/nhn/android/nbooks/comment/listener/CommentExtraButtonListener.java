/*
 * Callbacks for a comment's claim, delete and up or down vote buttons, keyed by list position.
 */
package old.com.nhn.android.nbooks.comment.listener;

public interface CommentExtraButtonListener {
	public void onClickCommentClaim(int position);

	public void onClickCommentDelete(int position);

	public void onClickCommentVote(int position, boolean isUp);
}
