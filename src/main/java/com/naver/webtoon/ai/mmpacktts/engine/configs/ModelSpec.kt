package com.naver.webtoon.ai.mmpacktts.engine.configs

/**
 * Global model specification constants shared across the TTS engine.
 */
object ModelSpec {
    
    /**
     * Model type identifier.
     */
    const val MODEL_TYPE = "vits"
    
    /**
     * Supported languages for the TTS engine.
     * Currently Korean (ko) only.
     */
    val SUPPORTED_LANGUAGES = listOf("ko")
    
    /**
     * TTS SDK major version (0 if it cannot be parsed).
     */
    val TTS_SDK_MAJOR_VERSION: Int = "1".toIntOrNull() ?: 0
}
