/*
 * Downloads rented or owned e-book contents as a single volume for the logged-in user and reports
 * progress. An EBookDownloadContext keyed by user id, contents number and volume 1 drives the
 * download. state wraps each non-null progress value in a UI state held by a StateFlow, and events
 * passes the context's progress flow through unchanged. start must be called to begin: it deletes
 * any local copy, records a new DownloadVolume, then starts the context's flow.
 */
package com.naver.series.locker.rental

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.download.DownloadProgress
import com.naver.series.domain.download.AddDownloadVolumeUseCase
import com.naver.series.domain.download.DeleteLocalDownloadUseCase
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.download.ebook.EBookDownloadContext
import com.naver.series.feature.locker.ebook.EBookDownloadRunner
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerUiState
import com.naver.series.login.SeriesLoginManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 대여 콘텐츠 이북 다운로드 모듈
 */
class EBookDownloadRunnerImpl @AssistedInject constructor(
    @Assisted private val lifecycleOwner: LifecycleOwner,
    @Assisted private val contents: RightContents,
    private val seriesLoginManager: SeriesLoginManager,
    private val addDownloadVolumeUseCase: AddDownloadVolumeUseCase,
    private val deleteLocalDownloadUseCase: DeleteLocalDownloadUseCase,
) : EBookDownloadRunner {

    @AssistedFactory
    interface AssistedEBookDownloadRunnerImplFactory {
        fun create(lifecycleOwner: LifecycleOwner, rightContents: RightContents): EBookDownloadRunnerImpl
    }

    /**
     * Created once per runner. With no logged-in user, the id falls back to an empty string.
     */
    private val downloadContext = EBookDownloadContext(
        seriesLoginManager.getUserId().orEmpty(),
        contents.contentsNo,
        VOLUME_NO
    )
    /**
     * Eagerly starts collecting right away in the owner's lifecycleScope, which Android cancels
     * when the owner is destroyed. Until the first real value arrives, readers see progress 0 for
     * this contents and volume 1.
     */
    override val state = StateMapFlow(downloadContext.state.filterNotNull())
        .stateIn(
            lifecycleOwner.lifecycleScope,
            SharingStarted.Eagerly,
            EBookDownloadRunnerUiState(DownloadProgress(contents.contentsNo, VOLUME_NO, 0))
        )
    override val events = downloadContext.progressFlow

    /**
     * Uses the content argument, not the constructor's contents, for deleting and adding. The
     * order deletes the old local download before registering a new volume and starting the flow.
     * The coroutine is not bound to lifecycleOwner, and cancel() reaches only downloadContext.
     */
    override fun start(content: RightContents) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteLocalDownloadUseCase.executeSafely(DeleteLocalDownloadUseCase.Parameters(content.contentsNo, VOLUME_NO))
            addDownloadVolumeUseCase.executeSafely(content.buildDownloadVolume())
            downloadContext.startFlow()
        }
    }

    override fun cancel() {
        downloadContext.cancel()
    }

    /**
     * Most fields are fixed: service type EBOOK, use type BUY, zero right dates and no age
     * restriction. Only title and thumbnail come from the contents, and each fills two fields.
     */
    private fun RightContents.buildDownloadVolume(): DownloadVolume {
        return DownloadVolume(
            seriesLoginManager.getUserId().orEmpty(),
            contentsNo = contentsNo,
            // right contents type 인 경우 volume은 항상 1
            volumeNo = VOLUME_NO,
            displayVolumeName = title,
            thumbnail = thumbnail,
            title = title,
            titleThumbnail = thumbnail,
            serviceType = "EBOOK",
            rightEndDate = 0,
            rightStartDate = 0,
            serviceContentsFileType = null,
            useType = "BUY",
            volumeUnitName = "권",
            subtitle = null,
            limitOfflineStartDate = null,
            limitOfflineEndDate = null,
            genreNo = null,
            genreName = null,
            serial = false,
            ageRestriction = AgeRestriction.NoneRestriction(0)
        )
    }

    /**
     * Each RightContents item is stored as volume 1 in the context, the initial state and the
     * saved DownloadVolume.
     */
    companion object {
        private const val VOLUME_NO = 1
    }
}
