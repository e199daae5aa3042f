/*
 * Carries a comment-delete request, copied from its builder, and renders it as an ampersand-joined
 * form string with no leading "?". Its lkey comes from the base builder's lkey(), which needs
 * ticket() and objectId() called first.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;

public class DeleteApiParameter {

    private final Ticket ticket;
    private final String objectId;
    private final String lkey;
    private final int pageSize;
    private final int pageNo;
    private final int commentNo;

    private DeleteApiParameter(DeleteApiParameterBuilder builder){
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.lkey = builder.lKey;
        this.pageSize = builder.pageSize;
        this.pageNo = builder.pageNo;
        this.commentNo = builder.commentNo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builder defaults are copied as they are: an unset int renders as 0, and an unset String
        // renders as the text "null", since StringBuilder appends null that way.
        sb.append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&lkey=").append(lkey)
                .append("&page_size=").append(pageSize)
                .append("&page_no=").append(pageNo)
                .append("&comment_no=").append(commentNo);

        return sb.toString();
    }

    /**
     * Keeps pageSize, pageNo and commentNo. ticket, objectId and lKey come from the shared base
     * builder.
     */
    public static class DeleteApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<DeleteApiParameterBuilder> {

        private int pageSize;
        private int pageNo;
        private int commentNo;

        public DeleteApiParameterBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public DeleteApiParameterBuilder pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public DeleteApiParameterBuilder commentNo(int commentNo) {
            this.commentNo = commentNo;
            return this;
        }

        public DeleteApiParameter build() {
            return new DeleteApiParameter(this);
        }
    }
}
