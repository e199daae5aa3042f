/*
 * Holds optional extra data for an EventLog, written to JSON as "partner" and
 * "playHistoryGroupId". It has no getters, so only the annotated fields carry the data.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Extra {
    @JsonProperty("partner")
    private String partner;
    @JsonProperty("playHistoryGroupId")
    private String playHistoryGroupId;

    /**
     * Private; build an Extra through Builder, where either value may be left null.
     */
    private Extra(Builder builder) {
        partner = builder.partner;
        playHistoryGroupId = builder.playHistoryGroupId;
    }

    @Override
    public String toString() {
        return "Extra{" +
                "partner='" + partner + '\'' +
                ", playHistoryGroupId='" + playHistoryGroupId + '\'' +
                '}';
    }

    public static class Builder {
        private String partner;
        private String playHistoryGroupId;

        public Builder setPartner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder setPlayHistoryGroupId(String playHistoryGroupId) {
            this.playHistoryGroupId = playHistoryGroupId;
            return this;
        }

        /**
         * Each call returns a new Extra with the builder's current values.
         */
        public Extra build() {
            return new Extra(this);
        }
    }
}
