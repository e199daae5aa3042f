/*
 * Stages of a scale gesture: begin, up, down, then end.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerGestureScaleEvent {
    BEGIN, SCALE_UP, SCALE_DOWN, END
}
