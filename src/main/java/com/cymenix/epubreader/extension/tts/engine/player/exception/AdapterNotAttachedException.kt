/*
 * Marker IllegalStateException subtype with no message, recognized by its type.
 */
package com.cymenix.epubreader.extension.tts.engine.player.exception

class AdapterNotAttachedException : IllegalStateException()
