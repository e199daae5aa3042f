/*
 * Shows a paged list of one content's volumes and opens or downloads a volume when the user picks
 * one. Fragment arguments supply the content number, service type and available volume count. The
 * view model's paging state fills the adapter, and the sorting header clears the list and reloads
 * paging when the order changes. Picking a volume first reads the stored download record: a
 * completed download opens the viewer, in-progress ones are left alone, and otherwise a download
 * starts whose LiveData is observed so the viewer opens on completion. Out-of-space download
 * errors show a dialog.
 */
package com.naver.series.end

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.databinding.NoneServiceVolumeFragmentLayoutBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.DownloadManager
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.download.DownloadStorageUtils
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.state.NoSpaceLeftException
import com.naver.series.end.adapter.NoServiceVolumesRecyclerViewAdapter
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.presenter.NoServiceVolumeSoringViewPresenter
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.extension.toast
import com.naver.series.extension.toastNetworkError
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingScrollDetector
import com.naver.series.paging.PagingState
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.model.Status
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NoneServiceVolumeFragment : Hilt_NoneServiceVolumeFragment() {
    companion object {
        private const val KEY_CONTENTS_NO = "contentsNo"
        private const val KEY_SERVICE_TYPE = "serviceType"
        private const val KEY_AVAILABLE_VOLUME_COUNT = "availableVolumeCount"
    }

    /**
     * Falls back to 0 when the fragment has no arguments; lazy, so the bundle is read on first use
     * rather than at construction.
     */
    private val contentsNo: Int by lazy { arguments?.getInt(KEY_CONTENTS_NO) ?: 0 }
    /**
     * Null when absent, in which case openViewer matches neither service type and starts nothing.
     */
    private val serviceType: String? by lazy { arguments?.getString(KEY_SERVICE_TYPE) }
    private val availableVolumeCount: Int by lazy { arguments?.getInt(KEY_AVAILABLE_VOLUME_COUNT) ?: 0 }

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var noServiceVolumesViewModelFactory: NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory
    /**
     * Scoped to this fragment and built for this content number through the injected factory.
     */
    private val noServiceVolumesViewModel: NoServiceVolumesViewModel by viewModels {
        NoServiceVolumesViewModel.provideFactory(noServiceVolumesViewModelFactory, contentsNo)
    }

    @Inject
    lateinit var endViewModelFactory: EndViewModel.EndViewModelFactory
    /**
     * Scoped to the host activity, so other fragments of that activity asking for it get the same
     * instance.
     */
    private val endViewModel: EndViewModel by activityViewModels {
        EndViewModel.provideFactory(endViewModelFactory, contentsNo)
    }

    private val endDownloadViewModel: EndDownloadViewModel by viewModels()

    /**
     * Kept as a nullable field so the paging collector, sort listener and scroll detector reach
     * the current adapter; cleared in onDestroyView.
     */
    private var volumeAdapter: NoServiceVolumesRecyclerViewAdapter? = null
    /**
     * Holds the stream most recently passed to observeDownload.
     */
    private var downloadLiveData: LiveData<Pair<DownloadRequest, Download>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the content number before selectVolume can ask this view model for a download.
        endDownloadViewModel.contentsNoLiveData.value = contentsNo

        // Observed with the fragment itself as owner, so it lives from onCreate until the fragment
        // is destroyed, not just the view; errors other than NoSpaceLeftException are ignored.
        downloadManager.downloadError.observe(this) { e ->
            when (e) {
                is NoSpaceLeftException -> {
                    // Storage details are logged only when the exception carries no available byte
                    // count.
                    if (e.availableBytes == null) {
                        DownloadStorageUtils.logDetail(requireContext())
                    }
                    AlertDialogHelper.showDownloadNoSpaceLeftDialog(requireContext())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: NoneServiceVolumeFragmentLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.none_service_volume_fragment_layout, container, false)

        // Each item tap passes the volume and whether it is a direct-view request on to
        // selectVolume.
        val volumeAdapter = NoServiceVolumesRecyclerViewAdapter(
            VolumeItemPresenter { volume, isDirectViewing ->
                selectVolume(volume, isDirectViewing)
            }
        )
        this.volumeAdapter = volumeAdapter

        binding.recyclerviewEnd.adapter = volumeAdapter
        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn on the
        // view scope stops collection when the view is destroyed.
        noServiceVolumesViewModel
            .pagingUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Loaded and Complete both replace the whole list; Empty shows a single
                // placeholder item; any other state keeps the list already shown.
                when (it) {
                    is PagingState.Loaded -> this@NoneServiceVolumeFragment.volumeAdapter?.submitList(it.list)
                    is PagingState.Complete -> this@NoneServiceVolumeFragment.volumeAdapter?.submitList(it.list)
                    is PagingState.Empty -> this@NoneServiceVolumeFragment.volumeAdapter?.submitList(listOf(PagingItem.Item(EndVolumeSection.EndEmptyVolume())))
                    else -> {
                        // do nothing
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        noServiceVolumesViewModel.networkState.observe(viewLifecycleOwner) {
            // Only a FAILED status toasts; a null state is ignored.
            if (it != null && it.status == Status.FAILED) {
                toastNetworkError()
            }
        }

        // On reorder the list is emptied and the adapter reattached before the new order is stored
        // and paging reloaded, so items in the old order are not left on screen.
        binding.layoutEndVolumeHeader.presenter = NoServiceVolumeSoringViewPresenter(
            order = noServiceVolumesViewModel.volumeOrder,
            availableVolumeCount = availableVolumeCount,
            volumeSortingViewBinding = binding.layoutEndVolumeHeader,
            volumeOrderUpdatable = noServiceVolumesViewModel,
            reorderListener = { volumeOrder ->
                this@NoneServiceVolumeFragment.volumeAdapter?.submitList(null)
                binding.recyclerviewEnd.adapter = this@NoneServiceVolumeFragment.volumeAdapter
                noServiceVolumesViewModel.volumeOrder = volumeOrder
                noServiceVolumesViewModel.reloadPagingData()
            }
        )

        // Has to run after volumeAdapter is assigned above, otherwise the extension returns
        // without adding the detector.
        binding.addPagingScrollDetector()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the adapter with the view; the callbacks use ?. so they skip it once it is
        // null.
        volumeAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the shared last-read volume number into the adapter whenever it changes.
        endViewModel.lastReadVolumeNo.observe(viewLifecycleOwner) { volumeNo ->
            volumeAdapter?.latestReadVolumeNo = volumeNo
        }
    }

    /**
     * Looks up the stored download for this user, content and volume; null means no record, which
     * selectVolume treats as a fresh download.
     */
    private suspend fun getLocalDownload(userId: String, contentsNo: Int, volumeNo: Int): Download? = withSafetyIOContext {
        SeriesDatabase.getInstance().downloadDao().getDownload(userId, contentsNo, volumeNo)
    }

    /**
     * The detector receives the adapter and the view model so scrolling can trigger further
     * paging.
     */
    private fun NoneServiceVolumeFragmentLayoutBinding.addPagingScrollDetector() {
        val adapter = volumeAdapter ?: return

        recyclerviewEnd.addOnScrollListener(PagingScrollDetector(adapter, noServiceVolumesViewModel))
    }

    private fun observeDownload(liveData: LiveData<Pair<DownloadRequest, Download>>) {
        // Returns without observing when no view exists, since the view lifecycle owner is null
        // outside the view's lifetime.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        liveData.observe(owner) {
            // Both conditions are required: emissions while still downloading, or for requests
            // that did not ask to open, leave the viewer closed.
            if (it.first.openViewer &&
                it.second.status == DownloadStatus.COMPLETE) {
                openViewer(it.first.contentsNo, it.second.volumeNo)
            }
        }

        downloadLiveData = liveData
    }

    private fun openViewer(contentsNo: Int, volumeNo: Int) {
        val context: Context = context ?: return
        // serviceType is compared with the enum names, so a string other than NOVEL or COMIC
        // returns without starting an activity.
        val intent: Intent = when (serviceType) {
            ServiceType.NOVEL.name ->
                NovelViewerActivity.createActivityIntent(context, contentsNo, volumeNo)
            ServiceType.COMIC.name ->
                ComicViewerActivity.createActivityIntent(context, contentsNo, volumeNo)
            else -> return
        }
        context.startActivity(intent)
    }

    private fun selectVolume(volume: VolumeModelVO, isDirectViewing: Boolean) {
        val userId = SLoginManager.getUserId() ?: ""
        val contentsNo = volume.contentsNo
        val volumeNo = volume.volumeNo

        // A blocked direct view toasts and returns before any database lookup.
        if (isDirectViewing && downloadManager.isViewerOpenBlocking(contentsNo)) {
            toast(R.string.end_download_blocked)
            return
        }

        // Runs in the fragment's own scope, so it can finish after the view is gone;
        // observeDownload then returns without observing.
        lifecycleScope.launch {
            val download = getLocalDownload(userId, contentsNo, volumeNo)
            // A null record has a null status and so takes the else branch. FAILURE retries at
            // once without the network check, while no record goes through checkEnableNetwork
            // first.
            when (download?.status) {
                DownloadStatus.COMPLETE -> openViewer(contentsNo, volumeNo)
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.DOWNLOAD_COMPLETE -> {}
                DownloadStatus.FAILURE -> {
                    val newLiveData = endDownloadViewModel.downloadVolume(volume, isDirectViewing)
                    observeDownload(newLiveData)
                }
                else -> context?.let {
                    DownloadNetworkUtils.checkEnableNetwork(
                        context = it,
                        onNetworkEnabled = {
                            val newLiveData = endDownloadViewModel.downloadVolume(volume, isDirectViewing)
                            observeDownload(newLiveData)
                        }
                    )
                }
            }
        }
    }
}
