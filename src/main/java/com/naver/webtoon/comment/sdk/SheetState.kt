/*
 * Names three bottom sheet positions, from fully open to closed.
 */
package com.naver.webtoon.comment.sdk

public enum class SheetState {
    EXPANDED,
    HALF_EXPANDED,
    COLLAPSED
}
