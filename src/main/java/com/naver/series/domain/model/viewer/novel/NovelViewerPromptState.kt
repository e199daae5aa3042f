/*
 * Prompt states: playing, paused, done, or stopped.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerPromptState {
    PLAYING, PAUSE, DONE, STOP
}
