/*
 * Immutable result of a removal request, built once through its Builder; a code that is never set
 * stays 0, which reads the same as a done result.
 */
package com.nhn.android.nbooks.entry;

/**
 * Answer to removing volumes from the online library: a result code (0 = done) and its message.
 */
public class OnlineLibraryRemoveMsgData {
    public final int code;
    public final String msg;

    private OnlineLibraryRemoveMsgData(Builder builder) {
        this.code = builder.code;
        this.msg = builder.msg;
    }

    public static class Builder {
        private int code;
        private String msg;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public OnlineLibraryRemoveMsgData build() {
            return new OnlineLibraryRemoveMsgData(this);
        }
    }

    /**
     * Multi-line debug text, e.g. code 0 and msg "ok" give a banner line, then "code : 0" and "msg
     * : ok" on lines of their own.
     */
    @Override
    public String toString() {
        return "+++++++++++++ OnlineLibraryRemoveMsgData +++++++++++++\ncode : " + code + "\nmsg : " + msg;
    }
}
