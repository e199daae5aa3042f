package com.naver.webtoon.ai.mmpacktts.interfaces

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context

/**
 * Handles lifecycle management for the ONNX Runtime model inference pipeline,
 * exposing the current [OrtSession] and [OrtEnvironment].
 */
interface MMPackTTSModelManager {
    /** Indicates whether the manager has been initialized. */
    val isInitialized: Boolean

    /** The currently active ONNX Runtime environment, or null if none. */
    val currentEnvironment: OrtEnvironment?

    /** The currently active ONNX Runtime inference session, or null if none. */
    val currentSession: OrtSession?

    /**
     * Prepares the manager for inference.
     *
     * @return true if the initialization completed successfully.
     */
    fun initialize(): Boolean

    /**
     * Loads the model [modelName], optionally from [customModelPath].
     */
    fun loadModel(
        context: Context,
        modelName: String,
        customModelPath: String? = null,
    ): Boolean

    /**
     * Shuts down the model manager.
     */
    suspend fun shutdown()
}
