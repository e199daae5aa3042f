/*
 * One page of home items; hasMore defaults to false when absent.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class ContentsHomeResultVO(
    val contentsList: List<ContentsHomeItemVO>,
    val offset: Int,
    val hasMore: Boolean = false
)
