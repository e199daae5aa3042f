/*
 * Maps one comment from a reply through Jackson, renaming the server's snake_case fields to these
 * Java field names.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CommentItem {
    @JsonProperty("comment_no")
    public int commentNo;
    @JsonProperty("writer_id")
    public String userID;
    @JsonProperty("contents")
    public String content;
    /**
     * Modified and registered times stay as the raw strings sent by the server; no date parsing
     * happens here.
     */
    @JsonProperty("modified_ymdt")
    public String modifyDate;
    @JsonProperty("registered_ymdt")
    public String registeredDate;
    @JsonProperty("writer_nickname")
    public String nickName;
    /**
     * is_mine is kept as a string, not converted to a boolean.
     */
    @JsonProperty("is_mine")
    public String isMine;
    /**
     * Has no JSON mapping and defaults to false; CommentListResponse sets it to true for
     * recommended comments on page one.
     */
    public boolean isBest = false;
    /**
     * up_count and down_count become the like and dislike counts.
     */
    @JsonProperty("up_count")
    public int likeItCount;
    @JsonProperty("down_count")
    public int dislikeCount;
    @JsonProperty("category_id")
    public String categoryId;

    @Override
    public String toString() {
        return "CommentItem{" +
                "commentNo=" + commentNo +
                ", userID='" + userID + '\'' +
                ", content='" + content + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", registeredDate='" + registeredDate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isMine='" + isMine + '\'' +
                ", isBest=" + isBest +
                ", likeItCount=" + likeItCount +
                ", dislikeCount=" + dislikeCount +
                ", categoryId='" + categoryId + '\'' +
                '}';
    }
}
