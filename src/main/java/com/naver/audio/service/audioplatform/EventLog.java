/*
 * Builds one log entry that is written to JSON under the short keys tid, cid, aid, pt, evt and
 * extra. An entry can be made only through the nested Builder: its constructor takes the tid, its
 * setters fill the other fields, and build copies them into a new instance. cid, aid and extra are
 * left out of the JSON when null. pt is a primitive float, so it is always written, as 0.0 if
 * never set.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class EventLog {
    @JsonProperty("tid")
    private String tid;
    @JsonProperty("cid")
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private String cid;
    @JsonProperty("aid")
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private String aid;
    @JsonProperty("pt")
    private float pt;
    @JsonProperty("evt")
    private Event evt;
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("extra")
    private Extra extra;

    /**
     * Private, so an entry can come only from Builder.build.
     */
    private EventLog(String tid, String cid, String aid, float pt, Event evt, Extra extra) {        this.tid = tid;
        this.cid = cid;
        this.aid = aid;
        this.pt = pt;
        this.evt = evt;
        this.extra = extra;
    }

    public String getTid() {
        return tid;
    }

    public String getCid() {
        return cid;
    }

    public String getAid() {
        return aid;
    }

    public Event getEvt() {
        return evt;
    }

    public Extra getExtra() {
        return extra;
    }

    public float getPt() {
        return pt;
    }

    @Override
    public String toString() {
        return "EventLog{" +
                "tid='" + tid + '\'' +
                ", cid='" + cid + '\'' +
                ", pt=" + pt +
                ", evt=" + evt +
                ", extra=" + extra +
                '}';
    }

    public static class Builder {
        private String tid;
        private String cid;
        private String aid;
        private float pt;
        private Event evt;
        private Extra extra;

        /**
         * The key becomes tid. The other fields start null, and pt starts at 0.
         */
        public Builder(String key) {
            tid = key;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder setPt(float pt) {
            this.pt = pt;
            return this;
        }

        public Builder setEvent(Event evt) {
            this.evt = evt;
            return this;
        }

        public Builder setExtra(Extra extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call makes a new EventLog from the builder's current values, so one builder can
         * produce several entries. The Event and Extra objects are shared between those entries,
         * not copied.
         */
        public EventLog build() {
            return new EventLog(tid, cid, aid, pt, evt, extra);
        }
    }
}
