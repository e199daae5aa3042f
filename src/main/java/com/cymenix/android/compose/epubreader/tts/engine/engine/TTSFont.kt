/*
 * Empty marker interface that declares no members for implementers.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine

public interface TTSFont
