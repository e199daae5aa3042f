/*
 * Shows the list of volume downloads and lets the user cancel or retry each one. The view model's
 * downloadingList flow is collected while the activity is started, and each emission is turned
 * into a new list of DownloadListModel. Assigning that list to the adapter triggers a DiffUtil
 * pass on a single background thread, and the result is applied to the RecyclerView on the main
 * thread. Row clicks are passed back to the activity through lambdas, which call
 * DrmDownloadService. A cancel also removes the row from the list locally.
 */
package com.naver.series.download.list

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.databinding.DownloadListActivityBinding
import com.naver.series.databinding.DownloadingItemBinding
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.download.model.DownloadListModel
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Hilt entry point, so the view model is supplied through Hilt.
 */
@AndroidEntryPoint
class DownloadListActivity : Hilt_DownloadListActivity() {

    private val binding: DownloadListActivityBinding by lazy { DownloadListActivityBinding.inflate(layoutInflater) }
    private val viewModel: DownloadListViewModel by viewModels()

    private var adapter: DownloadingListAdapter? = null
    /**
     * One core thread, one max thread and an unbounded queue, so diffs run strictly one at a time
     * in the order the lists were assigned.
     */
    private val downloadExecutor = ThreadPoolExecutor(1, 1, 1000L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root)

        // The adapter holds no service reference; retry and cancel come back here through these
        // two lambdas.
        adapter = DownloadingListAdapter(
            this,
            { contentsNo, volumeNo -> onClickRetry(contentsNo, volumeNo) },
            { model -> onClickCancel(model) })

        binding.recyclerView.adapter = adapter

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, the inserts and removals produced by the diff redraw at once.
            itemAnimator = null
        }

        collectDownloadList()

        binding.retryButton.setOnClickListener {
            onDownloadClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Diffs still waiting in the queue are dropped before shutdown, so they are never computed
        // for a closing screen.
        downloadExecutor.queue.clear()
        downloadExecutor.shutdown()
    }

    private fun collectDownloadList() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and collecting
        // starts again when the screen returns.
        viewModel.downloadingList
            .flowWithLifecycle(lifecycle)
            .onEach {
                // A fresh ArrayList per emission; removeDeletedItem assigns a copy instead of
                // removing from it in place.
                adapter?.downloadListModels = ArrayList(it.map { entity ->
                    DownloadListModel(
                        entity.volume,
                        entity.status,
                        ((entity.downloadLength.toFloat() / entity.contentLength.toFloat() * 100).toInt()),
                        entity.contentLength
                    )
                })
                // Only the count is bound, so the title or summary updates in the same emission as
                // the list.
                binding.downloadCount = it.count()

            }
            .launchIn(lifecycleScope)
    }

    private fun onClickCancel(model: DownloadListModel) {
        // The trailing lambda removes the row locally when the service invokes it, without waiting
        // for the next flow emission.
        DrmDownloadService.cancelVolumeDownload(
            this,
            model.volume.contentsNo,
            model.volume.volumeNo
        ) {
            removeDeletedItem(model)
        }
    }

    private fun removeDeletedItem(model: DownloadListModel) {
        // This assigns a copy without the item and leaves the current list untouched. The observer
        // fires and the diff redraws the rows.
        adapter?.let { it.downloadListModels = it.downloadListModels?.let { list -> ArrayList(list).apply { remove(model) } } }
    }

    private fun onClickRetry(contentsNo: Int, volumeNo: Int) {
        // Restarts one volume; the row changes when the flow emits the new status.
        DrmDownloadService.startRetryVolumeDownload(this, contentsNo, volumeNo)
    }

    private fun onDownloadClick(view: View) {
        DrmDownloadService.cancelAllDownloads(this)
    }

    inner class DownloadingListAdapter(
        private val context: Context,
        private val onClickRetry: (contentsNo: Int, volumeNo: Int) -> Unit,
        private val onClickCancel: (model: DownloadListModel) -> Unit
    ) : RecyclerView.Adapter<DownloadingViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private val handler: Handler = Handler(Looper.getMainLooper())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadingViewHolder {
            val binding = DownloadingItemBinding.inflate(inflater, parent, false)
            return DownloadingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DownloadingViewHolder, position: Int) {
            // The list can be replaced before its diff is dispatched, so a position outside the
            // current list binds nothing.
            val model = downloadListModels?.getOrNull(position) ?: return
            holder.dataBinding.apply {
                contentsTitle.text = model.volume.title
                volumeName.text = model.volume.displayVolumeName
                downloadProgress.progress = model.progress
                // The progress bar shows both while downloading and after completion, and tapping
                // it cancels that volume.
                downloadProgress.visibility =
                    if (model.status == DownloadStatus.DOWNLOADING || model.status == DownloadStatus.DOWNLOAD_COMPLETE) View.VISIBLE else View.GONE

                downloadProgress.setOnClickListener {
                    onClickCancel.invoke(model)
                }

                // The retry icon appears only for FAILURE, and the pending icon below appears only
                // for PENDING.
                downloadListRetry.visibility =
                    if (model.status == DownloadStatus.FAILURE) View.VISIBLE else View.GONE

                downloadListRetry.setOnClickListener {
                    onClickRetry.invoke(model.volume.contentsNo, model.volume.volumeNo)
                }
                iconDownloadPending.visibility =
                    if (model.status == DownloadStatus.PENDING) View.VISIBLE else View.GONE

                iconDownloadPending.setOnClickListener {
                    onClickCancel.invoke(model)
                }
            }
        }

        /**
         * Counts from whichever list was assigned last, even if its diff has not been dispatched
         * yet.
         */
        override fun getItemCount(): Int = downloadListModels?.count() ?: 0


        // The diff is calculated on the background executor and dispatched on the main thread.
        var downloadListModels: ArrayList<DownloadListModel>? by Delegates.observable(null) { _, oldValue, newValue ->
            downloadExecutor.execute {
                val result =
                    DiffUtil.calculateDiff(DownloadListDiffUtils(oldValue, newValue))
                handler.post {
                    result.dispatchUpdatesTo(this)
                }
            }
        }

    }

    /**
     * Holds the item binding so rows can be bound without looking up views.
     */
    class DownloadingViewHolder(val dataBinding: DownloadingItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class DownloadListDiffUtils(
        private val oldList: List<DownloadListModel>?,
        private val newList: List<DownloadListModel>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList?.count() ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.count() ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A null list or a position out of range counts as no match.
            val old = oldList?.getOrNull(oldItemPosition) ?: return false
            val new = newList?.getOrNull(newItemPosition) ?: return false
            // Status and progress are part of identity here. A row whose progress changes from 25
            // to 26 is therefore reported as a removal plus an insertion, not as a change.
            return old.volume.contentsNo == new.volume.contentsNo && old.volume.volumeNo == new.volume.volumeNo
                    && old.status == new.status && old.progress == new.progress
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList?.getOrNull(oldItemPosition) ?: return false
            val new = newList?.getOrNull(newItemPosition) ?: return false
            // DiffUtil calls this only for pairs that areItemsTheSame has already matched, and
            // those pairs already share contentsNo and volumeNo.
            return old.volume.contentsNo == new.volume.contentsNo && old.volume.volumeNo == new.volume.volumeNo
        }
    }
}
