/*
 * Sends a Highlight command on the view model's effectChannel, carrying the offsets, the speech
 * node and the scroll flag.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode

private suspend fun showHighlight(model: NovelViewerViewModel, startOffset: Int, endOffset: Int, speechNode: TTSSpeechNode, withScroll: Boolean) {
    model.effectChannel.send(NovelViewerViewModel.ViewerCommand.Highlight(startOffset, endOffset, speechNode, withScroll))
}
