package com.naver.series.domain.model.concern

/**
 * ConcernedStatus
 *
 * NONE: 미노출
 * SHOWN: 노출
 * CONCERNED: 관심
 */
enum class ConcernedStatus {
    /**
     * Ordinals follow declaration order (NONE=0, SHOWN=1, CONCERNED=2), so reordering changes
     * them.
     */
    NONE,
    SHOWN,
    CONCERNED,
}
