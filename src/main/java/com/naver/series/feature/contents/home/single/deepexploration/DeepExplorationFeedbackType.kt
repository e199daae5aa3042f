package com.naver.series.feature.contents.home.single.deepexploration

/**
 * 딥 탐색 피드백 유형
 */
internal enum class DeepExplorationFeedbackType {
    /** 좋아요 */
    LIKE,

    /** 개선이 필요해요 */
    NEEDS_IMPROVEMENT
}
