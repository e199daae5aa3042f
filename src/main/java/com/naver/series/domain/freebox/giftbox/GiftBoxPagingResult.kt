package com.naver.series.domain.freebox.giftbox

import androidx.paging.PagingData
import com.naver.series.domain.freebox.FreeBoxPagingResult
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import kotlinx.coroutines.flow.Flow

/**
 * Pairs the paged gift-box items with a separate metadata stream, as FreeBoxTabPagingResult does
 * for the free-box tab.
 */
class GiftBoxPagingResult(
    val pagingData: Flow<PagingData<GiftBoxContents>>,
    val metadata: Flow<FreeBoxPagingMetadata>
) : FreeBoxPagingResult
