package com.naver.series.domain.freebox

/**
 * Common type of the free-box paging results (the free-box tab and the gift-box tab).
 */
interface FreeBoxPagingResult
