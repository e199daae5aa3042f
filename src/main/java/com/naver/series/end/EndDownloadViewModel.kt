/*
 * Backs a screen that starts, tracks and cancels volume downloads for one contents number. Callers
 * set contentsNoLiveData, which drives a session query. The session and the mobile data alert flag
 * then feed two mediators that derive button visibility and a DownloadStatus. Download calls go
 * through DownloadManager, and each returns its own LiveData, filled by an Rx chain that pairs the
 * stored Download with its DownloadRequest; these subscriptions stay in disposables until
 * onCleared. Separately, setting a DownloadWorkType switches volumeDownloadFlow to that work's
 * WorkInfo updates, each tagged with the work type.
 */
package com.naver.series.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.naver.series.download.DownloadManager
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.extension.observeOnMain
import com.naver.series.common.legacy.utils.subscribeOnIo

import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao

import com.naver.series.download.model.DownloadStatus

import com.naver.series.domain.download.DeleteLocalDownloadUseCase
import com.naver.series.domain.download.GetLocalDownloadUseCase

import com.naver.series.end.uistate.DownloadWorkType

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.l_2

import javax.inject.Inject

import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import com.naver.series.logging.Logger

import com.naver.series.domain.model.login.LoginState

import com.naver.series.domain.member.ListenLoginStateUseCase

import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase

import com.naver.series.core.architecture.usecase.dataOrNull

