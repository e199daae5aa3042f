/*
 * Holds a fixed name and detail message as a PlaybackWarning; PlaybackLogger.reportWarning prints
 * it through toString, so both fields appear in its platform log output.
 */
package com.naver.playback.logging;

public class DefaultPlaybackWarning implements PlaybackWarning {

    private final String name;
    private final String detailMsg;

    public DefaultPlaybackWarning(String name, String detailMsg) {
        this.name = name;
        this.detailMsg = detailMsg;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDetailMsg() {
        return detailMsg;
    }

    @Override
    public String toString() {
        return "DefaultPlaybackWarning{" +
                "name='" + name + '\'' +
                ", detailMsg='" + detailMsg + '\'' +
                '}';
    }
}
