/*
 * Kinds of user or app action; each constant's name becomes the last segment of a log name.
 */
package com.naver.series.analytics.external.data.model

internal enum class ActionType {
    SESSION_START,
    PAGEVIEW,
    IMPRESSION,
    CLICK,
    BACKGROUND,
    FOREGROUND,
    LAUNCH,
    SPEECH
}
