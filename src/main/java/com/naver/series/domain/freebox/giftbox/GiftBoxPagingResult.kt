package com.naver.series.domain.freebox.giftbox

import androidx.paging.PagingData
import com.naver.series.domain.freebox.FreeBoxPagingResult
import kotlinx.coroutines.flow.Flow

/**
 * Pairs the paged item stream with a separate metadata stream; both are untyped.
 */
class GiftBoxPagingResult(override val pagingData: Flow<PagingData<*>>, override val metadata: Flow<*>) : FreeBoxPagingResult
