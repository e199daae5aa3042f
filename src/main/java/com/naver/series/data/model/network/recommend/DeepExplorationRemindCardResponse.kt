/*
 * Models a remind card response with a required contents entry and optional last-read landing and
 * unread volumes, readable through both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DeepExplorationRemindCardResponse(
    val contents: ContentsResponse,
    val lastReadLandingVolume: VolumeResponse?,
    val unreadVolume: UnreadVolumeResponse?
)
