/*
 * Wraps EventLog entries in a request body whose JSON has "logver", always 1.0, and a "logs" array
 * in insertion order.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class EventLogRequestBody {
    private final static String VERSION = "1.0";

    @JsonProperty("logver")
    private String logver;
    @JsonProperty("logs")
    private List<EventLog> logs;

    public EventLogRequestBody() {
        logs = new ArrayList<>();
        logver = VERSION;
    }

    public EventLogRequestBody(EventLog eventLog) {
        // Runs the no-arg constructor first so that logs exists before the add.
        this();
        addEventLog(eventLog);
    }

    public void addEventLog(EventLog eventLog) {
        // Null entries are skipped, so the list never holds null.
        if (null != eventLog) {
            logs.add(eventLog);
        }
    }

    @Override
    public String toString() {
        return "EventLogRequestBody{" +
                "logver='" + logver + '\'' +
                ", logs=" + logs +
                '}';
    }
}
