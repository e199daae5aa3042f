/*
 * Serializable request body pairing an action type string with a list of integer content numbers.
 */
package com.naver.series.data.model.network.locker

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRightContentsRequest(
    val actionType: String,
    val contentsNos: List<Int>
)
