package com.naver.series.reward.ui.section

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.domain.model.reward.RewardMissionRewardType
import com.naver.series.reward.ui.model.RewardMissionUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Chunks the steps into rows of [milestonesPerRow], pads short rows with nulls and reverses every odd row. */
internal fun ImmutableList<RewardMissionUiModel.BingeRead.Step>.toMilestoneRows(
    rewardType: RewardMissionRewardType,
    milestonesPerRow: Int,
): ImmutableList<MilestoneRow> =
    map { it.toMilestoneItem(rewardType) }
        .chunked(milestonesPerRow)
        .mapIndexed { index, row ->
            val ltr = index % 2 == 0
            // Padding happens before reversal, so nulls end up at the start of reversed rows.
            // Example: 5 steps, 3 per row: [a,b,c], then [d,e,null] reversed to [null,e,d].
            // chunked throws when milestonesPerRow is not positive.
            val padded: List<MilestoneItem?> = if (row.size < milestonesPerRow) {
                row + List<MilestoneItem?>(milestonesPerRow - row.size) { null }
            } else {
                row
            }
            // The reversed flag lets later lookups walk each row in step order.
            MilestoneRow(
                padded.let { if (ltr) it else it.reversed() }.toImmutableList(),
                reversed = !ltr,
            )
        }
        .toImmutableList()

internal fun RewardMissionUiModel.BingeRead.Step.toMilestoneItem(
    rewardType: RewardMissionRewardType,
): MilestoneItem {
    val milestoneState = toMilestoneState()
    // Falls back to the maximum count while no piece count is set.
    val count = pieceCount ?: maxAvailablePieceCount
    val (value, valueAppearance) = when {
        // Only LOCKED steps of RANDOM reward show the upper bound, in a smaller caption style.
        milestoneState == BingeMilestoneState.LOCKED && rewardType == RewardMissionRewardType.RANDOM ->
            "최대 ${maxAvailablePieceCount}개" to SeriesTextAppearance.CAPTION_10_500

        else ->
            "${count}개" to SeriesTextAppearance.TITLE_13_500
    }
    // Null hides the multiplier when it is 1 or less, or once the step is completed.
    return MilestoneItem(
        step = step,
        label = "${targetReadCount}화",
        amount = value,
        amountTextAppearance = valueAppearance,
        state = milestoneState,
        bonus = bonusMultiply.takeIf { it > 1 && milestoneState != BingeMilestoneState.COMPLETED },
    )
}

/**
 * Row index to scroll to initially: the first row with a CURRENT item, else the first row with a LOCKED item,
 * else the last row. When that is the last row, the previous row is used instead (not below 0).
 */
internal fun findInitialIndex(milestones: ImmutableList<MilestoneRow>): Int {
    // An empty list yields 0.
    val lastIndex = (milestones.size - 1).coerceAtLeast(0)
    val target = findScrollTargetIndex(milestones, lastIndex)
    // Example: with 4 rows and no CURRENT or LOCKED item, target 3 becomes 2. With one row the
    // result stays 0.
    return if (target == lastIndex) (target - 1).coerceAtLeast(0) else target
}

/** First row with a CURRENT item, else first row with a LOCKED item, else [lastIndex]. */
private fun findScrollTargetIndex(milestones: ImmutableList<MilestoneRow>, lastIndex: Int): Int {
    milestones.forEachIndexed { index, row ->
        if (row.items.any { it?.state == BingeMilestoneState.CURRENT }) return index
    }
    milestones.forEachIndexed { index, row ->
        if (row.items.any { it?.state == BingeMilestoneState.LOCKED }) return index
    }
    return lastIndex
}

/**
 * (rowIndex, itemIndex) of the last CURRENT or COMPLETED item, scanning reversed rows from their end.
 * null when there is no such item.
 */
internal fun findLastReachedPosition(milestones: ImmutableList<MilestoneRow>): Pair<Int, Int>? {
    var lastPosition: Pair<Int, Int>? = null
    milestones.forEachIndexed { rowIndex, row ->
        val indices = if (row.reversed) row.items.indices.reversed() else row.items.indices
        for (itemIndex in indices) {
            when (row.items[itemIndex]?.state) {
                BingeMilestoneState.CURRENT, BingeMilestoneState.COMPLETED -> lastPosition = rowIndex to itemIndex
                BingeMilestoneState.LOCKED -> Unit
                null -> Unit
            }
        }
    }
    return lastPosition
}

/**
 * Index of the row's anchor item: the first non-null item on a reversed row, the last non-null item otherwise.
 * Clamped to the valid index range.
 */
internal fun MilestoneRow.findAnchorItemIndex(): Int {
    val anchor = if (reversed) {
        items.indexOfFirst { it != null }
    } else {
        items.indexOfLast { it != null }
    }
    // An all-null row gives -1 from the search, clamped to 0.
    return anchor.coerceIn(0, (items.size - 1).coerceAtLeast(0))
}
