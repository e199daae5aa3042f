/*
 * Holds the outcome of an unlike request as public final fields, which can be read directly or
 * through the getters. Values are collected on the nested Builder and copied once, when build()
 * creates the object. After that they cannot change.
 */
package com.nhn.android.nbooks.entry;

/**
 * Result of taking a like back from content: the answer's success, code, message and the
 * result status number. Unset fields keep false, 0 or null.
 */
public class UnLikeItContentData {
    public final boolean success;
    public final String code;
    public final String message;
    public final int resultStatusCode;

    /**
     * The builder's current values are copied here, so setter calls made on the same builder after
     * build() do not reach objects already built.
     */
    public UnLikeItContentData(Builder builder) {
        this.success = builder.success;
        this.code = builder.code;
        this.message = builder.message;
        this.resultStatusCode = builder.resultStatusCode;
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

    public static class Builder {
        private boolean success;
        private String code;
        private String message;
        private int resultStatusCode;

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

        /**
         * Each call makes a new object from the values set so far, so one builder can produce
         * several results. For example, calling setCode("A"), then build(), then setCode("B"),
         * then build() gives two objects whose codes are "A" and "B".
         */
        public UnLikeItContentData build() {
            return new UnLikeItContentData(this);
        }
    }

    @Override
    public String toString() {
        // Null code or message fields print as "null".
        return "UnLikeItContentData [success=" + success + ", code=" + code + ", message=" + message
                + ", resultStatusCode=" + resultStatusCode + "]";
    }
}
