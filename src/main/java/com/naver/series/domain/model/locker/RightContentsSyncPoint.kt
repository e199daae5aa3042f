/*
 * A sync position as a time and sequence pair, without hasNext.
 */
package com.naver.series.domain.model.locker

data class RightContentsSyncPoint(
    val lastSyncTime: Long,
    val lastSyncSequence: Long,
)
