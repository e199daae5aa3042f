/*
 * LogReportDao that persists nothing: restoreAgents returns null rather than an empty list, and
 * the insert, update and delete methods do nothing and never throw.
 */
package com.naver.playback.logreport;

import com.naver.playback.utils.RandomUtils;

import java.io.IOException;
import java.util.List;

public class DummyLogReportDao extends LogReportDao {
    @Override
    public List<LogReportAgent> restoreAgents() {
        return null;
    }

    @Override
    public void insertAgent(LogReportAgent agent) throws IOException {
    }

    @Override
    public void insertAgents(List<LogReportAgent> agents) throws IOException {
    }

    @Override
    public void updateAgent(LogReportAgent agent) throws IOException {
    }

    @Override
    public void deleteAgent(LogReportAgent agent) throws IOException {
    }

    @Override
    public String generateNewKey(@Key String logType) {
        // The key is a random long and the log type joined by an underscore; for example, 42 and
        // type "t" give "42_t".
        return RandomUtils.nextLong() + "_" + logType;
    }
}
