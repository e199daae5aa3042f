package com.naver.series.domain.model.reward

/**
 * The reward page's usage guide: notice sections in server order, each with its lines.
 */
data class RewardUsageGuide(
    val title: String,
    val notices: List<Notice>,
) {
    data class Notice(
        val title: String,
        val items: List<String>,
    )
}
