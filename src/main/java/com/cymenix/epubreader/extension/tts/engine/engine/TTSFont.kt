/*
 * Declares an empty marker type for the TTS engine package.
 */
package com.cymenix.epubreader.extension.tts.engine.engine

interface TTSFont
