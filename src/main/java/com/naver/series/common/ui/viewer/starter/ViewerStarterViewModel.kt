/*
 * Runs the steps before a comic or novel viewer opens and reports each step as a
 * PurchaseTaskStatus posted to eventFlow for an observer to act on. startViewer posts
 * PreparingContext, then checks the license on a coroutine: with a license it posts DownloadCheck,
 * otherwise it resolves the free status and posts the purchasing result, or Error on failure.
 * checkDownloadState takes a DownloadCheck, looks up the legacy download record for the logged-in
 * user and posts OpenViewer. Viewer results go out on a separate shared flow, and a pending action
 * can be stored for the caller.
 */
package com.naver.series.common.ui.viewer.starter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.getOrDefault
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.exception.ContentsPurchasingNullException
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.purchase.PurchaseTaskStatus
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.viewer.usecase.CheckLicenseUseCase
import com.naver.series.domain.viewer.usecase.GetContentsPurchasingUseCase
import com.naver.series.domain.viewer.usecase.GetVolumeFreeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ViewerStarterViewModel @Inject constructor(
    private val checkLicenseUseCase: CheckLicenseUseCase,
    private val downloadDao: DownloadStateDao,
    private val getContentsPurchasingUseCase: GetContentsPurchasingUseCase,
    private val getVolumeFreeUseCase: GetVolumeFreeUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
) : ViewModel() {

    /**
     * Every start path posts here, so the order of posts is the order in which the observer sees
     * the steps.
     */
    val eventFlow = EventStateFlow<PurchaseTaskStatus>()

    // Results returned from the viewer, delivered to collectors of viewerResultFlow
    private val mutableResultFlow = MutableSharedFlow<ViewerResult>()
    /**
     * No replay and no buffer, so a result emitted while nothing collects is dropped, and emit
     * suspends until collectors take it.
     */
    val viewerResultFlow: Flow<ViewerResult> = mutableResultFlow

    /**
     * Starts as null, so checkDownloadState falls back to an empty user id until a login state has
     * arrived through an active subscriber.
     */
    val loginStateFlow = listenLoginStateUseCase(Unit).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Only set through setPendingAction and never run or cleared here; the caller reads it and
     * decides when to invoke it.
     */
    var pendingAction: (() -> Unit)? = null
        private set

    companion object {
        /**
         * startViewer returns early for any other type, logging it and posting nothing, not even
         * PreparingContext.
         */
        private val supportedServiceTypes = listOf(ServiceType.COMIC, ServiceType.NOVEL)
    }

    fun dismissMobileDataAlert() {
        updateMobileDataAlertSettingUseCase(false)
    }

    /**
     * The DAO lookup runs on IO and the post happens back on the launching context. A missing
     * record and an incomplete one both give false, so OpenViewer's fourth argument is true; for
     * example, a completed legacy download passes false.
     */
    fun checkDownloadState(downloadCheckTask: PurchaseTaskStatus.DownloadCheck) {
        viewModelScope.launch {
            val isDownloadLegacyCompleted = withContext(Dispatchers.IO) {
                downloadDao.getDownloadLegacy(loginStateFlow.value?.userId ?: "", downloadCheckTask.contentsNo, downloadCheckTask.volumeNo)?.isCompleted ?: false
            }
            eventFlow.post(PurchaseTaskStatus.OpenViewer(
                downloadCheckTask.serviceType, downloadCheckTask.contentsNo, downloadCheckTask.volumeNo,
                !isDownloadLegacyCompleted, downloadCheckTask.location, downloadCheckTask.addParentWhenOpeningViewer
            ))
        }
    }

    /**
     * Posts DownloadCheck directly, skipping the license and purchasing checks that startViewer
     * performs.
     */
    fun requestDownloadCheck(
            serviceType: ServiceType,
            contentsNo: Int,
            volumeNo: Int,
            location: String?,
            addContentsHomeToParent: Boolean = false
    ) {
        eventFlow.post(PurchaseTaskStatus.DownloadCheck(serviceType, contentsNo, volumeNo, location, addContentsHomeToParent))
    }

    fun setPendingAction(action: () -> Unit) {
        pendingAction = action
    }

    fun startViewer(
            contentsNo: Int,
            volumeNo: Int,
            serviceType: ServiceType,
            volumeName: String,
            defaultFree: Boolean?,
            location: String? = null,
            addParentWhenOpeningViewer: Boolean = false
    ) {
        if (supportedServiceTypes.contains(serviceType).not()) {
            Timber.e("not supported service type: $serviceType")
            return
        }

        // Posted before the launch, so observers always see it ahead of the coroutine's
        // DownloadCheck, purchasing or Error event.
        eventFlow.post(PurchaseTaskStatus.PreparingContext())

        viewModelScope.launch {
            try {
                // Only an exact true counts as licensed; a failed call or null data takes the
                // purchasing branch.
                val hasLicense = (checkLicenseUseCase.executeSafely(CheckLicenseUseCase.Params(contentsNo = contentsNo, volumeNo = volumeNo))).dataOrNull()
                val task = if (hasLicense == true) {
                    PurchaseTaskStatus.DownloadCheck(serviceType, contentsNo, volumeNo, location, addParentWhenOpeningViewer)
                } else {
                    // If getOrDefault yields null, requireNotNull throws IllegalArgumentException,
                    // which the catch below posts as Error; startNovelViewer always passes
                    // defaultFree = null.
                    val isFree = requireNotNull(getVolumeFreeUseCase.executeSafely(GetVolumeFreeUseCase.Params(contentsNo, volumeNo))
                            .getOrDefault(defaultFree))
                    // A null purchasing result throws ContentsPurchasingNullException so it is
                    // reported through the same Error path.
                    val contentsPurchasing = (getContentsPurchasingUseCase.executeSafely(GetContentsPurchasingUseCase.Params(
                            contentsNo = contentsNo, volumeNo = volumeNo, volumeName = volumeName,
                            free = isFree, location = location,
                            addParentWhenOpeningViewer = addParentWhenOpeningViewer
                    ))).dataOrNull() ?: throw ContentsPurchasingNullException()
                    contentsPurchasing
                }
                eventFlow.post(task)
            } catch (e: CancellationException) {
                // NOP
            } catch (throwable: Exception) {
                // Cancellation is caught first and ignored, so clearing the scope posts no Error;
                // any other exception posts Error with the contents number.
                eventFlow.post(PurchaseTaskStatus.Error("viewer starting error. $contentsNo", throwable))
            }
        }
    }

    /**
     * Uses the defaults: no location and no parent screen added when the viewer opens.
     */
    fun startViewerFromLanding(item: RecentRead.LandingVolumeInfo) {
        startViewer(
                contentsNo = item.contentsNo,
                volumeNo = item.volumeNo,
                serviceType = item.serviceType,
                volumeName = item.displayVolumeName,
                defaultFree = item.free
        )
    }

    fun startNovelViewer(
            contentsNo: Int,
            volumeNo: Int,
            displayVolumeName: String,
            location: String
    ) {
        startViewer(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                serviceType = ServiceType.NOVEL,
                volumeName = displayVolumeName,
                defaultFree = null,
                location = location
        )
    }


    /**
     * Emits in viewModelScope so callers need not suspend; if nothing collects at that moment, the
     * result is lost.
     */
    fun submitViewerResult(viewerResult: ViewerResult) {
        viewModelScope.launch {
            mutableResultFlow.emit(viewerResult)
        }
    }
}
