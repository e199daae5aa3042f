/*
 * Holds the ticket, object id and category id for a count request on one category. It renders them
 * as a "?"-prefixed query string that is appended to the endpoint URL. Values are copied once from
 * the builder in the private constructor.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;

public class CountByCategoryIdApiParameter {
    private final Ticket ticket;
    private final String objectId;
    private final int categoryIds;

    private CountByCategoryIdApiParameter(CountByCategoryIdApiParameterBuilder builder) {
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.categoryIds = builder.categoryIds;
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("?")
                .append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&category_ids=").append(categoryIds);
        return sb.toString();
    }

    /**
     * Adds only categoryIds to the shared builder. The base objectId() must also be called;
     * otherwise StringBuilder renders object_id as the text "null".
     */
    public static class CountByCategoryIdApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<CountByCategoryIdApiParameter.CountByCategoryIdApiParameterBuilder> {
        private int categoryIds;

        public CountByCategoryIdApiParameter.CountByCategoryIdApiParameterBuilder categoryIds(int categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public CountByCategoryIdApiParameter build() {
            return  new CountByCategoryIdApiParameter(this);
        }
    }
}
