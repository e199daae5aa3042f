/*
 * Groups four AverageInfo statistics for success, fail, cancel and overall time, written by Gson
 * under the given keys, with averageTime stored as totalAverageTime.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

class
AverageTime(
    @SerializedName("successTime")
    private var successTime: AverageInfo = AverageInfo(),
    @SerializedName("failTime")
    private var failTime: AverageInfo = AverageInfo(),
    @SerializedName("cancelTime")
    private var cancelTime: AverageInfo = AverageInfo(),

    @SerializedName("totalAverageTime")
    private var averageTime: AverageInfo = AverageInfo()
) : Cloneable {

    // Copies each part through duplicate, so the clone gets its own AverageInfo objects instead of
    // sharing this instance's.
    public override fun clone(): AverageTime {
        return AverageTime(
            successTime.duplicate(),
            failTime.duplicate(),
            cancelTime.duplicate(),
            averageTime.duplicate()
        )
    }
}
