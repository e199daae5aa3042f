/*
 * Saves the current TTS reading position as a read record. It uses the given state, or when that
 * is null the first value of the service's TTS state stream. It then asks the delegate for the
 * text at the state's cfi and saves a NovelComicReadLocation stamped with the service clock. Each
 * guard that fails ends the call without saving: a missing cfi, non-positive content or volume
 * numbers, empty text, a key that differs from the expected one, or missing detail info.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class NovelViewerTTSServiceSaveReadLocation(
    private val stateOrNull: NovelViewerTTSState?,
    val service: NovelViewerTTSService,
    private val delegate: SpeechTextNodesDelegate?,
    private val contentsKey: NovelViewerContentsKey?,
    private val isLastPage: Boolean
) {
    suspend operator fun invoke() {
        val ttsState =
            stateOrNull
                ?: service.listenNovelViewerTTSStateUseCase(Unit)
                    .first()

        // A null or empty cfi ends the call before the delegate is asked for text.
        val cfi = ttsState.cfi
        if (cfi.isNullOrEmpty()) {
            Timber.tag("saveReadLocation")
                .e("saveReadLocation but cfi is null or empty. $cfi | ${ttsState.contentsNo}:${ttsState.volumeNo}")
            return
        }

        // A null delegate yields null text, which the check below treats like empty text, so
        // saving is skipped with no log.
        val contentText =
            delegate?.getSpeechText(
                cfi,
                NbooksUriType.NBOOKMARK
            )

        if (ttsState.contentsNo > 0 &&
            ttsState.volumeNo > 0 &&
            !contentText.isNullOrEmpty()
        ) {
            val key =
                NovelViewerContentsKey(ttsState.contentsNo, ttsState.volumeNo)
            // This stops a position from another content or volume being saved here. A null
            // contentsKey never equals the freshly built key, so it always returns at this point.
            if (key != contentsKey) {
                Timber.tag("saveReadLocation")
                    .e("wrong saveReadLocation. $contentsKey $key")
                return
            }
            val info = ttsState.contentsDetailInfo
            if (info == null) {
                Timber.tag("saveReadLocation")
                    .e("saveReadLocation failed. contentsDetailInfo is null.")
            } else {
                // isLastPage is passed through unchanged, which lets the Done branch mark the end.
                // The cfi is stored next to the spoken text.
                service.saveReadRecordUseCase(
                    ReadRecord.NovelComicReadLocation(
                        ttsState.contentsNo,
                        ttsState.volumeNo,
                        service.serviceClock.getCurrentTimeMillis(),
                        false,
                        ServiceType.NOVEL,
                        ttsState.title,
                        ttsState.thumbnailUrl,
                        info.squareThumbnailUrl,
                        ttsState.author,
                        info.displayVolumeName.orEmpty(),
                        info.genreNo,
                        info.serial,
                        isLastPage,
                        contentText,
                        null,
                        null,
                        null,
                        info.exclusive,
                        info.ageRestriction,
                        cfi
                    )
                )
            }
        }
    }
}
