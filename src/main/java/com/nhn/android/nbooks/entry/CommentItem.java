/*
 * Holds one comment entry: the writer, the text, dates, a best-comment flag and a category id,
 * plus like and dislike counts. It is built once through the nested Builder. All fields are final
 * except likeItCount and dislikeCount, which stay public and non-final and can be reassigned after
 * build. No toString is defined, so printing an item gives Object's default class-and-hash text.
 */
package com.nhn.android.nbooks.entry;

public class CommentItem {

    public final int commentNo;
    public final String userID;
    public final String content;
    public final String modifyDate;
    public final String registeredDate;
    public final String nickName;
    /**
     * A String, not a boolean, stored exactly as given; nothing here interprets its value.
     */
    public final String isMime;
    public final boolean isBest;
    /**
     * Unlike the surrounding fields, this one and dislikeCount can be reassigned by any holder of
     * the object. Such a change is seen through every other reference to the same item.
     */
    public int likeItCount;
    public int dislikeCount;
    public final String categoryId;

    /**
     * Copies every builder field with no validation, so any field whose setter was skipped is
     * null, 0 or false.
     */
    private CommentItem(Builder builder) {
        this.commentNo = builder.commentNo;
        this.userID = builder.userID;
        this.content = builder.content;
        this.modifyDate = builder.modifyDate;
        this.registeredDate = builder.registeredDate;
        this.nickName = builder.nickName;
        this.isMime = builder.isMime;
        this.isBest = builder.isBest;
        this.likeItCount = builder.likeItCount;
        this.dislikeCount = builder.dislikeCount;
        this.categoryId = builder.categoryId;
    }


    /**
     * Setters chain, and the last call for a field wins; the counts set here are only starting
     * values for the mutable fields.
     */
    public static class Builder {

        private int commentNo;
        private String userID;
        private String content;
        private String modifyDate;
        private String registeredDate;
        private String nickName;
        private String isMime;
        private boolean isBest;
        private int likeItCount;
        private int dislikeCount;
        private String categoryId;


        public Builder setCommentNo(int commentNo) {
            this.commentNo = commentNo;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public Builder setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }


        public Builder setRegisteredDate(String registeredDate) {
            this.registeredDate = registeredDate;
            return this;
        }


        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }


        public Builder setIsMime(String isMime) {
            this.isMime = isMime;
            return this;
        }


        public Builder setIsBest(boolean isBest) {
            this.isBest = isBest;
            return this;
        }

        public Builder setLikeItCount(int likeItCount) {
            this.likeItCount = likeItCount;
            return this;
        }

        public Builder setDislikeCount(int dislikeCount) {
            this.dislikeCount = dislikeCount;
            return this;
        }


        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }


        public CommentItem build() {
            return new CommentItem(this);
        }

    }
}
