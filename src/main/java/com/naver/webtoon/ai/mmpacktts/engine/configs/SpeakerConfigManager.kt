package com.naver.webtoon.ai.mmpacktts.engine.configs

/**
 * Speaker configuration manager for MMPackTTS.
 * Manages speaker configurations, looked up by name or by ID.
 */
class SpeakerConfigManager {
    
    /**
     * Both maps must stay in step. Name keys are always lowercased, and the ID map has one entry
     * per ID.
     */
    private val speakerConfigs = mutableMapOf<String, SpeakerConfig>()
    private val speakerConfigsById = mutableMapOf<Long, SpeakerConfig>()
    
    init {
        // Defaults are registered on construction, so a new manager is never empty.
        loadDefaultSpeakers()
    }
    
    /**
     * Load default speaker configurations.
     */
    private fun loadDefaultSpeakers() {
        val defaultSpeakers = listOf(
            // 선우 (seonwoo)
            SpeakerConfig(
                id = 1313L,
                name = "선우",
                scales = floatArrayOf(0.6f, 1.0f, 0.8f),
                sdpRatio = 0.5f
            ),
            // 이든 (eden)
            SpeakerConfig(
                id = 824L,
                name = "이든",
                scales = floatArrayOf(0.6f, 1.0f, 0.8f),
                sdpRatio = 0.5f
            ),
            // 건우 (geonwoo)
            SpeakerConfig(
                id = 420L,
                name = "건우",
                scales = floatArrayOf(0.6f, 0.85f, 0.8f),
                sdpRatio = 0.5f
            ),
            // 가람 (garam)
            SpeakerConfig(
                id = 815L,
                name = "가람",
                scales = floatArrayOf(0.6f, 0.97f, 0.8f),
                sdpRatio = 0.5f
            ),
            // 지유 (jiyu)
            SpeakerConfig(
                id = 1123L,
                name = "지유",
                scales = floatArrayOf(0.6f, 1.05f, 0.8f),
                sdpRatio = 0.5f
            ),
            // 아현 (ahyeon)
            SpeakerConfig(
                id = 1421L,
                name = "아현",
                scales = floatArrayOf(0.6f, 0.9f, 0.8f),
                sdpRatio = 0.5f
            ),
            // Default 화자 (id: 0)
            SpeakerConfig(
                id = 0L,
                name = "default",
                scales = floatArrayOf(0.6f, 1.0f, 0.8f),
                sdpRatio = 0.5f
            )
        )
        
        // Later entries replace earlier ones that share a lowercased name or an ID.
        defaultSpeakers.forEach { speaker ->
            addSpeaker(speaker)
        }
    }
    
    /**
     * Add speaker configuration
     */
    fun addSpeaker(config: SpeakerConfig) {
        // An existing name or ID is overwritten silently, together with the replaced speaker's
        // entry in the other map. A replaced key keeps its original position in iteration order.
        val key = config.name.lowercase()
        speakerConfigsById[config.id]?.let { if (it.name.lowercase() != key) speakerConfigs.remove(it.name.lowercase()) }
        speakerConfigs[key]?.let { if (it.id != config.id) speakerConfigsById.remove(it.id) }
        speakerConfigs[key] = config
        speakerConfigsById[config.id] = config
    }
    
    /**
     * Get all speaker configurations
     */
    fun getAllSpeakers(): List<SpeakerConfig> = speakerConfigs.values.toList()
    
    /**
     * Get default speaker (falls back to a new "default" speaker if none is registered)
     */
    fun getDefaultSpeaker(): SpeakerConfig {
        // The fallback is a new instance that is not registered, so later lookups by ID 0 will not
        // find it.
        return speakerConfigs["default"] ?: SpeakerConfig(id = 0L, name = "default")
    }
    
    /**
     * Get speaker configuration by ID
     */
    fun getSpeakerById(id: Long): SpeakerConfig? {
        return speakerConfigsById[id]
    }
    
    /**
     * Get speaker configuration by name
     */
    fun getSpeakerByName(name: String): SpeakerConfig? {
        // Lookups are case-insensitive because keys are stored lowercased. Hangul names are
        // unchanged by lowercase().
        return speakerConfigs[name.lowercase()]
    }
    
    /**
     * Get speaker names list
     */
    fun getSpeakerNames(): List<String> = speakerConfigs.values.map { it.name }
    
    /**
     * Remove speaker configuration
     */
    fun removeSpeaker(name: String) {
        // The ID is read before the name entry is removed so that both maps lose it. An unknown
        // name does nothing.
        val config = speakerConfigs[name.lowercase()]
        config?.let { speakerConfigsById.remove(it.id) }
        speakerConfigs.remove(name.lowercase())
    }
    
    /**
     * Reset speaker configurations to default only
     */
    fun reset() {
        // Any added or updated speakers are discarded and only the built-in set remains.
        speakerConfigs.clear()
        speakerConfigsById.clear()
        loadDefaultSpeakers()
    }
    
    /**
     * Update speaker parameters
     */
    fun updateSpeaker(
        name: String,
        scales: FloatArray? = null,
        sdpRatio: Float? = null
    ) {
        // An unknown name does nothing. A null argument keeps the current value.
        val current = speakerConfigs[name.lowercase()]
        current?.let {
            // copy() keeps the id and name, so addSpeaker replaces the same entries in both maps.
            // The passed scales array is stored by reference.
            val updated = it.copy(
                scales = scales ?: it.scales,
                sdpRatio = sdpRatio ?: it.sdpRatio
            )
            addSpeaker(updated)
        }
    }
}
