/*
 * Lists the audio codec choices, including no codec, as enum constants.
 */
package com.naver.webtoon.ai.mmpacktts.engine.types

enum class AudioCodecType {
    NONE,
    AAC,
    PCM16,
}