class EndDownloadViewModel @Inject constructor(
    private val workManager: WorkManager,
    private val downloadRequestDao: DownloadRequestDao,
    private val downloadDao: DownloadDao,
    private val downloadSessionDao: DownloadSessionDao,
    private val downloadManager: DownloadManager,
    private val getLocalDownloadUseCase: GetLocalDownloadUseCase,
    private val deleteLocalDownloadUseCase: DeleteLocalDownloadUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel() {

    /**
     * Holds every subscription made by loadVolumeDownload, and is disposed for good in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts as null, which filterNotNull skips, so volumeDownloadFlow emits nothing until
     * setDownloadWorkType is called. As a StateFlow it drops a value equal to the current one, so
     * setting the same work type again does not restart the WorkInfo query.
     */
    private val workTypeFlow = MutableStateFlow<DownloadWorkType?>(null)

    /**
     * flatMapLatest cancels the previous WorkInfo stream whenever a new work type arrives, so only
     * the latest work is tracked. flowOn moves the upstream operators to IO. shareIn with Lazily
     * starts the chain on the first subscriber and keeps it running for the ViewModel's lifetime.
     * With no replay, a subscriber that joins late sees only later updates.
     */
    private val downloadPairFlow =
        workTypeFlow
            .filterNotNull()
            .flatMapLatest { workType ->
                val operation = workManager.getWorkInfoByIdLiveData(workType.uuid)
                // Pairs each WorkInfo with the work type that was current when this inner flow
                // started.
                WorkInfoFlow(operation.asFlow(), workType)
            }
            .flowOn(Dispatchers.IO)
            .shareIn(viewModelScope, SharingStarted.Lazily)

    val volumeDownloadFlow: SharedFlow<Pair<WorkInfo, DownloadWorkType>>
        get() = downloadPairFlow

    /**
     * Setting this re-runs the session query below. cancelDownload and the volume-only
     * loadVolumeDownload overload also read its current value.
     */
    val contentsNoLiveData = MutableLiveData<Int>()

    private val mobileDataAlertLiveData = MutableLiveData<Boolean>()

    /**
     * Exposes the same mutable instance, so writes from callers feed both mediators directly.
     */
    val mobileDataAlert: MutableLiveData<Boolean>
        get() = mobileDataAlertLiveData

    /**
     * switchMap re-runs the DAO query each time contentsNo changes and drops the previous query's
     * LiveData. The user id is read only when contentsNo changes, so a login change by itself does
     * not re-query.
     */
    val downloadSessionLiveData: LiveData<DownloadSession?> =
        contentsNoLiveData.switchMap { contentsNo ->
            val userId = loginStateFlow.value?.userId ?: ""
            downloadSessionDao.selectSessionLiveData(userId, contentsNo)
        }

    val volumeNoLiveData = MutableLiveData<Int>()

    /**
     * Publishes volumeNo only when DownloadManager reports the volume as downloaded; otherwise
     * volumeNoLiveData keeps its old value. It uses setValue, so call it on the main thread.
     */
    fun notifyVolumeDownloaded(contentsNo: Int, volumeNo: Int) {
        if (downloadManager.isDownloaded(contentsNo, volumeNo)) {
            volumeNoLiveData.value = volumeNo
        }
    }

    fun cancelDownload() {
        // Does nothing while no contents number has been set.
        contentsNoLiveData.value?.let(downloadManager::cancelDownload)
    }


    suspend fun deleteLocalDownload(contentsNo: Int, volumeNo: Int) {
        deleteLocalDownloadUseCase(DeleteLocalDownloadUseCase.Parameters(contentsNo, volumeNo))
    }

    /**
     * Both sources compute the same result, each reading the other source's current value: visible
     * when the session is completed or the alert flag is true. For example, a true flag with an
     * unfinished session gives true, and a false flag with a null session gives false. Sources are
     * observed only while this mediator has an active observer.
     */
    private val buttonVisibility = MediatorLiveData<Boolean>().apply {
        addSource(mobileDataAlertLiveData) { b ->
            combineButtonVisibility(this, b)
        }
        addSource(downloadSessionLiveData) { d ->
            updateEnabledOnSession(this, d)
        }
    }

    /**
     * Recomputed through resolveDownloadStatus whenever either source changes. The other input
     * comes from that source's current value.
     */
    private val downloadStatus = MediatorLiveData<DownloadStatus>().apply {
        // DownloadStatus is updated when session or mobileData status is Changed
        addSource(mobileDataAlertLiveData) { b ->
            updateStatusOnMobileData(this, b)
        }
        addSource(downloadSessionLiveData) { d ->
            updateStatusOnSession(this, d)
        }
    }

    /**
     * Passes false to the setting use case. mobileDataAlertLiveData itself is not changed here.
     */
    fun resetMobileDataAlert() {
        updateMobileDataAlertSettingUseCase(false)
    }

    fun getButtonVisibility(): MediatorLiveData<Boolean> {
        return buttonVisibility
    }
    fun getDownloadStatus(): MediatorLiveData<DownloadStatus> {
        return downloadStatus
    }

    /**
     * The returned LiveData is looked up with the contentsNo argument.
     */
    fun downloadVolume(contentsNo: Int, volumeNo: Int, openViewer: Boolean):LiveData<Pair<DownloadRequest, Download>>{
        // Queues the download first, then returns a fresh LiveData for that volume. Each call adds
        // a new subscription that is held until onCleared.
        downloadManager.addSingleDownload(contentsNo, volumeNo, openViewer)

        return loadVolumeDownload(contentsNo, volumeNo)

    }
    fun downloadVolumeModel(volume: VolumeModelVO, openViewer: Boolean): LiveData<Pair<DownloadRequest, Download>> {
        downloadManager.addVolumeDownload(volume, openViewer)
        // Takes the contents number from contentsNoLiveData, not from the VO, falling back to 0
        // when it is unset.
        return loadVolumeDownload(volume.volumeNo)
    }

    /**
     * Returns null when the use case result carries no data.
     */
    suspend fun getLocalDownload(contentsNo: Int, volumeNo: Int): Download? {
        return getLocalDownloadUseCase(
            GetLocalDownloadUseCase.Parameters(contentsNo, volumeNo)
        ).dataOrNull()
    }


    /**
     * Feeds workTypeFlow, which switches volumeDownloadFlow to this work's WorkInfo updates.
     */
    fun setDownloadWorkType(downloadWorkType: DownloadWorkType) {
        workTypeFlow.update { downloadWorkType }
    }

    /**
     * Turns a Flow<WorkInfo> into pairs by handing collection to WorkInfoCollector, without using
     * flow operators.
     */
    private class WorkInfoFlow(
        private val flow: Flow<WorkInfo>,
        private val workType: DownloadWorkType
    ) : Flow<Pair<WorkInfo, DownloadWorkType>> {
        override suspend fun collect(collector: FlowCollector<Pair<WorkInfo, DownloadWorkType>>) {
            flow.collect(WorkInfoCollector(collector, workType))
        }
    }

    private class WorkInfoCollector(
        private val collector: FlowCollector<Pair<WorkInfo, DownloadWorkType>>,
        private val workType: DownloadWorkType
    ) : FlowCollector<WorkInfo> {
        /**
         * Forwards each WorkInfo downstream, in order, paired with the fixed work type.
         */
        override suspend fun emit(value: WorkInfo) {
            collector.emit(value to workType)
        }
    }


    private fun resolveDownloadStatus(
        isDownloadRunning: Boolean,
        downloadSession: DownloadSession?
    ): DownloadStatus {
        // Order matters: a true running flag wins over a failed session. A true flag with a failed
        // session gives PENDING. A false flag with a failed session gives FAILURE. A false flag
        // with a null or unfailed session gives DOWNLOADING.
        return when {
            isDownloadRunning -> DownloadStatus.PENDING
            downloadSession != null && downloadSession.isDownloadFailed() -> DownloadStatus.FAILURE
            else -> DownloadStatus.DOWNLOADING
        }
    }


    private fun loadVolumeDownload(volumeNo: Int): LiveData<Pair<DownloadRequest, Download>> =
        loadVolumeDownload(contentsNoLiveData.value ?: 0, volumeNo)

    /**
     * Returns the LiveData right away. It stays empty until the chain delivers, and stays empty
     * for good if the chain fails, because onLoadError does nothing.
     */
    private fun loadVolumeDownload(contentsNo: Int, volumeNo: Int): LiveData<Pair<DownloadRequest, Download>>{
        val downLoadPair = MutableLiveData<Pair<DownloadRequest, Download>>()
        val userId = loginStateFlow.value?.userId ?: ""
        // Looks up the stored Download first, then its request by requestId through
        // fetchRequestForDownload, and sets the result after the observeOnMain step.
        downloadDao.getVolumeDownload(userId, contentsNo, volumeNo)
            .q { fetchRequestForDownload(userId, it) }
            .subscribeOnIo()
            .observeOnMain()
            .J(
                { postPair(downLoadPair, it) },
                this::onLoadError
            )
            .also { disposables.add(it) }

        return downLoadPair
    }
    /**
     * Starts collecting at once and holds null until the first login state arrives. The download
     * lookups read its current value without waiting.
     */
    val loginStateFlow: StateFlow<LoginState?> = listenLoginStateUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun fetchRequestForDownload(
        userId: String,
        download: Download
    ): l_2<Pair<DownloadRequest, Download>> {
        // Only logs on completion; the request lookup runs for every status.
        if (download.status == DownloadStatus.COMPLETE)
            Logger.tag("ViewerTrigger").log("download completed. $download")

        return downloadRequestDao.getDownloadRequest(userId, download.requestId).e { req ->
            pairDownloadWithRequest(download, req)
        }
    }

    private fun pairDownloadWithRequest(
        download: Download,
        req: DownloadRequest
    ): Pair<DownloadRequest, Download> {
        // The request comes first in the pair, matching the type that downloadVolume returns.
        return req to download
    }


    private fun postPair(
        liveData: MutableLiveData<Pair<DownloadRequest, Download>>,
        pair: Pair<DownloadRequest, Download>
    ) {
        // Uses setValue, so this must run on the main thread.
        liveData.value = pair
    }

    // Load errors are ignored.
    private fun onLoadError(e: Throwable) {

    }


    private fun combineButtonVisibility(mediator: MediatorLiveData<Boolean>, b: Boolean?) {

        val isAlreadyCompleteDownload =
            downloadSessionLiveData.value?.isDownloadCompleted() == true

        // A null alert flag counts as false.
        mediator.value = isAlreadyCompleteDownload || b == true
    }

    private fun updateEnabledOnSession(mediator: MediatorLiveData<Boolean>, d: DownloadSession?) {

        val isMobileData = mobileDataAlertLiveData.value == true

        mediator.value = d?.isDownloadCompleted() == true || isMobileData

    }

    private fun updateStatusOnMobileData(mediator: MediatorLiveData<DownloadStatus>, b: Boolean?) {
        val status = resolveDownloadStatus(
            isDownloadRunning = b == true,
            downloadSession = downloadSessionLiveData.value
        )
        mediator.value = status
    }

    private fun updateStatusOnSession(mediator: MediatorLiveData<DownloadStatus>, d: DownloadSession?) {
        val status = resolveDownloadStatus(
            isDownloadRunning = mobileDataAlertLiveData.value == true,
            downloadSession = d
        )
        mediator.value = status
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending volume lookups from posting after the ViewModel is cleared.
        disposables.dispose()
    }

}
