/*
 * Holds a last-update string and a total count, set through the Builder and then fixed in final
 * fields. toString prints both on tagged lines under a header.
 */
package com.nhn.android.nbooks.entry;

/**
 * LastUpdateMsgData 구성 클래스
 */
public class LastUpdateMsgData {
    public final String lastUpdate;
    public final int total;

    private LastUpdateMsgData(Builder builder) {
        this.lastUpdate = builder.lastUpdate;
        this.total = builder.total;
    }

    public static class Builder {
        private String lastUpdate;
        private int total;

        /**
         * The argument is stored as lastUpdate, even though the parameter is named msg.
         */
        public Builder setLastUpdate(String msg) {
            this.lastUpdate = msg;
            return this;
        }

        public Builder setTotal(int total) {
            this.total = total;
            return this;
        }

        public LastUpdateMsgData build() {
            return new LastUpdateMsgData(this);
        }
    }

    @Override
    public String toString() {
        String lastUpdateStr = "[NAVERBOOKS] lastUpdate : " + this.lastUpdate+ "\n";
        String totalStr = "[NAVERBOOKS] total : " + this.total+ "\n";

        return "+++++++++++++ LastUpdateMsgData +++++++++++++\n" +
                lastUpdateStr +
                totalStr;
    }
}
