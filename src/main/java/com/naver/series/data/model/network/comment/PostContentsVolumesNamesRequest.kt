/*
 * Serializable request body that carries a list of paired content and volume numbers.
 */
package com.naver.series.data.model.network.comment

import kotlinx.serialization.Serializable

@Serializable
data class PostContentsVolumesNamesRequest(
    val contentsVolumeNoList: List<Item>
) {
    /**
     * Each entry becomes a nested object with both numbers when serialized.
     */
    @Serializable
    data class Item(
        val contentsNo: Int,
        val volumeNo: Int
    )
}
