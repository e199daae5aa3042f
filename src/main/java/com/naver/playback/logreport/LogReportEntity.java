package com.naver.playback.logreport;

/**
 * Stored form of an agent, produced by LogReportAgent.getLogEntity.
 */
public interface LogReportEntity {

    /**
     * Distinguishable ID of this entity.
     *
     * @return Distinguishable ID of this entity
     */
    long getTargetId();

    /**
     * The type of this entity.
     *
     * @return The type of this entity
     */
    @LogReportDao.Key
    int getLogType();

    interface Columns {
        String UUID = "uuid";
    }
}
