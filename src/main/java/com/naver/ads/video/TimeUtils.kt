package com.naver.ads.video

import com.naver.ads.internal.video.TimeConverter

/**
 * Each method forwards directly to TimeConverter and adds no checks of its own.
 */
public object TimeUtils {

    /**
     * Converts duration string to playback duration in millis.
     */
    @JvmStatic
    public fun convertDurationStringToMillis(duration: String?): Long {
        return TimeConverter.parseDuration(duration)
    }

    /**
     * Converts duration millis to string.
     */
    @JvmStatic
    public fun convertMillisToString(millis: Long): String {
        return TimeConverter.formatMillis(millis)
    }

    /**
     * Converts offset string to playback position in millis.
     *
     * @param offset offset
     * @param durationMillis video length in millis
     */
    @JvmStatic
    public fun convertOffsetStringToMillis(offset: String?, durationMillis: Long): Long {
        // durationMillis is passed unchanged to TimeConverter.parseOffset.
        return TimeConverter.parseOffset(offset, durationMillis)
    }

    /**
     * Converts timestamp string to playback position in millis.
     */
    @JvmStatic
    public fun convertStringToMillis(offset: String): Long {
        // Unlike the other methods, this one takes a non-null String.
        return TimeConverter.parseMillis(offset)
    }
}
