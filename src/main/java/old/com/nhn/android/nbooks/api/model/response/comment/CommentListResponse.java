/*
 * Represents one page of a comment listing and merges its two lists into what ICommentListResponse
 * exposes. Jackson fills the regular and recommended lists through setters. getCommentList builds
 * a combined list once and caches it, so setter calls after the first get do not change what it
 * returns.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.List;

public class CommentListResponse extends CommentResponse implements ICommentListResponse {
    @JsonProperty("total_count")
    public int totalCount;
    @JsonProperty("page_no")
    public int pageNo;

    private List<CommentItem> commentList;
    private List<CommentItem> recommendedList;
    /**
     * Built lazily by getCommentList and returned on every later call.
     */
    private List<CommentItem> tempCommentList;

    @JsonSetter("comment_list")
    public void setCommentList(List<CommentItem> commentList) {
        this.commentList = commentList;
    }

    @JsonSetter("recommended_list")
    public void setRecommendedList(List<CommentItem> recommendedList) {
        this.recommendedList = recommendedList;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public List<CommentItem> getCommentList() {
        // Example: page 1 with 2 recommended and 10 regular comments yields 12 items, with the 2
        // recommended first and flagged isBest; page 2 yields only its regular comments.
        if (tempCommentList == null) {
            tempCommentList = new ArrayList<>();

            // on the first page, recommended comments are marked as best and listed first
            if (pageNo == 1 && null != recommendedList && recommendedList.size() > 0) {
                for (int i = 0; i < recommendedList.size(); i++) {
                    // Flags the CommentItem objects themselves, so recommendedList in toString
                    // also shows isBest true.
                    recommendedList.get(i).isBest= true;
                }
                tempCommentList.addAll(recommendedList);
            }

            // A missing comment_list leaves only any recommended items; the returned list is never
            // null.
            if (commentList != null) {
                tempCommentList.addAll(commentList);
            }
        }

        return tempCommentList;
    }

    @Override
    public String toString() {
        return "CommentListResponse{" +
                "totalCount=" + totalCount +
                ", pageNo=" + pageNo +
                ", commentList=" + commentList +
                ", recommendedList=" + recommendedList +
                ", tempCommentList=" + tempCommentList +
                '}';
    }
}
