/*
 * Serializable model of one collection page: topFixContentsList, the free-serial contents list,
 * and the offset, limit and hasMore paging values.
 */
package com.naver.series.data.model.freeserial

import com.naver.series.data.model.collection.ContentsCollectionItemVO
import kotlinx.serialization.Serializable

@Serializable
data class FreeSerialCollectionVO(
    val topFixContentsList: List<ContentsCollectionItemVO>,
    /** 무료연재 컨텐츠 */
    val freeSerialContentsList: List<ContentsCollectionItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
