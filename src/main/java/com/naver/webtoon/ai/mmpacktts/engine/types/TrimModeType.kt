package com.naver.webtoon.ai.mmpacktts.engine.types

/**
 * Specifies how to trim silence from audio clips.
 */
enum class TrimModeType {
    /** Removes silence from the beginning of the audio. */
    LEADING,

    /** Removes silence from the end of the audio. */
    TRAILING,

    /** Removes silence from both the beginning and the end of the audio. */
    BOTH,

    /** No silence trimming is applied. */
    NONE
}
