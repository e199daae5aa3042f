/*
 * Engine lifecycle states passed to OnEngineStateChangedListener; only Error carries data.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine

/**
 * State of a TTS (Text-To-Speech) engine.
 */
public sealed class EPubReaderEngineState {

    public object Init : EPubReaderEngineState()
    public object Ready : EPubReaderEngineState()
    public object Prepared : EPubReaderEngineState()
    public object Play : EPubReaderEngineState()
    public object Done : EPubReaderEngineState()
    /**
     * Holds the exception, so listeners can inspect what failed.
     */
    public data class Error(val exception: Exception) : EPubReaderEngineState()
    public object Release : EPubReaderEngineState()
}
