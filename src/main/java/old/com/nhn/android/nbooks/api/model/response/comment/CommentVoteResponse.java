/*
 * Holds the result of a vote, where comment_no and recommend_new_yn arrive as strings.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonSetter;

public class CommentVoteResponse extends CommentResponse {
    public int commentNo;
    public boolean isRecommend;

    @JsonSetter("comment_no")
    public void setCommentNo(String comNo) {
        // A non-numeric value throws NumberFormatException.
        this.commentNo = Integer.valueOf(comNo);
    }

    @JsonSetter("recommend_new_yn")
    public void setRecommend(String isRecommend) {
        // Only an exact "Y" gives true; "N", lowercase "y", null or anything else gives false.
        if ("Y".equals(isRecommend)) {
            this.isRecommend = true;
        } else {
            this.isRecommend = false;
        }
    }

    @Override
    public String toString() {
        return "CommentVoteResponse{" +
                "commentNo=" + commentNo +
                ", isRecommend=" + isRecommend +
                '}';
    }
}
