package com.naver.webtoon.ai.mmpacktts.engine.configs

/**
 * Speaker configuration for MMPackTTS.
 * Contains voice synthesis parameters: speaker ID, name, scales and SDP ratio.
 */
data class SpeakerConfig(
    val id: Long,
    val name: String,
    val scales: FloatArray = floatArrayOf(0.6f, 1.0f, 0.8f),
    val sdpRatio: Float = 0.5f
) {
    /**
     * Data class equality implementation for arrays.
     */
    override fun equals(other: Any?): Boolean {
        // The generated data-class equality compares FloatArray by reference, so it is replaced to
        // compare scales by content.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpeakerConfig

        if (id != other.id) return false
        if (name != other.name) return false
        if (!scales.contentEquals(other.scales)) return false
        if (sdpRatio != other.sdpRatio) return false

        return true
    }
    
    /**
     * Data class hash code implementation for arrays.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // contentHashCode keeps the hash consistent with equals. Mutating a scales array after
        // storing the config in a hashed collection changes its hash.
        result = 31 * result + scales.contentHashCode()
        result = 31 * result + sdpRatio.hashCode()
        return result
    }
}
