/*
 * Holds a CRM message's text and two numbers that are exposed as tracking strings.
 */
package com.naver.series.end.model

import androidx.annotation.Keep

@Keep
data class CrmAbscondParticipationResponse(
    val body: String,

    val title: String,

    val contentsNo: Int,

    val crmSequence: Int
){
    /**
     * Returns a new map on each call, so crmSequence 12 and contentsNo 345 give {ITEM_ID=12,
     * Title_ID=345}.
     */
    fun getTrackingInfo(): Map<String, String> {
        return mutableMapOf<String,String>().also {
            it["ITEM_ID"] = crmSequence.toString()
            it["Title_ID"] = contentsNo.toString()
        }
    }
}
