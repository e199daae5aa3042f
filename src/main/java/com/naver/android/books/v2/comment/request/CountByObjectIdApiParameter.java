/*
 * Holds the ticket and formatted object id for a title-level count request and renders them as
 * "?ticket=...&object_ids=123_0" for a comic with id 123.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class CountByObjectIdApiParameter {
    private final Ticket ticket;
    private final String objectIds;

    private CountByObjectIdApiParameter(CountByObjectIdApiParameterBuilder builder) {
        this.ticket = builder.ticket;
        this.objectIds = builder.objectIds;
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("?")
                .append("ticket=").append(ticket)
                .append("&object_ids=").append(objectIds);
        return sb.toString();
    }

    public static class CountByObjectIdApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<CountByObjectIdApiParameterBuilder> {
        private String objectIds;

        /**
         * Stores the formatted id in object_ids, not in the base builder's objectId field, using
         * the same getObjectId rules. Calling the base objectId() would therefore not affect this
         * request.
         */
        public CountByObjectIdApiParameterBuilder objectIds(NaverBooksServiceType type, int contentsId) {
            objectIds = getObjectId(type, contentsId);
            return this;
        }

        public CountByObjectIdApiParameter build() {
            return  new CountByObjectIdApiParameter(this);
        }
    }
}
