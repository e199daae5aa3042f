/*
 * Groups a response code, a message and a total count with the comments of one list response. The
 * Builder's addComment appends items in call order to a list created on first use, and build hands
 * that list to the new object. If addComment is never called, commentList and its getter return
 * null rather than an empty list. totalCount is whatever setTotalCount received and is not derived
 * from the list size.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class CommentListData {

    public final String code;
    public final String message;
    public final int totalCount;
    public final ArrayList<CommentItem> commentList;

    /**
     * Public, so it can be called with any Builder directly, not only through build. The
     * commentList reference is shared with that builder.
     */
    public CommentListData(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.totalCount = builder.totalCount;
        this.commentList = builder.commentList;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<CommentItem> getCommentList() {
        return commentList;
    }

    @Override
    public String toString() {
        // Prints commentList through ArrayList's own formatting, which shows each CommentItem as
        // Object's default text.
        return "CommentListData [code=" + code + ", message=" + message + ", totalCount=" + totalCount + ", commentList=" + commentList  + "]";
    }

    public static class Builder {

        private String code;
        private String message;
        private int totalCount;
        private ArrayList<CommentItem> commentList;

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public  Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder addComment(CommentItem item) {
            if (commentList == null) {
                commentList = new ArrayList<CommentItem>();
            }

            commentList.add(item);
            return this;
        }


        public CommentListData build() {
            return new CommentListData(this);
        }
    }
}
