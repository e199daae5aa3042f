/*
 * Raises a shared Compose flag once pending scrap changes are reported; the flag is never lowered
 * here.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.MutableState

private fun applyPendingScrapFlag(
    pendingScrapFlag: MutableState<Boolean>,
    hasPendingChanges: Boolean,
) {
    if (hasPendingChanges && pendingScrapFlag.value.not()) {
        pendingScrapFlag.value = true
    }
}
