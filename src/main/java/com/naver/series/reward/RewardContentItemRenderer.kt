/*
 * Renders one reward mission from a lazy list by centering it in a box no wider than
 * maxContentWidth and handing the mission at the given index, together with the click, new-user
 * and action callbacks, to showMissionSection.
 */
package com.naver.series.reward

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardMissionUiModel

/**
 * As a LazyItemScope extension, it can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.RewardContentItemRenderer(
    missions: List<RewardMissionUiModel>,
    index: Int,
    onClick: () -> Unit,
    isNewUser: Boolean,
    onAction: (RewardActionType) -> Unit
) = Box(modifier = Modifier.widthIn(max = maxContentWidth), contentAlignment = Alignment.Center) {
    // missions[index] throws IndexOutOfBoundsException unless index is in 0 until missions.size,
    // so the index must come from this same list.
    showMissionSection(
        payResultUiModel = missions[index],
        onClick = onClick,
        isNewUser = isNewUser,
        onAction = onAction
    )
}
