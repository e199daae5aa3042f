package com.naver.series.domain.freebox

/**
 * Sealed, so implementations must be declared in this module and package.
 */
sealed interface FreeBoxPagingResult
