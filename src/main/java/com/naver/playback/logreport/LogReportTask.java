/*
 * Wraps a LogReportAgent together with an int state that starts at 0 and can be set only from
 * within the package. Equality compares the agent's key and target playback id, the same fields
 * LogReportAgent.equals checks, and the hash code comes from the agent.
 */
package com.naver.playback.logreport;

import android.text.TextUtils;

/**
 * An class representing an instance of {@link LogReportAgent} which needs to send a log report.
 */
public class LogReportTask {

    private LogReportAgent agent;
    private int state;

    LogReportTask(LogReportAgent agent) {
        this.agent = agent;
        this.state = 0;
    }

    LogReportAgent getAgent() {
        return agent;
    }

    void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String dumpState() {
        return agent.dumpState();
    }

    /**
     * State is ignored, so the same agent wrapped twice with different states counts as one task
     * in sets and maps.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LogReportTask)) {
            return false;
        }

        LogReportAgent agent = ((LogReportTask) other).getAgent();
        LogReportAgent currentAgent = getAgent();
        return TextUtils.equals(currentAgent.getKey(), agent.getKey())
                && currentAgent.getTargetPlaybackId() == agent.getTargetPlaybackId();
    }

    @Override
    public int hashCode() {
        // Equal tasks have agents with the same playback id, so the base agent hash, which uses
        // only that id, makes them hash alike.
        return agent.hashCode();
    }

    @Override
    public String toString() {
        return "LogReportTask{" +
                "logReportAgent=" + agent +
                ", state=" + state +
                '}';
    }
}
