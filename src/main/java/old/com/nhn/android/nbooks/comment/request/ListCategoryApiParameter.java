/*
 * Holds the request parameters for a category-filtered comment list and renders them as a form
 * body through toString. Values are set on the nested builder, whose ticket, object id and lkey
 * setters come from the generic parent builder. build() then copies everything into the final
 * fields of an immutable instance.
 */
package old.com.nhn.android.nbooks.comment.request;

import old.com.nhn.android.nbooks.comment.Ticket;

public class ListCategoryApiParameter {
    private final Ticket ticket;
    private final String objectId;
    private final String lkey;
    private final int pageSize;
    private final int pageNo;
    private final int viewCategoryIds;
    private final int pageSizeList;

    /**
     * Copies each builder value at construction, so later setter calls on the same builder do not
     * change an instance that was already built.
     */
    private ListCategoryApiParameter(ListCategoryAPIParameterBuilder builder) {
        ticket = builder.ticket;
        objectId = builder.objectId;
        lkey = builder.lkey;
        pageSize = builder.pageSize;
        pageNo = builder.pageNo;
        viewCategoryIds = builder.viewCategoryIds;
        pageSizeList = builder.pageSizeList;
    }

    @Override
    public String toString() {
        // Joins name=value pairs with & and no leading ?, without any URL encoding. A null
        // objectId or lkey appears as the text null, and an int that was never set on the builder
        // appears as 0.
        return "ticket="
                + ticket
                + "&object_id="
                + objectId
                + "&lkey="
                + lkey
                + "&page_size="
                + pageSize
                + "&page_no="
                + pageNo
                + "&view_category_ids="
                + viewCategoryIds
                + "&page_size_list="
                + pageSizeList;
    }

    public static class ListCategoryAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<ListCategoryAPIParameterBuilder> {

        /**
         * These ints default to 0 when their setters are not called, and 0 is then sent as is.
         */
        private int pageSize;
        private int pageNo;
        private int viewCategoryIds;
        private int pageSizeList;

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

        public ListCategoryAPIParameterBuilder pageSizelist(int pageSizeList) {
            this.pageSizeList = pageSizeList;
            return this;
        }

        public ListCategoryApiParameter build() {
            return new ListCategoryApiParameter(this);
        }

    }
}
