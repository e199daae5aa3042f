package com.naver.series.data.model.mininovel

import com.naver.series.data.model.bridge.BridgeContentsItemVO
import kotlinx.serialization.Serializable

@Serializable
data class MiniNovelCollectionVO(
    val newMiniNovelContentsList: List<BridgeContentsItemVO>?,
    val miniNovelContentsList: List<BridgeContentsItemVO>,
    val offset: Int,
    val limit: Int,
    val hasMore: Boolean
)
