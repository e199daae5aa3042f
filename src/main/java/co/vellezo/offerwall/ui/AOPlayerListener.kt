/*
 * Callbacks a player reports to as playback starts, pauses, ends or fails.
 */
package co.vellezo.offerwall.ui

interface AOPlayerListener {
    fun onPlay()

    fun onPause()

    fun onEnded()

    fun onError()
}
