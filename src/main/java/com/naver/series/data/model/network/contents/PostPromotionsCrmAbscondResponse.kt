/*
 * Holds a kotlinx-serialization response of two strings and two integers, all required.
 */
package com.naver.series.data.model.network.contents

import kotlinx.serialization.Serializable

@Serializable
data class PostPromotionsCrmAbscondResponse(
    val body: String,
    val title: String,
    val contentsNo: Int,
    val crmSequence: Int
)
