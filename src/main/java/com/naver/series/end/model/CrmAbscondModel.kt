/*
 * Holds one ticket issue record with its contents and CRM numbers, and turns those two numbers
 * into string tracking pairs.
 */
package com.naver.series.end.model

import androidx.annotation.Keep

import com.naver.series.end.constants.UseType

@Keep
data class CrmAbscondModel(
    val ticketSequence: Long,
    val useType: UseType,
    val issueCount: Int,
    val issued: Boolean,
    val contentsNo: Int,
    val crmSequence: Int
) {
    /**
     * Builds a new map on each read, so changing one result never affects another.
     */
    val trackingInfo: Map<String, String>?
        get() = mutableMapOf(
            "ITEM_ID" to crmSequence.toString(),
            "Title_ID" to contentsNo.toString()
        )
}
