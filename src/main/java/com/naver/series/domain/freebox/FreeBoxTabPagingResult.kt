/*
 * Pairs a paged flow of free-box tab contents with a separate flow of that tab's metadata, as one
 * free-box paging result.
 */
package com.naver.series.domain.freebox

import androidx.paging.PagingData
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import kotlinx.coroutines.flow.Flow

class FreeBoxTabPagingResult(
    val pagingData: Flow<PagingData<FreeBoxContents>>,
    val metadata: Flow<FreeBoxPagingMetadata>
) : FreeBoxPagingResult
