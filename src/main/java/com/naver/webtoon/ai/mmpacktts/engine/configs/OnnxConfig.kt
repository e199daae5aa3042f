package com.naver.webtoon.ai.mmpacktts.engine.configs

import ai.onnxruntime.OrtException
import ai.onnxruntime.OrtSession

/**
 * ONNX Runtime configuration for MMPackTTS.
 * Manages threading, optimization and execution provider settings for AI inference.
 */
data class OnnxConfig(
    val threadCount: Int = 2,
    val optimizationLevel: OrtSession.SessionOptions.OptLevel = OrtSession.SessionOptions.OptLevel.ALL_OPT,
    val executionMode: OrtSession.SessionOptions.ExecutionMode = OrtSession.SessionOptions.ExecutionMode.PARALLEL,
    val enableCpu: Boolean = true
) {
    
    /**
     * Create ONNX session options from configuration
     * @return Configured SessionOptions
     */
    @Throws(OrtException::class)
    fun buildSessionOptions(): OrtSession.SessionOptions {
        // Each call builds a new SessionOptions, which is AutoCloseable, so the caller owns it and
        // must close it.
        return OrtSession.SessionOptions().apply {
            // Configure CPU execution provider
            addCPU(enableCpu)

            // Set thread configuration
            setInterOpNumThreads(threadCount)
            // One threadCount sets both pools. For example, 4 allows up to 4 threads across
            // operators and 4 within one operator. The inter-op pool only matters in PARALLEL
            // execution mode.
            setIntraOpNumThreads(threadCount)

            // Set execution mode
            setExecutionMode(executionMode)
        }
    }
    
    /**
     * Only lowPower drops to one thread, BASIC_OPT and SEQUENTIAL. The other two presets differ
     * only in thread count, 2 versus 4.
     */
    companion object {
        
        /**
         * Create default ONNX configuration
         * @return ONNX configuration with default settings
         */
        fun default() = OnnxConfig(
            threadCount = 2,
            optimizationLevel = OrtSession.SessionOptions.OptLevel.ALL_OPT,
            executionMode = OrtSession.SessionOptions.ExecutionMode.PARALLEL,
            enableCpu = true
        )
        
        /**
         * Create configuration for low power devices
         * @return ONNX configuration optimized for power efficiency
         */
        fun lowPower() = OnnxConfig(
            threadCount = 1,
            optimizationLevel = OrtSession.SessionOptions.OptLevel.BASIC_OPT,
            executionMode = OrtSession.SessionOptions.ExecutionMode.SEQUENTIAL,
            enableCpu = true
        )
        
        /**
         * Create configuration for high performance devices
         * @return ONNX configuration optimized for maximum performance
         */
        fun highPerformance() = OnnxConfig(
            threadCount = 4,
            optimizationLevel = OrtSession.SessionOptions.OptLevel.ALL_OPT,
            executionMode = OrtSession.SessionOptions.ExecutionMode.PARALLEL,
            enableCpu = true
        )
    }
}
