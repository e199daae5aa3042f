/*
 * Holds a running average and its sample count for Gson; clone and duplicate both return a new
 * instance with the same two values.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

class
AverageInfo(
    @SerializedName("average")
    private var average: Double = 0.0,

    @SerializedName("count")
    private var count: Long = 0L
) : Cloneable {

    public override fun clone(): AverageInfo {
        return AverageInfo(average, count)
    }

    fun duplicate(): AverageInfo {
        return clone()
    }
}
