/*
 * Holds one event record, written to JSON with the keys sq, t, e and ct and built through the
 * nested Builder, whose constructor takes a key. Records sort by sq through compareTo. equals and
 * hashCode work on field values rather than identity.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.audio.logreport.navermusic.EventType;

public class EventRecord implements Comparable<EventRecord> {
    private final String key;

    /**
     * 개별 업데이트 요청 시퀀스값
     */
    @JsonProperty("sq")
    private int sq;

    /**
     * evt 객체에 대한 서버에서의 수신 타임 스탬프(로그 포맷 확인 필요)
     */
    @JsonProperty("t")
    private String t;

    /**
     * 이벤트 타입
     */
    @JsonProperty("e")
    private String e;

    /**
     * 이벤트 요청 클라이언트 타임 스탬프
     */
    @JsonProperty("ct")
    private float ct;

    /**
     * Copies every builder value, so later changes to the builder don't affect this record.
     */
    private EventRecord(Builder builder) {
        key = builder.key;
        sq = builder.sq;
        t = builder.t;
        e = builder.e;
        ct = builder.ct;
    }

    public String getKey() {
        return key;
    }

    public int getSq() {
        return sq;
    }

    public String getT() {
        return t;
    }

    public String getE() {
        return e;
    }

    public float getCt() {
        return ct;
    }

    /**
     * Compares sq first, then ct with Float.compare, then t and e. t and e must be non-null on
     * this record, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventRecord)) {
            return false;
        }
        EventRecord that = (EventRecord) o;
        if (sq != that.sq) {
            return false;
        }
        if (Float.compare(that.ct, ct) != 0) {
            return false;
        }
        if (!t.equals(that.t)) {
            return false;
        }
        return e.equals(that.e);
    }

    @Override
    public int hashCode() {
        int result = sq;
        result = result * 31 + key.hashCode();
        result = 31 * result + t.hashCode();
        result = 31 * result + e.hashCode();
        // Either float zero adds 0; any other ct adds its raw int bits.
        result = 31 * result + (ct != +0.0f ? Float.floatToIntBits(ct) : 0);
        return result;
    }

    @Override
    public int compareTo(EventRecord o) {
        // Orders ascending by sq: a record with sq 3 compared to one with sq 5 returns -2.
        return sq - o.sq;
    }

    @Override
    public String toString() {
        return "Builder{" +
                "key='" + key + '\'' +
                ", sq=" + sq +
                ", t='" + t + '\'' +
                ", e='" + e + '\'' +
                ", ct=" + ct +
                '}';
    }

    public static class Builder {
        private final String key;

        /**
         * 개별 업데이트 요청 시퀀스값
         */
        private int sq;

        /**
         * evt 객체에 대한 서버에서의 수신 타임 스탬프(로그 포맷 확인 필요)
         */
        private String t;

        /**
         * 이벤트 타입
         */
        private String e;

        /**
         * 이벤트 요청 클라이언트 타임 스탬프
         */
        private float ct;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setSq(int sq) {
            this.sq = sq;
            return this;
        }

        public Builder setT(String t) {
            this.t = t;
            return this;
        }

        public Builder setE(String e) {
            this.e = e;
            return this;
        }

        /**
         * Stores the result of eventType.name(), so e is always a plain string in the JSON. A null
         * eventType throws NullPointerException.
         */
        public Builder setE(EventType eventType) {
            this.e = eventType.name();
            return this;
        }

        public Builder setCt(float ct) {
            this.ct = ct;
            return this;
        }

        /**
         * Returns a new record on each call, so the builder may be reused.
         */
        public EventRecord build() {
            return new EventRecord(this);
        }
    }

}
