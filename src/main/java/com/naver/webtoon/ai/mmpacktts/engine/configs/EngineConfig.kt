package com.naver.webtoon.ai.mmpacktts.engine.configs

/**
 * Engine configuration for MMPackTTS.
 * Manages caching, default voice speed, default speaker, model name and text chunking settings.
 */
data class EngineConfig(
    val maxCacheSize: Int = 5,
    val defaultVoiceSpeed: Float = 1.0f,
    val defaultSpeakerId: Long = 1280L,
    val modelName: String = "model",
    val chunkSplitMode: ChunkSplitMode = ChunkSplitMode.BY_CHAR_COUNT,
    val chunkWordsCount: Int = 10,
    val chunkCharCount: Int = 35
) {
    /**
     * Validate engine configuration.
     * @throws IllegalArgumentException if configuration is invalid
     */
    init {
        // These checks run on every construction, including copy(), so a non-positive value throws
        // IllegalArgumentException before any instance exists. Both chunk counts are checked
        // whatever chunkSplitMode is.
        require(maxCacheSize > 0) { "maxCacheSize must be greater than 0" }
        require(defaultVoiceSpeed > 0) { "defaultVoiceSpeed must be greater than 0" }
        require(chunkWordsCount > 0) { "chunkWordsCount must be greater than 0" }
        require(chunkCharCount > 0) { "chunkCharCount must be greater than 0" }
    }

    /**
     * The presets differ only in maxCacheSize: 5 by default, 2 for low memory and 10 for high
     * performance. The chunk values repeat the constructor defaults.
     */
    companion object {
        /**
         * Create default engine configuration
         */
        fun default() = EngineConfig(
            chunkSplitMode = ChunkSplitMode.BY_CHAR_COUNT,
            chunkWordsCount = 10,
            chunkCharCount = 35
        )
        
        /**
         * Create configuration for low memory devices
         */
        fun lowMemory() = EngineConfig(
            chunkSplitMode = ChunkSplitMode.BY_CHAR_COUNT,
            chunkWordsCount = 10,
            chunkCharCount = 35,
            maxCacheSize = 2
        )
        
        /**
         * Create configuration for high performance devices
         */
        fun highPerformance() = EngineConfig(
            chunkSplitMode = ChunkSplitMode.BY_CHAR_COUNT,
            chunkWordsCount = 10,
            chunkCharCount = 35,
            maxCacheSize = 10
        )
    }
}
