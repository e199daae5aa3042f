/*
 * Immutable result holder: callers fill a Builder and call build, which copies the builder's
 * current values into public final fields, so the object never changes after that.
 */
package com.nhn.android.nbooks.entry;

/**
 * Comment count of one object: the answer's error number ("0" when fine), its message and the
 * count of the first entry.
 */
public class CommentCountData {
    public final String code;
    public final String message;
    public final int count;

    private CommentCountData(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.count = builder.count;
    }

    /**
     * Setters return the builder for chaining; a field never set stays null or 0, and the builder
     * can be set again and built again without touching objects already built.
     */
    public static class Builder {
        private String code;
        private String message;
        private int count;

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public CommentCountData build() {
            return new CommentCountData(this);
        }
    }

    @Override
    public String toString() {
        return "CommentCountData [code=" + code + ", message=" + message + ", count=" + count + "]";
    }
}
