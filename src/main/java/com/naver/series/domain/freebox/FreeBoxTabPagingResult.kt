package com.naver.series.domain.freebox

import kotlinx.coroutines.flow.Flow

/**
 * Carries a tab's paged items and its metadata as two separately collected flows.
 */
class FreeBoxTabPagingResult(
    val pagingData: Flow<*>,
    val metadata: Flow<*>
) : FreeBoxPagingResult
