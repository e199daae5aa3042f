/*
 * Internal Exception subtype with no message or cause, identified by type.
 */
package com.cymenix.epubreader.extension.tts.engine.player.exception

internal class PlayerReleasedException : Exception()
