/*
 * Result of a sync step: its position and whether more remains.
 */
package com.naver.series.domain.model.locker

data class RightContentsSync(
    val lastSyncTime: Long,
    val lastSyncSequence: Long,
    val hasNext: Boolean,
)
