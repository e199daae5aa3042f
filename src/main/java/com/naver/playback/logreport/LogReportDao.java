package com.naver.playback.logreport;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A base class of DAO(<em>Data Access Object</em>) for {@link LogReportAgent}.
 *
 * <p>
 * DAO stores and restores agents to/from underlying storage.
 *
 * @see LogReportAgent#getLogEntity()
 */
public abstract class LogReportDao {

    /**
     * Source-retention marker for key strings. It has no effect at runtime, and nothing checks
     * values against it. DummyLogReportDao builds keys from a random long, an underscore and the
     * log type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
    }

    /**
     * Creates a new key for storing.
     *
     * @param logType log type string.
     * @return a key string.
     */
    public abstract String generateNewKey(@Key String logType);

    /**
     * Reads the agents from underlying storage and returns them.
     *
     * @return a List of {@link LogReportAgent}.
     */
    public abstract List<LogReportAgent> restoreAgents();

    /**
     * Inserts an agent entity to underlying storage.
     *
     * @throws IOException if you couldn't insert to your storage.
     */
    public abstract void insertAgent(LogReportAgent agent) throws IOException;

    /**
     * Inserts agent entities to underlying storage.
     *
     * @throws IOException if you couldn't insert agents to your storage.
     */
    public abstract void insertAgents(List<LogReportAgent> agents) throws IOException;

    /**
     * Updates an agent entity to underlying storage.
     *
     * @throws IOException if you couldn't update for agent to your storage.
     */
    public abstract void updateAgent(LogReportAgent agent) throws IOException;

    /**
     * Deletes an agent entity from underlying storage.
     *
     * @throws IOException if you couldn't delete the agent from your storage.
     */
    public abstract void deleteAgent(LogReportAgent agent) throws IOException;
}
