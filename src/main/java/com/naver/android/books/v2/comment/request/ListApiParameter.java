/*
 * Renders a title comment-list request and defines GenericAPIParameterBuilder, the base that every
 * request builder in this package extends. The base holds ticket, objectId and lKey and formats
 * the object id from the service type. Each subclass adds its own fields and a build() that copies
 * them into an immutable object whose toString() is the request text. lkey() must follow ticket()
 * and objectId(), since it encrypts their current values.
 */
package com.naver.android.books.v2.comment.request;

import android.text.TextUtils;
import android.util.Base64;

import com.naver.android.books.v2.comment.Ticket;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;

import java.net.URLEncoder;

public class ListApiParameter {
    private final Ticket ticket;
    private final String objectId;
    private final String lkey;
    private final int pageSize;
    private final int pageNo;
    private final String categoryId;

    private ListApiParameter(ListAPIParameterBuilder builder){
        this.ticket = builder.ticket;
        this.objectId = builder.objectId;
        this.lkey = builder.lKey;
        this.pageSize = builder.pageSize;
        this.pageNo = builder.pageNo;
        this.categoryId = builder.categoryId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ticket=").append(ticket)
                .append("&object_id=").append(objectId)
                .append("&lkey=").append(lkey)
                .append("&page_size=").append(pageSize)
                .append("&page_no=").append(pageNo)
                .append("&category_id=").append(categoryId);


        return sb.toString();
    }

    public static class ListAPIParameterBuilder extends GenericAPIParameterBuilder<ListAPIParameterBuilder>  {

        private int pageSize;
        private int pageNo;
        private String categoryId;

        public ListAPIParameterBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public ListAPIParameterBuilder pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public ListAPIParameterBuilder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public ListApiParameter build() {
            return new ListApiParameter(this);
        }
    }

    /**
     * The self-referencing T lets the shared setters return the subclass type, so chains such as
     * ticket(...).pageSize(...) compile. The (T) casts hold because each subclass passes itself as
     * T.
     */
    public static class GenericAPIParameterBuilder<T extends GenericAPIParameterBuilder<T>> {

        protected Ticket ticket;
        protected String objectId;
        protected String lKey;

        public T ticket(Ticket ticket) {
            this.ticket = ticket;
            return (T) this;
        }

        public T objectId(NaverBooksServiceType type, int contentsId) {
            objectId = getObjectId(type, contentsId);
            return (T) this;
        }

        public T lkey(String passwd) {
            lKey = getLkey(passwd, ticket, objectId);
            return (T) this;
        }

        /**
         * COMIC and NOVEL ids get a "_0" suffix, so 123 becomes "123_0". EBOOK ids stay "123", and
         * any other type, including null, yields an empty string.
         */
        protected static String getObjectId(NaverBooksServiceType type, int contentsId) {
            String objectId = "";
            if (type == NaverBooksServiceType.COMIC || type == NaverBooksServiceType.NOVEL) {
                objectId = contentsId + "_0";
            } else if (type == NaverBooksServiceType.EBOOK) {
                objectId = String.valueOf(contentsId);
            }

            return objectId;
        }


        /**
         * Returns "" when passwd is null or empty, or when any step throws, since the exception is
         * only printed. A null ticket ends the same way through the catch. Otherwise it encrypts
         * the ticket's string form and objectId with passwd, Base64-encodes the bytes, passes them
         * through encodeBase64ForURL and finally URL-encodes the result as UTF-8.
         */
        private static String getLkey(String passwd, Ticket ticket, String objectId) {
            String lkey = "";
            if (!TextUtils.isEmpty(passwd)) {
                try {
                    byte[] encryptParam = CommentParamCryptoUtils.encryptParams(passwd, new String[]{ticket.toString(), objectId});
                    String b64Encoding = new String(Base64.encode(encryptParam, Base64.DEFAULT));
                    b64Encoding = CommentParamCryptoUtils.encodeBase64ForURL(b64Encoding);
                    lkey = URLEncoder.encode(b64Encoding, "UTF-8");
                    return lkey;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return lkey;
        }
    }
}
