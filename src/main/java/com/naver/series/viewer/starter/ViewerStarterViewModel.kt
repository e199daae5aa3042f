/*
 * Decides how a requested volume is opened and publishes each step as a ViewerState. startViewer
 * first checks the license: a licensed volume becomes a ViewerRequest; otherwise the free flag is
 * resolved and the purchasing use case supplies the next state. checkDownloadNeeded takes a
 * ViewerRequest and produces a DownloadCheckResult for the current user. Every state goes through
 * the single _viewerState holder, while viewer results travel separately through a shared flow.
 */
package com.naver.series.viewer.starter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.naver.series.domain.model.badge.ServiceType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ah.dataOrDefault
import com.naver.series.core.architecture.usecase.dataOrNull
import ap.ContentsVolume
import com.naver.series.download.dao.DownloadDao
import cq.isDownloaded
import er.NoDataException
import ir.Event
import com.naver.series.viewer.usecase.CheckLicenseUseCase
import com.naver.series.viewer.usecase.GetContentsPurchasingUseCase
import com.naver.series.viewer.usecase.GetVolumeFreeUseCase
import com.naver.series.logging.Logger
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.common.ui.viewer.ViewerResult

class ViewerStarterViewModel @Inject constructor(
    private val downloadDao: DownloadDao,
    private val getContentsPurchasingUseCase: GetContentsPurchasingUseCase,
    private val checkLicenseUseCase: CheckLicenseUseCase,
    private val getVolumeFreeUseCase: GetVolumeFreeUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel() {
    private val _viewerState = MutableLiveData<ViewerState?>()
    /**
     * A null state stays null, so clearViewerState reaches observers as null. Each non-null state
     * is wrapped in a new Event.
     */
    val viewerState: LiveData<Event<ViewerState>?> =
        _viewerState.map { state ->
            (state?.let { Event<ViewerState>(it) })
        }
    /**
     * With no replay or buffer, emit suspends until collectors take the value, and values emitted
     * while nothing collects are dropped.
     */
    private val _viewerResults: MutableSharedFlow<ViewerResult> = MutableSharedFlow()
    val viewerResults: Flow<ViewerResult> = _viewerResults
    /**
     * Sharing starts eagerly so that checkDownloadNeeded can read a current user id from value.
     * The value is null until the login flow first emits.
     */
    val loginState: StateFlow<LoginState?> =
        listenLoginStateUseCase.listen(Unit).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun checkDownloadNeeded(downloadCheckTask: ViewerState.ViewerRequest) {
        viewModelScope.launch {
            // The DAO lookup runs on the IO dispatcher. The state assignment after it runs back on
            // viewModelScope's main dispatcher.
            val isDonwloaded = withContext(Dispatchers.IO) {
                downloadDao.getDownloadedVolume(
                    loginState.value?.userId ?: "",
                    downloadCheckTask.contentsNo,
                    downloadCheckTask.volumeNo
                ).isDownloaded()
            }

            // needDownload is the negation of the lookup: a volume already downloaded gives
            // needDownload = false.
            _viewerState.value = ViewerState.DownloadCheckResult(
                downloadCheckTask.serviceType,
                downloadCheckTask.contentsNo,
                downloadCheckTask.volumeNo,
                !isDonwloaded,
                downloadCheckTask.location
            )
        }
    }

    fun disableMobileDataAlert() {
        updateMobileDataAlertSettingUseCase.update(false)
    }


    /**
     * Skips the license and purchase checks in startViewer and emits the request directly.
     */
    fun requestViewer(serviceType: ServiceType, contentsNo: Int, volumeNo: Int, location: String?) {
        _viewerState.value = ViewerState.ViewerRequest(serviceType, contentsNo, volumeNo, location)
    }

    fun clearViewerState() {
        _viewerState.value = null
    }

    fun startViewer(
        contentsNo: Int,
        volumeNo: Int,
        serviceType: ServiceType,
        volumeName: String,
        free: Boolean?,
        location: String? = null
    ) {
        // Only COMIC and NOVEL continue. Any other type is logged and returns without changing
        // viewerState, so no Loading is shown.
        if (serviceType !in SUPPORTED_SERVICE_TYPES) {
            Logger.log("not supported service type: $serviceType")
            return
        }
        // Set synchronously before the coroutine starts, so observers see Loading before any use
        // case runs.
        _viewerState.value = ViewerState.Loading()
        // Any exception thrown in this block, including the two explicit throws below, ends as an
        // Error state carrying contentsNo in its message.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                postError("viewer starting error. $contentsNo", throwable)
            }
        ) {
            // A license result without data counts as no license, so the flow falls through to the
            // purchase path.
            val hasLicense = checkLicenseUseCase.execute(
                CheckLicenseUseCase.Params(contentsNo, volumeNo)
            ).dataOrNull() ?: false
            if (hasLicense) {
                _viewerState.value = ViewerState.ViewerRequest(
                    serviceType,
                    contentsNo,
                    volumeNo,
                    location
                )
                return@launch
            }
            // The given free flag is only the fallback for the looked-up one
            val isFree = getVolumeFreeUseCase.execute(
                GetVolumeFreeUseCase.Params(
                    contentsNo,
                    volumeNo
                )
            ).dataOrDefault(free) ?: throw Exception("free is null")
            val result =
                getContentsPurchasingUseCase.execute(
                    GetContentsPurchasingUseCase.Params(
                        contentsNo,
                        volumeNo,
                        volumeName,
                        isFree,
                        location
                    )
                ).dataOrNull()
            // If the purchasing use case returns no data, NoDataException is routed to the
            // exception handler and becomes Error. The same happens when isFree cannot be
            // resolved, for example when free is null and the lookup yields nothing.
            _viewerState.value = result ?: throw NoDataException()
        }
    }

    /**
     * Passes free = null, so the novel path depends wholly on the looked-up free flag.
     */
    fun startNovelViewer(contentsNo: Int, volumeNo: Int, displayVolumeName: String, location: String) {
        startViewer(
            contentsNo, volumeNo, ServiceType.NOVEL, displayVolumeName, null, location
        )
    }

    /**
     * location is left at its null default.
     */
    fun startViewerFromItem(item: ContentsVolume.Item) {
        startViewer(
            item.contentsNo,
            item.volumeNo,
            item.serviceType,
            item.volumeName,
            item.free,
        )
    }


    /**
     * postValue can be called from any thread because the handler may run outside the main thread.
     * The update reaches observers later on the main thread.
     */
    private fun postError(message: String, t: Throwable?) {
        _viewerState.postValue(ViewerState.Error(message, t))
    }

    /**
     * Launched so callers don't suspend while emit waits for collectors.
     */
    fun emitViewerResult(viewerResult: ViewerResult) {
        viewModelScope.launch {
            _viewerResults.emit(viewerResult)
        }
    }

    companion object {
        private val SUPPORTED_SERVICE_TYPES = listOf(ServiceType.COMIC, ServiceType.NOVEL)
    }

    /**
     * finished is false for Loading and ViewerRequest, and true for ViewerReady,
     * DownloadCheckResult and Error.
     */
    sealed class ViewerState(val finished: Boolean) {
        class Loading : ViewerState(finished = false)

        class ViewerRequest(
            val serviceType: ServiceType,
            val contentsNo: Int,
            val volumeNo: Int,
            val location: String?
        ) : ViewerState(finished = false)

        class ViewerReady(
            val contentsNo: Int,
            val volumeNo: Int,
            val title: String,
            val volumeName: String,
            private val unitName: String,
            val genreNo: Int,
            val serviceType: ServiceType,
            val free: Boolean,
            val location: String?
        ) : ViewerState(finished = true)


        /**
         * needDownload is true when no downloaded copy was found for the user, contents and
         * volume.
         */
        class DownloadCheckResult(
            val serviceType: ServiceType,
            val contentsNo: Int,
            val volumeNo: Int,
            val needDownload: Boolean,
            val location: String?
        ) : ViewerState(finished = true)

        /**
         * The throwable is private, so only message is readable from outside.
         */
        class Error(
            val message: String,
            private val throwable: Throwable?
        ) : ViewerState(finished = true)
    }
}
