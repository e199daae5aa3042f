/*
 * Holds one page of mini novel listings for kotlinx.serialization, where only
 * newMiniNovelContentsList may be null.
 */
package com.naver.series.data.model.mininovel

import com.naver.series.data.model.collection.ContentsCollectionItemVO
import kotlinx.serialization.Serializable

@Serializable
data class MiniNovelCollectionVO(
    val newMiniNovelContentsList: List<ContentsCollectionItemVO>?,
    val miniNovelContentsList: List<ContentsCollectionItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
