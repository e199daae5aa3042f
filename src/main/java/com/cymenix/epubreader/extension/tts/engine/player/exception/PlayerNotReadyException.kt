/*
 * Internal Exception subtype with no message, signalled by its type alone.
 */
package com.cymenix.epubreader.extension.tts.engine.player.exception

internal class PlayerNotReadyException : Exception()
