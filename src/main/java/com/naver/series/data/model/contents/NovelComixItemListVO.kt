/*
 * One serializable page of items; a missing hasMore decodes as false.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class NovelComixItemListVO(
    val contentsList: List<NovelComixItemVO>,
    val offset: Int,
    val hasMore: Boolean = false,
)
