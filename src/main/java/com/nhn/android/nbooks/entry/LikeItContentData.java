/*
 * Holds the immutable reply to a like-status query for one content item. It carries the common
 * success, code, message and status code, plus the service and content ids, the like count,
 * likeItContentsYn and isLinkedWithLine. A chained Builder gathers the values, and build() passes
 * itself to the constructor, which copies each field once; after that the object never changes.
 * The getters return the same values as the public fields, so either way of reading gives
 * identical results.
 */
package com.nhn.android.nbooks.entry;

public class LikeItContentData {
    public final boolean success;
    public final String code;
    public final String message;
    /**
     * Stored as a String rather than a boolean, so its exact text is what callers must test.
     */
    public final String likeItContentsYn;

    
    public final boolean isLinkedWithLine;
    public final int resultStatusCode;
    public final String serviceId;
    public final String contentsId;
    /**
     * Plain int with no range check; it is 0 when the builder was never given a count.
     */
    public final int likeItCount;
    
    
    /**
     * Reads each of the nine builder fields exactly once, so later setter calls on the builder do
     * not affect this object.
     */
    public LikeItContentData(Builder builder) {
        this.success = builder.success;
        this.code = builder.code;
        this.message = builder.message;
        this.likeItContentsYn = builder.likeItContentsYn;
        this.isLinkedWithLine = builder.isLinkedWithLine;
        this.resultStatusCode = builder.resultStatusCode;
        this.serviceId = builder.serviceId;
        this.contentsId = builder.contentsId;
        this.likeItCount = builder.likeItCount;
    }  
    
    
    public String getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }


    public int getResultStatusCode() {
        return resultStatusCode;
    }


    public String getServiceId() {
        return serviceId;
    }


    public boolean isSuccess() {
        return success;
    }

    public String getContentsId() {
        return contentsId;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    public String getLikeItContentsYn() {
        return likeItContentsYn;
    }


    public boolean isLinkedWithLine() {
        return isLinkedWithLine;
    }

    public static class Builder { 
        private boolean success;
        private String code;
        private String message;
        private String likeItContentsYn;
        
        private boolean isLinkedWithLine;
        private int resultStatusCode;
        private String serviceId;
        private String contentsId;
        private int likeItCount;
        
        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLikeItContentsYn(String likeItContentsYn) {
            this.likeItContentsYn = likeItContentsYn;
            return this;
        }

        /**
         * The setter keeps the "Is" prefix while the getter is isLinkedWithLine(); both work on
         * the same flag.
         */
        public Builder setIsLinkedWithLine(boolean isLinkedWithLine) {
            this.isLinkedWithLine = isLinkedWithLine;
            return this;
        }

        public Builder setResultStatusCode(int resultStatusCode) {
            this.resultStatusCode = resultStatusCode;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }
        
        public Builder setContentsId(String contentsId) {
            this.contentsId = contentsId;
            return this;
        }

        public Builder setLikeItCount(int likeItCount) {
            this.likeItCount = likeItCount;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several results, each with the
         * values set at that moment.
         */
        public LikeItContentData build() {
            return new LikeItContentData(this);
        }
    }
    
    /**
     * Prints all nine fields in declaration order; null strings show as "null".
     */
    @Override
    public String toString() {
        return "LikeItContentData [success=" + success + ", code=" + code + ", message=" + message
                + ", likeItContentsYn=" + likeItContentsYn + ", isLinkedWithLine=" + isLinkedWithLine
                + ", resultStatusCode=" + resultStatusCode + ", serviceId=" + serviceId + ", contentsId=" + contentsId
                + ", likeItCount=" + likeItCount + "]";
    }
}
