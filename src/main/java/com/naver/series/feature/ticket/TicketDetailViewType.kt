package com.naver.series.feature.ticket

/**
 * Ordinals serve as adapter view types and are turned back into values through values().
 */
enum class TicketDetailViewType {
    ITEM, // 아이템
    MORE, // 더보기
}
