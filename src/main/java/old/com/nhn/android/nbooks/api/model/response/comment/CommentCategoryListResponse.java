/*
 * Adapts a category-grouped comment listing to ICommentListResponse by exposing only the first
 * category's count and comments.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CommentCategoryListResponse extends CommentResponse implements ICommentListResponse {
    @JsonProperty("category_list")
    public List<CommentCategoryListItem> categoryList;

    private List<CommentItem> commentList;

    @Override
    public int getTotalCount() {
        // With a null or empty category_list the total is 0.
        if (categoryList != null && categoryList.size() > 0) {
            return categoryList.get(0).totalCount;
        }

        return 0;
    }

    @Override
    public List<CommentItem> getCommentList() {
        // Caches the first category's list on the first call; if it stays null (no categories, or
        // no comment_list), later calls repeat the lookup and return null.
        if (commentList == null) {
            if (categoryList != null && categoryList.size() > 0) {
                commentList = categoryList.get(0).commentList;
            }
        }

        return commentList;
    }
}
