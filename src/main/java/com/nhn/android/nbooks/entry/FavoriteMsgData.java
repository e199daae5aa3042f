/*
 * Wraps a single message string set through the Builder; build() copies it into a final field, and
 * toString prints it under a header line.
 */
package com.nhn.android.nbooks.entry;

/**
 * FavoriteMsgData 구성 클래스
 */
public class FavoriteMsgData {
    public final String msg;
    private FavoriteMsgData(Builder builder) {
        this.msg = builder.msg;
    }
    public static class Builder {
        private String msg;
        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }
        public FavoriteMsgData build() {
            return new FavoriteMsgData(this);
        }
    }

    @Override
    public String toString() {
        // A message that was never set prints as the text null.
        String msg = "\nmsg : " + this.msg;

        return "+++++++++++++ FavoriteMsgData +++++++++++++" +
                msg;
    }

}
