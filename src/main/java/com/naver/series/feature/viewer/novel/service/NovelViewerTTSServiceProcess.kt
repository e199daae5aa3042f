/*
 * Turns one state reported by the reader's speech engine into effects on the owning service: it
 * shows or hides the notification, stops the tone, starts or pauses the silent player, requests
 * audio focus, saves the read location and updates the domain TTS state. Each instance holds a
 * single state and acts once, when invoke is called. invoke branches on the state's subtype. The
 * Done and Release branches first take one snapshot of the domain state from the service's stream
 * and then act on it.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateNovelTTSStateUseCase
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSState
import kotlinx.coroutines.flow.first

internal class NovelViewerTTSServiceProcess(
    private val state: EPubReaderTTSState,
    val service: NovelViewerTTSService,
) {

    suspend operator fun invoke() {
        when (state) {
            is EPubReaderTTSState.Idle, EPubReaderTTSState.Ready -> {
                service.binder.hideNotification()
            }
            is EPubReaderTTSState.Done -> {
                service.binder.hideNotification()
                service.toneGenerator.stopTone()
                // first() takes one value from the stream and stops collecting, so the save and
                // the completion handling below both see the same snapshot.
                val ttsState =
                    service.listenNovelViewerTTSStateUseCase(Unit).first()
                // Reaching Done means speech ran to the end, so the location is saved with
                // isLastPage set.
                service.saveReadLocation(isLastPage = true, ttsState = ttsState)
                service.handleReadComplete(ttsState)
            }
            is EPubReaderTTSState.Release -> {
                val ttsState = service.listenNovelViewerTTSStateUseCase(Unit).first()
                service.binder.hideNotification()
                // A release counts as completion only while loading, in continue mode, with at
                // most one text node. For example, LOADING with totalIndex 1 goes to
                // handleReadComplete, while totalIndex 2 sends Release instead.
                if (ttsState.status == NovelViewerTTSState.Status.LOADING && ttsState.totalIndex <= 1 && ttsState.isContinueMode) {
                    service.handleReadComplete(ttsState)
                } else {
                    service.updateNovelTTSStateUseCase(
                        UpdateNovelTTSStateUseCase.Parameters.Release
                    )
                }
            }
            is EPubReaderTTSState.Play -> {
                // Play and Pause keep the notification showing the current sentence, while every
                // other state hides it.
                service.binder.showNotification(state.sentence)
                service.requestAudioFocus()
                service.updateNovelTTSStateUseCase(
                    UpdateNovelTTSStateUseCase.Parameters.UpdateToPlay(
                        currentIndex = state.speechIndex.toInt(),
                        lastIndex = state.lastTextNodeIndex,
                        contentText = state.sentence.element.textContent,
                    )
                )
                // silentPlayer is nullable, and when it is null the start is skipped.
                service.silentPlayer?.start()
            }
            is EPubReaderTTSState.Pause -> {
                service.binder.showNotification(state.sentence)
                service.updateNovelTTSStateUseCase(
                    UpdateNovelTTSStateUseCase.Parameters.UpdateToPause(
                        currentIndex = state.speechIndex.toInt(),
                        lastIndex = state.lastTextNodeIndex,
                        contentText = state.sentence.element.textContent,
                    )
                )
                service.silentPlayer?.pause()
            }
        }
    }
}
