/*
 * Handles a loading result for a contents state: a true result refreshes the viewer model before
 * switching to the state's volume.
 */
package com.naver.series.viewer.comic

import com.naver.series.home.content.ContentsViewModel

private class LoadingStateAction(
    private val activity: ComicViewerActivity,
    private val state: ContentsViewModel.State
) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        onLoadingResult(p1)
    }

    fun onLoadingResult(b: Boolean?) {
        if (b == true) {
            activity.getViewerViewModelOf().refresh()
        }
        // Runs for true, false and null alike, so the volume switch never depends on the loading
        // outcome.
        activity.switchVolumeOf(state.volume)
    }
}
