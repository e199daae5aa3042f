/*
 * Carries a new-comment request and renders it as an ampersand-joined form string. The builder
 * URL-encodes the object URL and the comment text when they are set, so toString() appends them
 * unchanged. Every write adds mobile_yn=Y and parent_comment_no=0. view_category_id is the only
 * optional parameter, and it is sent only when non-empty.
 */
package com.naver.android.books.v2.comment.request;

import android.text.TextUtils;

import com.naver.android.books.v2.comment.Ticket;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WriteApiParameter {
    private final Ticket ticket;
    private final String objectId;
    private final String lkey;
    private final String ojectUrl;
    private final String contents;
    private final int pageSize;
    private final String categoryId;
    private final String viewCategoryId;

    private WriteApiParameter(WriteAPIParameterBuilder builder){
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.lkey = builder.lKey;
        this.ojectUrl = builder.ojectUrl;
        this.contents = builder.contents;
        this.pageSize = builder.pageSize;
        this.categoryId = builder.categoryId;
        this.viewCategoryId = builder.viewCategoryId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&lkey=").append(lkey)
                .append("&object_url=").append(ojectUrl)
                .append("&contents=").append(contents)
                .append("&page_size=").append(pageSize)
                .append("&category_id=").append(categoryId)
                .append("&mobile_yn=").append("Y")
                .append("&parent_comment_no=").append("0");

        // Title writes never set viewCategoryId, which leaves it null, so TextUtils.isEmpty skips
        // it. Volume writes set it to the volume number as text.
        if (!TextUtils.isEmpty(viewCategoryId)) {
            sb.append("&view_category_id=").append(viewCategoryId);
        }


        return sb.toString();
    }

    public static class WriteAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<WriteAPIParameterBuilder> {

        private String ojectUrl;
        private String contents;
        private int pageSize;
        private String categoryId;
        private String viewCategoryId;

        /**
         * Builds commentLinkUrl + "?contentId=" + sId + "&serviceType=" + type, then URL-encodes
         * the whole string. Its ? and & become %3F and %26, so they do not split the outer form
         * string. Every Java platform supports UTF-8, so the catch is not expected to run; if it
         * did, ojectUrl would stay null.
         */
        public WriteAPIParameterBuilder ojectUrl(NaverBooksServiceType type, String commentLinkUrl, int sId) {
            try {
                StringBuffer sb = new StringBuffer();
                sb.append(commentLinkUrl)
                        .append("?contentId=").append(sId)
                        .append("&serviceType=").append(type);
                ojectUrl = URLEncoder.encode(sb.toString(), "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Encodes the text as UTF-8 form data, so "a&b c" becomes "a%26b+c" and a typed & cannot
         * start a new parameter. A null contents makes URLEncoder throw NullPointerException,
         * which this catch does not handle.
         */
        public WriteAPIParameterBuilder contents(String contents) {
            try {
                this.contents = URLEncoder.encode(contents, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return this;
        }

        public WriteAPIParameterBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public WriteAPIParameterBuilder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }



        public WriteAPIParameterBuilder viewCategoryId(String viewCategoryId) {
            this.viewCategoryId = viewCategoryId;
            return this;
        }

        public WriteApiParameter build() {
            return new WriteApiParameter(this);
        }
    }
}
