/*
 * Holds one ticket issue record tied to a contents number, with every field required and non-null.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.common.UseType

data class CrmAbscondModel(
    val ticketSequence: Long,
    val useType: UseType,
    val issueCount: Int,
    val issued: Boolean,
    val contentsNo: Int,
    val crmSequence: Int
)
