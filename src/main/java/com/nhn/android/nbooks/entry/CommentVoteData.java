/*
 * Result of a vote on one comment: a response code, a message, the comment number and a recommend
 * flag. The values come from the Builder's setters and are fixed in final fields. They can be read
 * directly or through the getters, which return the same values.
 */
package com.nhn.android.nbooks.entry;

public class CommentVoteData {

    public final String code;
    public final String message;
    public final int commentNo;
    public final boolean isRecommend;

    /**
     * Public and takes the builder, so both build and direct calls work. Unset values default to
     * null, 0 and false.
     */
    public CommentVoteData(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.commentNo = builder.commentNo;
        this.isRecommend = builder.isRecommend;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getCommentNo() {
        return commentNo;
    }

    /**
     * Returns the stored flag, which is false when setIsRecommend was never called.
     */
    public boolean isRecommend() {
        return isRecommend;
    }

    @Override
    public String toString() {
        return "CommentVoteData [code=" + code + ", message=" + message + ", commentNo=" + commentNo + ", isRecommend=" + isRecommend + "]";
    }

    public static class Builder {

        private String code;
        private String message;
        private int commentNo;
        private boolean isRecommend;


        public Builder setCode(String code) {
            this.code = code;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setCommentNo(int commentNo) {
            this.commentNo = commentNo;
            return this;
        }

        public Builder setIsRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
            return this;
        }

        public CommentVoteData build() {
            return new CommentVoteData(this);
        }
    }
}
