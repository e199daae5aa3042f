/*
 * Shows the downloaded volumes of one title and lets the user open, sort, filter by storage and
 * delete them. onCreate reads the title and contentsNo, builds the view model from contentsNo and
 * binds its LiveData (volumes, total size, total count, processing) to the screen. The processing
 * flag is the one switch for selection mode: it is set from the title and subtitle taps and
 * cleared after a delete and on back. In selection mode, CheckStateManager tracks which volumeNo
 * values are checked. applyCheckedAction turns that selection into one of three view-model delete
 * calls.
 */
package com.naver.series.locker.storage.volume

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.download.isEntityCompleted
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.widget.FixedFloatingSubMenu
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.databinding.LockerStorageVolumeListActivityBinding
import com.naver.series.edgetoedge.applyRootInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.makeSnackbar
import com.naver.series.extension.kotlin.withIO
import com.naver.series.feature.locker.CheckState
import com.naver.series.feature.locker.CheckStateManager
import com.naver.series.feature.locker.common.component.SelectedItemsDeleteButton
import com.naver.series.feature.locker.ebook.EBookViewerStarter
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.locker.storage.StorageSDCardMenuManager
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ContentFileStorageActivity : Hilt_ContentFileStorageActivity() {
    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var eBookViewerStarter: EBookViewerStarter

    @Inject
    lateinit var assistedFactory: ContentFileStorageViewModel.AssistedFactory

    private lateinit var binding: LockerStorageVolumeListActivityBinding

    private lateinit var viewModel: ContentFileStorageViewModel
    private lateinit var adapter: DownloadVolumeListAdapter
    private var floatingSubMenu: FixedFloatingSubMenu? = null

    private lateinit var title: String
    private var contentsNo: Int = 0

    /**
     * Opens the contents home for the tapped volume. EBOOK volumes are skipped, so the confirm
     * button on that dialog then does nothing. Inside run, contentsNo resolves to the item's own
     * property, not the activity field.
     */
    private fun startContentsHome(context: Context, item: DownloadVolumeEntity?) {
        item?.run {
            if (serviceType != "EBOOK") {
                context.startActivity(
                    navigator.getIntent(
                        context,
                        IntentProvider.UniqueName.CONTENTS_HOME
                    ).putExtra("contentsNo", contentsNo)
                )
            }
        }
    }

    /**
     * Builds a comic viewer intent for COMIC and a novel viewer intent for every other type. The
     * caller routes EBOOK elsewhere first. A null item starts nothing.
     */
    private fun startViewer(context: Context, item: DownloadVolumeEntity?) {
        item?.run {
            val intent =
                if (item.serviceType == "COMIC") {
                    navigator.getIntent(this@ContentFileStorageActivity, IntentProvider.UniqueName.COMIC_VIEWER).apply {
                        putExtra("contentsNo", contentsNo)
                        putExtra("volumeNo", volumeNo)
                        putExtra("REQUIRED_RIGHT_UPDATE", true)
                        // CLEAR_TOP with SINGLE_TOP reuses a comic viewer already on the back
                        // stack instead of stacking a second one.
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }
                } else {
                    navigator.getIntent(context, IntentProvider.UniqueName.NOVEL_VIEWER).apply {
                        putExtra(NovelViewerActivity.EXTRA_CONTENTS_NO, item.contentsNo)
                        putExtra(NovelViewerActivity.EXTRA_VOLUME_NO, item.volumeNo)
                    }
                }
            context.startActivity(intent)
        }
    }

    /**
     * Maps the selection state to a delete. SOME_CHECKED deletes the listed volume numbers.
     * EXCLUDE_MODE deletes everything except them. ALL_CHECKED deletes all. Any other state
     * deletes nothing but still resets the selection below.
     */
    private fun applyCheckedAction() {
        val result = checkStateManager.resultWrapper
        when (result.state) {
            // The checked keys are the volumeNo values returned by the key selector of
            // checkStateManager, so they convert back to Int ids.
            CheckState.SOME_CHECKED -> viewModel.deleteItems(this, result.checkedItems.map { it.toInt() })
            CheckState.EXCLUDE_MODE -> viewModel.deleteWithoutItems(this, result.checkedItems.map { it.toInt() })
            CheckState.ALL_CHECKED -> viewModel.deleteAllItems(this)
            else -> {
                // no-op
            }
        }

        if (binding.selectAllCheckBox.isChecked) {
            binding.selectAllCheckBox.isChecked = false
        }
        checkStateManager.reset()
        binding.setCount(0)
    }

    /**
     * Branch order matters. EBOOK is tested first because its expiry rule differs: only a
     * rightEndDate of exactly 0 counts as expired. Other types are expired when rightEndDate is
     * before the service clock's current time. Only unexpired non-EBOOK volumes reach the file
     * check.
     */
    private fun onClickItem(item: DownloadWithVolumeMetaEntity) {
        val volume = item.volume
        when {
            volume.serviceType == "EBOOK" -> {
                if (item.volume.rightEndDate == 0L) {
                    AlertDialogHelper.showPositiveDialog(this, R.string.alert_license_expired)
                    return
                }
                eBookViewerStarter.open(
                    this,
                    item.volume.contentsNo,
                    failCallback = {
                        showViewingError(it)
                    }
                )
            }

            item.volume.rightEndDate < serviceClock.getCurrentTimeMillis() -> {
                AlertDialogHelper.showPositiveDialog(
                    this, R.string.goto_contents_home_for_buy
                ) {
                    openContentsHomeOnBuy(item, it)
                }
            }

            else -> {
                // The legacy download row is read on the IO dispatcher. If the row is not
                // complete, the file is treated as gone. The user is then sent to contents home
                // when online, or just told to reconnect when offline.
                lifecycleScope.launch {
                    val download = withIO {
                        SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(
                            item.volume.userId,
                            item.volume.contentsNo,
                            item.volume.volumeNo
                        )
                    }
                    if (download.isEntityCompleted()) {
                        startViewer(this@ContentFileStorageActivity, item.volume)
                    } else {
                        if (SystemNetworkState.isConnectedInTime()) {
                            AlertDialogHelper.showPositiveDialog(
                                this@ContentFileStorageActivity,
                                R.string.download_file_deleted_goto_contents_home_message
                            ) {
                                startContentsHome(this@ContentFileStorageActivity, item.volume)
                            }
                        } else {
                            AlertDialogHelper.showPositiveDialog(
                                this@ContentFileStorageActivity,
                                R.string.download_file_deleted_network_disconnected_message
                            ) {
                                it.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The error text from the e-book starter is not shown; the same generic message is used for
     * every failure.
     */
    private fun showViewingError(exception: String?) {
        AlertDialogHelper.showPositiveDialog(this, R.string.viewing_error_message)
    }

    private fun openContentsHomeOnBuy(item: DownloadWithVolumeMetaEntity, it: DialogInterface) {
        startContentsHome(this, item.volume)
    }

    /**
     * Selection is keyed by volumeNo, so the Int conversion in applyCheckedAction depends on this
     * selector.
     */
    private val checkStateManager = CheckStateManager { item: DownloadWithVolumeMetaEntity ->
        item.volume.volumeNo
    }

    /**
     * Wired to the select-all checkbox. It calls selectAll and then redraws every row so each
     * checkbox matches the new state.
     */
    private fun onClearSelectionClick(v: View) {
        checkStateManager.selectAll()
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing when the expired count is unknown (null) or 0. The count is captured before
     * deleting, so the snackbar reports how many were expired at click time. Example: 3 expired
     * gives a message built with 3.
     */
    private fun onDeleteExpiredClick(v: View) {
        val count = viewModel.expiredVolumeCount.value ?: return
        if (count != 0) {
            val message = getString(R.string.confirm_delete_expired_contents)
            AlertDialogHelper.showYesNoDialog(this, message, {
                viewModel.deleteExpiredItems(this)
                // Clearing processing leaves selection mode, which also resets any checks through
                // onSelectionModeChanged.
                viewModel.processing.value = false
                val msg = getString(R.string.storage_delete_expired_success_message, count)
                makeSnackbar(msg)?.apply {
                    setAction(R.string.ok) {
                        dismiss()
                    }
                    show()
                }
            })
        }
    }

    private fun onDeleteInfoClick(v: View) {
        AlertDialogHelper.showPositiveDialog(this, R.string.msg_alert_contents_delete)
    }

    private fun onSortClick(v: View) {
        v.showSortingMenu(
            ListOptions.DownloadFileSort.list,
            Gravity.END,
        ) { onSortSelected(it as ListOptions.SortTypeUiState) }
    }

    /**
     * Setting sortType makes the view model re-sort. The label of the chosen sort is written to
     * emptyText, the view that opens this menu.
     */
    private fun onSortSelected(state: ListOptions.SortTypeUiState) {
        viewModel.sortType.value = state
        binding.emptyText.setText(state.labelResId)
    }

    private fun submitVolumeList(list: PagedList<DownloadWithVolumeMetaEntity>) {
        adapter.submitList(list)
    }

    /**
     * A null size is shown as 0 bytes, formatted by the platform formatter.
     */
    private fun showTotalSize(size: Long?) {
        Timber.d("total Size " + size)
        binding.editCancelText.text = getString(
            R.string.locker_volumes_total_size,
            Formatter.formatFileSize(this, size ?: 0L)
        )
    }

    /**
     * The empty-locker cover is shown only when the total is exactly 0. A null total (not yet
     * loaded) hides it.
     */
    private fun updateCoverView(t: Int?) {
        InstantCoverView.showLockerEmpty(
            binding.bottomContainer,
            t == 0,
            InstantCoverView.LockerType.DOWNLOADVOLUME
        )
    }

    /**
     * Entering selection mode hands the current total to the check manager, falling back to 0.
     * Leaving it unchecks select-all, clears all checks and hides the row checkboxes.
     */
    private fun onSelectionModeChanged(processing: Boolean?) {
        if (processing == true) {
            checkStateManager.setTotalCount(viewModel.totalCount.value ?: 0)
            adapter.setEditMode(true)
        } else {
            binding.selectAllCheckBox.isChecked = false
            checkStateManager.reset()
            adapter.setEditMode(false)
        }
    }

    private fun onStorageChanged(selected: DownloadStorage) {
        viewModel.downloadStorage.value = selected
    }

    /**
     * Setup order matters: the binding and toolbar first, then the restored arguments, then the
     * adapter and listeners. The view model is built only after contentsNo is known because its
     * factory needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockerStorageVolumeListActivityBinding.inflate(layoutInflater)
        enableEdgeToEdgeDefault()
        setContentView(binding.root)
        applyRootInsets(binding.root)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        // The saved bundle wins over the launch intent. An empty title is used when neither has
        // one.
        title = savedInstanceState?.getString("title")
                ?: intent.getStringExtra("title")
                ?: ""
        // When a saved bundle exists, getInt yields 0 for a missing key rather than falling back
        // to the intent.
        contentsNo = savedInstanceState?.getInt("contentsNo")
            ?: intent.getIntExtra("contentsNo", 0)

        binding.selectAllCheckBox.setOnClickListener {
            onClearSelectionClick(it)
        }
        checkStateManager.stateLiveData.observe(
            this
        ) {
            onCheckStateChanged(it)
        }
        checkStateManager.countLiveData.observe(this) { onCheckCountChanged(it) }

        binding.toolbarTitle.text = title
        // DiffCallback gets its own ConcurrentHashMap; the adapter shares checkStateManager with
        // this activity so row checks and the counters stay in sync.
        adapter = DownloadVolumeListAdapter(
            checkStateManager,
            DiffCallback(ConcurrentHashMap())
        ) {
            onClickItem(it)
        }
        // Stable ids plus a null item animator keep rows from flashing when checks toggle or the
        // paged list refreshes.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addMaxWidthDecoration()

        binding.titleText.setOnClickListener { enterSelectMode(it) }

        binding.subtitleText.setOnClickListener { exitSelectMode(it) }

        // The Compose content is disposed with the activity lifecycle. The delete button observes
        // the same count LiveData as the data-binding counter, starting at 0.
        binding.deleteComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        binding.deleteComposeView.setContent {
            SeriesTheme {
                val count by checkStateManager.countLiveData.observeAsState(0)
                SelectedItemsDeleteButton(
                    count = count,
                    onClick = {
                        showDeleteConfirm(count)
                    }
                )
            }
        }
        binding.loadingContainer.setOnClickListener { onDeleteExpiredClick(it) }
        binding.editCancelText.setOnClickListener { onDeleteInfoClick(it) }
        binding.emptyText.setOnClickListener { onSortClick(it) }

        viewModel = ViewModelProvider(
            this,
            ContentFileStorageViewModel.provideFactory(assistedFactory, contentsNo)
        ).get(ContentFileStorageViewModel::class.java)
        viewModel.volumes.observe(this) {
            submitVolumeList(it)
        }
        viewModel.downloadFileSize.observe(this) {
            showTotalSize(it)
        }
        // The default sort is set after volumes is observed, so the first sorted list reaches the
        // adapter through that observer.
        viewModel.sortType.value = ListOptions.DownloadFileSort.defaultSort
        viewModel.totalCount.observe(this) {
            updateCoverView(it)
        }
        viewModel.processing.observe(this) {
            onSelectionModeChanged(it)
        }
        binding.setViewModel(viewModel)
        val subBinding = binding.subMenu
        // The storage sub menu reports the chosen DownloadStorage, which becomes the view model's
        // filter. The returned menu is kept in floatingSubMenu.
        floatingSubMenu =
                StorageSDCardMenuManager.showStorageMenu(this, binding.recyclerView, subBinding.root) {
                    onStorageChanged(it)
                }
    }

    /**
     * Select-all shows checked only for ALL_CHECKED. EXCLUDE_MODE, even with nothing excluded,
     * leaves it unchecked.
     */
    private fun onCheckStateChanged(state: CheckState) {
        binding.selectAllCheckBox.isChecked = state === CheckState.ALL_CHECKED
    }

    private fun onCheckCountChanged(count: Int?) {
        binding.setCount(count)
    }

    private fun enterSelectMode(it: View) {
        viewModel.processing.value = true
    }

    private fun exitSelectMode(it: View) {
        viewModel.processing.value = false
    }

    /**
     * Deletes first, then leaves selection mode. Leaving first would reset the checks before
     * applyCheckedAction could read them.
     */
    private fun onDeleteConfirmed(it: DialogInterface) {
        applyCheckedAction()
        viewModel.processing.value = false
    }

    private fun showDeleteConfirm(count: Int?) {
        val message = getString(R.string.confirm_delete_contents, count)
        AlertDialogHelper.showYesNoDialog(
            this, message, {
                onDeleteConfirmed(it)
            }
        )
    }

    /**
     * The first back press only leaves selection mode; a second one closes the screen.
     */
    override fun handleBack() {
        if (viewModel.processing.value == true) {
            viewModel.processing.value = false
        } else {
            super.handleBack()
        }
    }

    /**
     * Saves the same two keys that onCreate reads back, so the title and contentsNo survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo)
        outState.putString("title", title)
    }

    companion object {
        /**
         * The extra keys here must match those read in onCreate.
         */
        fun createIntent(context: Context, contentsNo: Int, title: String): Intent {
            return Intent(context, ContentFileStorageActivity::class.java).apply {
                putExtra("contentsNo", contentsNo)
                putExtra("title", title)
            }
        }
    }

    /**
     * Logged on every start, so returning from a viewer logs another page view for this title.
     */
    override fun onStart() {
        super.onStart()
        clientLogger.onPageView("LIBRARY_DOWNLOAD", mapOf("title_no" to contentsNo.toString()))
    }
}
