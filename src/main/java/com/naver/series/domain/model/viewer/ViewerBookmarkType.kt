package com.naver.series.domain.model.viewer

/**
 * Reordering these constants changes their ordinal values.
 */
enum class ViewerBookmarkType {
    TEXT, // 텍스트 뷰어 책갈피
    IMAGE // 이미지 뷰어 책갈피
}
