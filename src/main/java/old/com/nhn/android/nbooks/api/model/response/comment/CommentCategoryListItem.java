/*
 * Holds one category's slice of a category comment listing, mapped by Jackson from comment_list
 * and total_count; CommentCategoryListResponse reads only the first such item.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CommentCategoryListItem {
    @JsonProperty("comment_list")
    public List<CommentItem> commentList;
    @JsonProperty("total_count")
    public int totalCount;

    @Override
    public String toString() {
        return "CommentCategoryListItem{" +
                "commentList=" + commentList +
                ", totalCount=" + totalCount +
                '}';
    }
}
