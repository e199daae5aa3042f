/*
 * Carries a vote on one comment and renders it as a "?"-prefixed query string for appending to the
 * vote URL. ticket and objectId come from the shared base builder; commentNo and the Y/N flag come
 * from this builder.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;

public class VoteApiParameter {

    private final Ticket ticket;
    private final String objectId;
    private final int commentNo;
    private final String recommendUpYn;

    private VoteApiParameter(VoteAPIParameterBuilder builder) {
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.commentNo = builder.commentNo;
        this.recommendUpYn = builder.recommendUpYn;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // useRecommendResult is always sent as false and, unlike the other names, is written in
        // camel case.
        sb.append("?")
                .append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&comment_no=").append(commentNo)
                .append("&use_recommend_cancelable_api=").append("true") // use_recommend_cancelable_api 는 parameter로 받아오지 않고 고정값 true로 보낸다.
                .append("&useRecommendResult=").append("false")
                .append("&recommend_up_yn=").append(recommendUpYn);

        return sb.toString();
    }

    public static class VoteAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<VoteAPIParameterBuilder> {

        private int commentNo;
        /**
         * Stored as given; requestCommentVote passes "Y" or "N", and an unset value renders as
         * "null".
         */
        private String recommendUpYn;

        public VoteAPIParameterBuilder commentNo(int commentNo) {
            this.commentNo = commentNo;
            return this;
        }

        public VoteAPIParameterBuilder recommendUpYn(String recommendUpYn) {
            this.recommendUpYn = recommendUpYn;
            return this;
        }

        public VoteApiParameter build() {
            return new VoteApiParameter(this);
        }
    }
}
