/*
 * Common view over flat and category-grouped comment listings: a total count plus the comments.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import java.util.List;

public interface ICommentListResponse {
    int getTotalCount();

    List<CommentItem> getCommentList();
}
