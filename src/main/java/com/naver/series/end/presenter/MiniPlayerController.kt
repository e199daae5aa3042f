/*
 * Forwards mini-player actions to AudiblePlayerViewModel; close only hides the player by setting
 * playerVisibility to false.
 */
package com.naver.series.end.presenter

import android.view.View
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel

class MiniPlayerController(
    val viewModel: AudiblePlayerViewModel
) {
    fun playNext() {
        viewModel.playNext()
    }

    fun close() {
        viewModel.playerVisibility.value = false
    }

    fun changePlaybackState(view: View) {
        viewModel.changePlaybackState()
    }
}
