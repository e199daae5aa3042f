/*
 * Holds a fixed name and detail message as a PlaybackError, and toString prints both fields.
 */
package com.naver.playback.logging;

import com.naver.playback.PlaybackSource;

public class DefaultPlaybackError implements PlaybackError {
    private final String name;
    private final String detailMsg;

    public DefaultPlaybackError(String name, String detailMsg) {
        this.name = name;
        this.detailMsg = detailMsg;
    }

    /**
     * The detail is the message, a newline, then a labelled line with the source's string form;
     * for example, message "timeout" yields "timeout\n## Input playbackSource for error : "
     * followed by the source.
     */
    public DefaultPlaybackError(String name, PlaybackSource source, String internalMessage) {
        this.name = name;
        this.detailMsg = internalMessage + "\n" + "## Input playbackSource for error : " + source;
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
        return "DefaultPlaybackError{" +
                "name='" + name + '\'' +
                ", detailMsg='" + detailMsg + '\'' +
                '}';
    }
}
