/*
 * Holds one CRM item record, serializable through both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class CrmAbscondModelVO (
    val ticketSequence: Long,
    val useType: String,
    val issueCount: Int,
    val issued: Boolean,
    val contentsNo: Int,
    val crmSequence: Int
){
    /**
     * Builds a fresh two-entry tracking map from crmSequence and contentsNo.
     */
    fun getTrackingInfo():Map<String,String>{
        return mutableMapOf("ITEM_ID" to crmSequence.toString(), "Title_ID" to contentsNo.toString())
    }
}
