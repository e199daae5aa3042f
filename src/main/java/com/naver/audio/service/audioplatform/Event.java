/*
 * Collects event records for JSON: "pv" holds one previous record, left out when null, and "cu"
 * holds a list of current ones.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Event {
    @JsonProperty("pv")
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private EventRecord pv;
    @JsonProperty("cu")
    private List<EventRecord> cu;

    public void addPrevLog(EventRecord eventRecord) {
        this.pv = eventRecord;
    }

    /**
     * Appends the records in argument order and creates cu on first use. A null argument or no
     * arguments returns early, so cu stays null until then. Calls with (a, b) then (c) give [a, b,
     * c].
     */
    public void addCurrLog(EventRecord... eventRecord) {
        if (null == eventRecord || 0 == eventRecord.length) {
            return;
        }
        if (null == cu) {
            cu = new ArrayList<>();
        }
        ArrayList<EventRecord> list = new ArrayList<>(Arrays.asList(eventRecord));
        cu.addAll(list);
    }

    public List<EventRecord> getCu() {
        return cu;
    }

    @Override
    public String toString() {
        return "Event{" +
                "pv=" + pv +
                ", cu=" + cu +
                '}';
    }
}
