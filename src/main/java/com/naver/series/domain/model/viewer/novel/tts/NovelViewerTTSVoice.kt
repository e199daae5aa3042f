/*
 * Describes a selectable text-to-speech voice as one of two variants that share engine, key,
 * display name and description, so callers can list either through the base type.
 */
package com.naver.series.domain.model.viewer.novel.tts

sealed class NovelViewerTTSVoice {
    abstract val engine: String
    abstract val key: String
    abstract val displayName: String
    abstract val description: String

    /**
     * This is the only variant with a download flag, so download state can only be read after
     * matching on this subtype.
     */
    data class WebtoonVoice(
        override val engine: String,
        override val key: String,
        override val displayName: String,
        override val description: String,
        val isDownloaded: Boolean
    ) : NovelViewerTTSVoice()

    data class SystemVoice(
        override val engine: String,
        override val key: String,
        override val displayName: String,
        override val description: String,
    ) : NovelViewerTTSVoice()
}
