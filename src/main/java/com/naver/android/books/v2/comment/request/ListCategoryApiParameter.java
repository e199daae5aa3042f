/*
 * Carries a per-volume comment-list request and renders it as an ampersand-joined form string with
 * no leading "?". ticket, objectId and lKey come from GenericAPIParameterBuilder; the paging and
 * category values come from this class's own builder.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;

public class ListCategoryApiParameter {
    private final Ticket ticket;
    private final String objectId;
    private final String lkey;
    private final int pageSize;
    private final int pageNo;
    /**
     * Sent as view_category_ids; requestVolumeCommentList puts the volume number here.
     */
    private final int viewCategoryIds;
    /**
     * Sent as page_size_list, separately from page_size, though the helper fills both with the
     * same page size.
     */
    private final int pageSizelist;

    private ListCategoryApiParameter(ListCategoryAPIParameterBuilder builder){
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.lkey = builder.lKey;
        this.pageSize = builder.pageSize;
        this.pageNo = builder.pageNo;
        this.viewCategoryIds = builder.viewCategoryIds;
        this.pageSizelist = builder.pageSizelist;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unlike ListApiParameter, no category_id is sent. An unset int renders as 0, e.g.
        // page_no=0 if pageNo() was never called.
        sb.append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&lkey=").append(lkey)
                .append("&page_size=").append(pageSize)
                .append("&page_no=").append(pageNo)
                .append("&view_category_ids=").append(viewCategoryIds)
                .append("&page_size_list=").append(pageSizelist);


        return sb.toString();
    }

    public static class ListCategoryAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<ListCategoryAPIParameterBuilder>  {

        private int pageSize;
        private int pageNo;
        private int viewCategoryIds;
        private int pageSizelist;

        public ListCategoryAPIParameterBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public ListCategoryAPIParameterBuilder pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public ListCategoryAPIParameterBuilder viewCategoryIds(int viewCategoryIds) {
            this.viewCategoryIds = viewCategoryIds;
            return this;
        }

        public ListCategoryAPIParameterBuilder pageSizelist(int pageSizelist) {
            this.pageSizelist = pageSizelist;
            return this;
        }

        public ListCategoryApiParameter build() {
            return new ListCategoryApiParameter(this);
        }
    }
}
