/*
 * Controller handle returned to composables; its one declared operation is release().
 */
package com.cymenix.android.compose.epubreader.tts

interface ComposeTTSController {

    fun release()
}
