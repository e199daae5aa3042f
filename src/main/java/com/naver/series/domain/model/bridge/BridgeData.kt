/*
 * Groups the pinned contents items of a bridge view with an optional header title, description and
 * title.
 */
package com.naver.series.domain.model.bridge

data class BridgeData(
    val topFixContentsList: List<BridgeContentsItem>,

    val headerTitle: String?,
    val headerDescription: String?,
    val title: String?
) {
}
