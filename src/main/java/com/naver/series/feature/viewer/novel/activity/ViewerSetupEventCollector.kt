/*
 * Turns each ViewerSetupEvent into UI work on NovelViewerActivity. It first clears the loading
 * dialog and prompt guard wherever NextVolumeLoadingUiPolicy says loading is over. It then
 * branches on the event type to open a viewer, ask about syncing the reading location, download or
 * purchase a volume, or show an error, terms screen or age notice. The sync prompt, download and
 * purchase steps are launched in the activity's lifecycleScope, so handleEvent does not wait for
 * them to finish. The collector shares state with the activity through downloadJob,
 * isPromptDialogShown and isAutoReadEnabled, and downloadJob points at the most recently started
 * download.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.lifecycle.lifecycleScope
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.showToast
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ViewerSetupEventCollector(
    private val activity: NovelViewerActivity
) : FlowCollector<ViewerSetupEvent> {
    /**
     * Every value the collected flow emits goes straight to handleEvent.
     */
    override suspend fun emit(value: ViewerSetupEvent) = handleEvent(value)

    private suspend fun handleEvent(event: ViewerSetupEvent) {
        // 로딩 UI를 정리해야 하는 이벤트면 progress dialog와 prompt guard를 해제한다.
        if (!NextVolumeLoadingUiPolicy.shouldKeepLoadingUi(event, activity.isTtsAutoPlay)) {
            activity.dialogDelegate.hideLoading()
            activity.isPromptDialogShown = false
        }
        // These three events reset isPromptDialogShown even when the policy above kept the loading
        // UI, while the progress dialog stays as the policy left it.
        if (event is ViewerSetupEvent.ShowError ||
            event is ViewerSetupEvent.ShowBlockedUser ||
            event is ViewerSetupEvent.ShowAgeRestrictionError
        ) {
            activity.isPromptDialogShown = false
        }
        when (event) {
            is ViewerSetupEvent.LoadContent -> {
                activity.showViewerAt(
                    contentNo = event.contentsNo,
                    volumeNo = event.volumeNo,
                    initLocation = event.initialLocation,
                    playTTS = event.playTTS,
                    playPromptMode = event.playPromptMode
                )
            }
            is ViewerSetupEvent.ShowSyncDialog -> {
                // 동기화 다이얼로그는 액티비티 스코프에서 띄운다.
                activity.lifecycleScope.launch {
                    // The user's answer becomes useRemote, and both locations are passed along so
                    // the view model can apply one of them.
                    val applyRemote = activity.dialogDelegate.confirmRemoteLocation(event.remoteDate)
                    activity.getNovelViewerViewModel().confirmSyncLocation(
                        useRemote = applyRemote,
                        contentsNo = event.contentsNo,
                        volumeNo = event.volumeNo,
                        remoteLocation = event.remoteLocation,
                        localLocation = event.localLocation,
                        playTTS = event.playTTS,
                        playPromptMode = event.playPromptMode
                    )
                }
            }
            is ViewerSetupEvent.NeedDownload -> {
                // A new NeedDownload cancels any earlier download before launching its own, so a
                // superseded volume is not opened by a late job.
                val oldJob = activity.downloadJob
                oldJob?.cancel()
                val newJob = activity.lifecycleScope.launch {
                    try {
                        // This is set before loading starts. A first setup turns auto-read on and
                        // loads with isEpubDownload false, while any later setup turns it off and
                        // passes true.
                        activity.isAutoReadEnabled = event.isFirstSetup
                        // A false result and a thrown error, other than cancellation, both end in
                        // handleVolumeLoadFailure.
                        val success = activity.loadVolumeContent(
                            contentsNo = event.contentsNo,
                            volumeNo = event.volumeNo,
                            isEpubDownload = !event.isFirstSetup
                        )
                        if (success) {
                            activity.showVolumeViewer(
                                contentsNo = event.contentsNo,
                                volumeNo = event.volumeNo,
                                requiredRightVersion = event.requiredRightUpdate,
                                isFreeOrRent = false,
                                playTTS = event.playTTS,
                                playPromptMode = event.playPromptMode,
                                isFirstSetup = event.isFirstSetup,
                                forceFirstPage = event.forceFirstPage,
                                drmFileReplaced = event.drmFileReplaced
                            )
                        } else {
                            activity.handleVolumeLoadFailure()
                        }
                    } catch (cancellation: CancellationException) {
                        // This is rethrown so that cancellation by a newer NeedDownload or by the
                        // lifecycle ends the job quietly, instead of being logged and reported as
                        // a load failure.
                        throw cancellation
                    } catch (error: Throwable) {
                        Timber.e(error, "NeedDownload pipeline failed")
                        activity.handleVolumeLoadFailure()
                    }
                }
                activity.downloadJob = newJob
                // When the job completes, the activity's reference to it is dropped unless a newer
                // job has already replaced it.
                newJob.invokeOnCompletion { clearDownloadJob(newJob) }
            }
            is ViewerSetupEvent.NeedPurchase -> {
                activity.lifecycleScope.launch {
                    val validVolume = activity.prepareVolume(
                        event.volume,
                        event.contentsNo,
                        event.title,
                        event.genreNo,
                        event.volumeUnitName
                    )

                    // If prepareVolume reports an invalid volume, this event stops here and opens
                    // nothing.
                    if (!validVolume) {
                        return@launch
                    }

                    val volume = event.volume
                    // first() reads the setting's current value once and does not follow later
                    // changes.
                    val isAutoPurchase = activity.settingsViewModelOf().downloadAfterPurchase().first()

                    // Auto-purchase or a free volume opens the viewer at once; a volume still
                    // to buy was sent to the purchase by prepareVolume.
                    if (isAutoPurchase ||
                        volume.free
                    ) {
                        activity.showVolumeViewer(
                            contentsNo = event.contentsNo,
                            volumeNo = event.volumeNo,
                            requiredRightVersion = event.requiredRightUpdate,
                            isFreeOrRent = true,
                            playTTS = event.playTTS,
                            playPromptMode = event.playPromptMode,
                            isFirstSetup = event.isFirstSetup,
                            forceFirstPage = event.forceFirstPage,
                            isOnlyPurchase = true,
                            volumeModel = volume
                        )
                    }
                }
            }
            is ViewerSetupEvent.ShowError -> {
                // This maps the error type to a fallback text. API_ERROR and DEFAULT have none, so
                // without event.message the dialog gets a null message.
                val defaultRes: Int? = when (event.errorType) {
                    ViewerSetupEvent.ErrorType.NETWORK_ERROR -> R.string.network_error_check_connect
                    ViewerSetupEvent.ErrorType.NO_RIGHT -> R.string.viewer_expired_rights
                    ViewerSetupEvent.ErrorType.LIMIT_OFFLINE -> R.string.viewer_offline_limit_message
                    ViewerSetupEvent.ErrorType.FILE_DELETED -> R.string.download_file_deleted_network_disconnected_message
                    ViewerSetupEvent.ErrorType.CERTIFICATION_UPDATE_ERROR -> R.string.cert_update_error_message
                    ViewerSetupEvent.ErrorType.INVALID_LICENSE_FAIL,
                    ViewerSetupEvent.ErrorType.NONE_LICENSE -> R.string.viewer_expired_rights
                    ViewerSetupEvent.ErrorType.API_ERROR,
                    ViewerSetupEvent.ErrorType.DEFAULT -> null
                }
                // A supplied message wins over the fallback. Only text containing <br/> or <br> is
                // run through fromHtml, so "a<br>b" is converted while "a & b" is shown as
                // written.
                val message = event.message?.let { msg ->
                    if (msg.contains("<br/>") || msg.contains("<br>")) {
                        msg.fromHtml()
                    } else {
                        msg
                    }
                } ?: defaultRes?.let { activity.getString(it) }
                // The activity is closed only after this dialog is dismissed, and only when
                // event.finishActivity is true.
                activity.showErrorDialog(message, onDismiss = { finishOnError(event) })
            }
            is ViewerSetupEvent.ShowBlockedUser -> {
                activity.showBlockedUserDialog(event.message)
            }
            is ViewerSetupEvent.ShowAgeRestrictionError -> {
                when {
                    // The appointed-adult terms check is tested before the self-certified one.
                    // Only when neither is needed does the viewer show the required-age toast and
                    // finish.
                    event.exception.isTermsCheckNeededForAppointedAdult -> {
                        activity.forwardTerms("TERMS_ADULT_APPOINTED")
                    }
                    event.exception.isTermsCheckNeededForSelfCertifiedAdult -> {
                        activity.forwardTerms("TERMS_ADULT_SELF")
                    }
                    else -> {
                        activity.showToast(
                            activity.getString(
                                R.string.msg_not_available_under,
                                event.exception.requiredAge
                            )
                        )
                        activity.finish()
                    }
                }
            }
        }
    }

    private fun clearDownloadJob(job: Job) {
        // This uses a reference comparison, so a cancelled older job that completes after its
        // replacement started leaves the newer job in place.
        if (activity.downloadJob === job) {
            activity.downloadJob = null
        }
    }

    private fun finishOnError(event: ViewerSetupEvent.ShowError) {
        if (event.finishActivity) {
            activity.finish()
        }
    }
}
