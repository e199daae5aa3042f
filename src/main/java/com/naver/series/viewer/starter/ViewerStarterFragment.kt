/*
 * Turns task statuses from the activity-scoped ViewerStarterViewModel into actions: purchases go
 * to PurchaseViewModel, download checks go back to the starter model, open requests launch the
 * comic or novel viewer, and errors show a toast. The observer is registered in onCreateView and
 * removed in onDestroyView. After a status is handled, the task is reset only if that status
 * reports finished. For request code 8000, any result code other than 333 shows a toast.
 */
package com.naver.series.viewer.starter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.naver.series.R
import com.naver.series.common.livedata.Event
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.extension.TAG
import com.naver.series.extension.toast
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
import com.naver.series.viewer.starter.ViewerStarterViewModel.TaskStatus
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ViewerStarterFragment : Hilt_ViewerStarterFragment() {

    companion object {
        /**
         * Takes no arguments; the fragment's state comes from the activity-scoped view models.
         */
        fun newInstance(): ViewerStarterFragment = ViewerStarterFragment()
    }

    /**
     * Scoped to the host activity, so this task LiveData is shared with anything else in that
     * activity that uses the same view model, and it outlives this fragment's view.
     */
    private val viewerStarterViewModel by activityViewModels<ViewerStarterViewModel>()
    private val purchaseViewModel by activityViewModels<PurchaseViewModel>()

    /**
     * Picks the viewer by service type, and only the novel viewer receives location. Any type
     * other than COMIC or NOVEL throws IllegalStateException through error().
     */
    private fun createViewerIntent(contentsNo: Int, volumeNo: Int, serviceType: ServiceType, location: String): Intent =
            when (serviceType) {
                ServiceType.COMIC -> ComicViewerActivity.createActivityIntent(requireContext(), contentsNo, volumeNo)
                ServiceType.NOVEL -> NovelViewerActivity.createActivityIntent(requireContext(), contentsNo, volumeNo, location = location)
                else -> error("not supported service type: $serviceType")
            }

    /**
     * Launches through the host activity, using the fields carried by the OpenViewer status.
     */
    private fun startViewer(it : TaskStatus.OpenViewer){

        requireActivity().startActivity(
                createViewerIntent(
                        it.contentsNo,
                        it.volumeNo,
                        it.serviceType,
                        it.location
                )
        )
    }

    /**
     * Acts only when the event is non-null and contentIfNotHandled returns a task.
     */
    private fun onTaskChanged(event: Event<TaskStatus>?) {
        event?.contentIfNotHandled?.let { task ->
            when (task) {
                is TaskStatus.Purchasing -> {
                    purchaseViewModel.startByViewerStarter(task)
                }
                is TaskStatus.DownloadCheck -> {
                    viewerStarterViewModel.checkDownloadState(task)
                }
                is TaskStatus.OpenViewer -> {
                    // When a download is needed and the network is connected, the viewer starts
                    // only through the DownloadNetworkUtils callback. When offline, a confirm
                    // dialog that just dismisses is shown and the viewer is not started.
                    if(task.needDownload) {
                        if (SystemNetworkState.isConnectedInTime()) {
                            DownloadNetworkUtils.checkEnableNetwork(requireContext(), {
                                startViewer(task)
                            })
                        } else {
                            AlertDialogHelper.showConfirmDialog(requireContext(), R.string.download_file_deleted_network_disconnected_message) {
                                it.dismiss()
                            }
                        }
                    }else{
                        startViewer(task)
                    }
                }
                is TaskStatus.Error -> {
                    toast(R.string.network_fail_toast_message)
                    Timber.d("error: ${task.message}")
                }
            }
            // Checked after the branch has dispatched its action. A status that is not finished
            // stays in the model.
            if (task.finished) {
                viewerStarterViewModel.resetTask()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 8000, any result code other than 333 shows the adult-agreement message.
        if(requestCode == 8000 && resultCode != 333) {
            toast(R.string.msg_need_adult_agreement)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.tag(TAG).d("onCreateView")
        // Observed with this fragment as lifecycle owner; the observer is removed when the view is
        // destroyed.
        viewerStarterViewModel.task.observe(this, ::onTaskChanged)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The observer's owner is the fragment, not the view, and each call to observe passes a
        // new function reference. Without this removal, a recreated view would add a second
        // observer.
        viewerStarterViewModel.task.removeObservers(this)
        super.onDestroyView()
    }
}
