/*
 * Serializable response that maps string keys to volume entries with titles and optional display
 * names.
 */
package com.naver.series.data.model.network.comment

import kotlinx.serialization.Serializable

@Serializable
data class PostContentsVolumesNamesResponse(
    val volumeTableMap: Map<String, Item>
) {

    /**
     * contentsTitle must be non-null, while displayVolumeName accepts null.
     */
    @Serializable
    data class Item(
        val contentsTitle: String,
        val displayVolumeName: String?
    )
}
