/*
 * A refresh request stamped with a timestamp; force defaults to false.
 */
package com.naver.series.common.ui.common

data class RefreshSignal(
    val timestamp: Long,
    val force: Boolean = false
)
