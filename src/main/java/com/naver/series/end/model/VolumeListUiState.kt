/*
 * Bundles a volume-section paging state with an optional list, null by default.
 */
package com.naver.series.end.model

import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingState

data class VolumeListUiState(
    val pagingState: PagingState<PagingItem<EndVolumeSection>>,
    val volumeList: List<PagingItem<EndVolumeSection>>? = null,
)
