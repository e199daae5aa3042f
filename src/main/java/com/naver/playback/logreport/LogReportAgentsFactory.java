package com.naver.playback.logreport;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A factory of {@link LogReportAgent}.
 */
public abstract class LogReportAgentsFactory implements Parcelable, Serializable {

    /**
     * Creates one or more instances of {@link LogReportAgent} and returns them.
     *
     * @param dao        default {@link LogReportDao} instance to pass to a {@link LogReportAgent} instance.
     * @param playbackId the ID of the associated playback.
     * @return one or more instances of {@link LogReportAgent}.
     */
    public abstract List<LogReportAgent> createLogReportAgents(LogReportDao dao, long playbackId);
}
