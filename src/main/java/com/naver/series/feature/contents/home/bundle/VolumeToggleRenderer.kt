/*
 * Renders the volume expand/collapse button, bound to a MutableState<Boolean> that the caller
 * passes in.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 회차 펼치기/접기 버튼 렌더러
 */
class VolumeToggleRenderer(
    private val state: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.renderToggle() {
        // Each tap flips state.value, so composables that read the same state see the change.
        showVolumeItemExpandButton(
            anchorExpanded = state.value,
            onExpandAnchorToggle = { state.value = !state.value }
        )
    }
}
