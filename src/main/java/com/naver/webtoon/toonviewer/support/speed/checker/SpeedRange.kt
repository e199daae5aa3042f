/*
 * Buckets for a measured download time, from Under_50ms up to Under_20s, followed by etc and None;
 * DownloadTimeInfo holds one as downloadTimeRange.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

enum class SpeedRange {
    /**
     * Each SerializedName equals its constant's name, so renaming a constant leaves the JSON value
     * unchanged.
     */
    @SerializedName("Under_50ms")
    Under_50ms,

    @SerializedName("Under_100ms")
    Under_100ms,

    @SerializedName("Under_500ms")
    Under_500ms,

    @SerializedName("Under_1s")
    Under_1s,

    @SerializedName("Under_2s")
    Under_2s,

    @SerializedName("Under_3s")
    Under_3s,

    @SerializedName("Under_5s")
    Under_5s,

    @SerializedName("Under_10s")
    Under_10s,

    @SerializedName("Under_15s")
    Under_15s,

    @SerializedName("Under_20s")
    Under_20s,

    @SerializedName("etc")
    etc,

    @SerializedName("None")
    None;

    companion object
}
