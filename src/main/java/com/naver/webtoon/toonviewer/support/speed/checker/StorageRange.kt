/*
 * Sorts a free-storage size into one of six buckets, which Gson writes under the same names as the
 * constants.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

/** Free-storage buckets reported with the download timing (decimal megabytes, as MEGA_BYTES). */
enum class StorageRange {
    @SerializedName("Under_100MB")
    Under_100MB,

    @SerializedName("Under_500MB")
    Under_500MB,

    @SerializedName("Under_1GB")
    Under_1GB,

    @SerializedName("Under_5GB")
    Under_5GB,

    @SerializedName("Under_10GB")
    Under_10GB,

    @SerializedName("Over_10GB")
    Over_10GB;

    companion object {
        /**
         * Each bound is exclusive and checked in rising order: 999 gives Under_1GB, 1000 gives
         * Under_5GB, and zero or a negative count gives Under_100MB.
         */
        fun fromMegabytes(megabytes: Long): StorageRange = when {
            megabytes < 100 -> Under_100MB
            megabytes < 500 -> Under_500MB
            megabytes < 1_000 -> Under_1GB
            megabytes < 5_000 -> Under_5GB
            megabytes < 10_000 -> Under_10GB
            else -> Over_10GB
        }
    }
}
