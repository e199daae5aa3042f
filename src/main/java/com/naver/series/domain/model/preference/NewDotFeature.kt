/*
 * Enumerates three features; their declaration order fixes each constant's ordinal.
 */
package com.naver.series.domain.model.preference

enum class NewDotFeature {
    NOVEL_VIEWER_TOUCH_SECTION, EVENT_STORY, GNB
}
