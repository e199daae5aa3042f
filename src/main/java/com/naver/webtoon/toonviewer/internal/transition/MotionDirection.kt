/*
 * Horizontal swipe direction: fromDelta maps a negative x change to Left, a positive one to Right
 * and exactly zero to None, and reverse swaps Left and Right.
 */
package com.naver.webtoon.toonviewer.internal.transition

internal enum class MotionDirection {
    Left,
    Right,
    None,
    ;

    fun reverse(): MotionDirection =
        when (this) {
            Left -> Right
            Right -> Left
            None -> None
        }

    companion object {
        /**
         * 터치 이벤트의 변화량(diff)으로부터 방향을 도출합니다.
         */
        fun fromDelta(diffX: Float): MotionDirection =
            when {
                diffX < 0f -> Left
                diffX > 0f -> Right
                else -> None
            }
    }
}
