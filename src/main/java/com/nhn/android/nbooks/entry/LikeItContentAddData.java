/*
 * Holds the immutable reply to an add-like request: the common success flag, code, message and
 * status code, plus the likeItContentsYn string. Callers fill a Builder, and build() copies every
 * builder field into the public final fields, which the getters simply return.
 */
package com.nhn.android.nbooks.entry;

public class LikeItContentAddData {
    public final boolean success;
    public final String code;
    public final String message;
    public final int resultStatusCode;
    
    /**
     * Stored as a String rather than a boolean, so callers test its text themselves.
     */
    public final String likeItContentsYn;
    
    
    /**
     * Public, so a result can be made from any Builder directly; builder fields never set arrive
     * as false, 0 or null.
     */
    public LikeItContentAddData(Builder builder) {
        this.success = builder.success;
        this.code = builder.code;
        this.message = builder.message;
        this.resultStatusCode = builder.resultStatusCode;
        
        this.likeItContentsYn = builder.likeItContentsYn;    
    }  
    
    public boolean isSuccess() {
        return success;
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

    public String getLikeItContentsYn() {
        return likeItContentsYn;
    }

    /**
     * Each setter returns the same builder for chaining, and calling a setter twice keeps the last
     * value.
     */
    public static class Builder { 
        private boolean success;
        private String code;
        private String message;
        private int resultStatusCode;
        private String likeItContentsYn;
        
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

        public Builder setResultStatusCode(int resultStatusCode) {
            this.resultStatusCode = resultStatusCode;
            return this;
        }
        
        public Builder setLikeItContentsYn(String likeItContentsYn) {
            this.likeItContentsYn = likeItContentsYn;
            return this;
        }

        public LikeItContentAddData build() {
            return new LikeItContentAddData(this);
        }
    }
    
    /**
     * Null strings print as the text "null".
     */
    @Override
    public String toString() {
        return "LikeItContentAddData [success=" + success + ", code=" + code + ", message=" + message
                + ", resultStatusCode=" + resultStatusCode + ", likeItContentsYn=" + likeItContentsYn + "]";
    }
}
