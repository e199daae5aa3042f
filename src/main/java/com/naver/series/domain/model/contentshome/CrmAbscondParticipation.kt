/*
 * Holds the title and body text tied to one contents number and sequence value.
 */
package com.naver.series.domain.model.contentshome

data class CrmAbscondParticipation(
    val body: String,
    val title: String,
    val contentsNo: Int,
    val crmSequence: Int,
)
