/*
 * Snapshot of login state, plus an optional one-shot finish event.
 */
package com.naver.series.common.device

import com.naver.series.extension.android.livedata.Event

data class ExcessDeviceManageUiState(
    val finishEvent: Event<Boolean>?,
    val userId: String?,
    val didLogin: Boolean,
) {
}
