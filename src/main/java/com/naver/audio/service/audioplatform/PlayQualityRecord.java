/*
 * Holds one per-quality row of a PlayQualityLog's ql list: a required quality q plus optional
 * buffer, wait and play figures, all as strings. A row is built through the nested Builder and
 * written to JSON through its getters, with null or empty values omitted under NON_EMPTY.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonSerialize
public class PlayQualityRecord {
    /**
     * 화질
     */
    private final String q;

    /**
     * 화질별 초기 버퍼타임
     */
    private final String qit;

    /**
     * 화질별 버퍼타임
     */
    private final String bt;

    /**
     * 화질별 버퍼카운트
     */
    private final String bc;

    /**
     * 화질별 '재생대기' 시간
     */
    private final String wt;

    /**
     * 화질별 '재생' 시간  (it, bt, wt, sp)
     */
    private final String sp;


    /**
     * Private; copies the builder's current values into the final fields.
     */
    private PlayQualityRecord(Builder builder) {
        q = builder.q;
        qit = builder.qit;
        bt = builder.bt;
        bc = builder.bc;
        wt = builder.wt;
        sp = builder.sp;
    }

    /**
     * Getter names give the JSON keys q, qit, bt, bc, sp and wt; dropping a getter drops that key.
     */
    public String getQ() {
        return q;
    }

    public String getQit() {
        return qit;
    }

    public String getBt() {
        return bt;
    }

    public String getBc() {
        return bc;
    }

    public String getSp() {
        return sp;
    }

    public String getWt() {
        return wt;
    }

    @Override
    public String toString() {
        return "PlayQualityRecord{" +
                "q='" + q + '\'' +
                ", qit='" + qit + '\'' +
                ", bt='" + bt + '\'' +
                ", bc='" + bc + '\'' +
                ", wt='" + wt + '\'' +
                ", sp='" + sp + '\'' +
                '}';
    }

    /**
     * q is fixed by the constructor. The five other figures are optional and stay null, and so are
     * omitted, until set.
     */
    public static class Builder {
        /**
         * 화질
         */
        private final String q;

        /**
         * 화질별 초기 버퍼타임
         */
        private String qit;

        /**
         * 화질별 버퍼타임
         */
        private String bt;

        /**
         * 화질별 버퍼카운트
         */
        private String bc;

        /**
         * 화질별 '재생대기' 시간
         */
        private String wt;

        /**
         * 화질별 '재생' 시간  (it, bt, wt, sp)
         */
        private String sp;

        public Builder(String q) {
            this.q = q;
        }

        /**
         * Setters store text as given and return this; a second call to the same setter replaces
         * the first value.
         */
        public Builder setQit(String qit) {
            this.qit = qit;
            return this;
        }

        public Builder setBt(String bt) {
            this.bt = bt;
            return this;
        }

        public Builder setBc(String bc) {
            this.bc = bc;
            return this;
        }

        public Builder setWt(String wt) {
            this.wt = wt;
            return this;
        }

        public Builder setSp(String sp) {
            this.sp = sp;
            return this;
        }

        /**
         * Returns a new record on each call. The builder can be reused only for the same q, since
         * q is final; only the optional fields can change.
         */
        public PlayQualityRecord build() {
            return new PlayQualityRecord(this);
        }
    }
}
