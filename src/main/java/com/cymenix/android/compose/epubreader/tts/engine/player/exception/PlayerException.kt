/*
 * Non-fatal player error that carries a message and no cause.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.exception

class PlayerException(
    message: String
) : Exception(message)
