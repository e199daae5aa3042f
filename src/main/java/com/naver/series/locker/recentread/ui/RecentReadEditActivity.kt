package com.naver.series.locker.recentread.ui

import com.naver.series.recommend.viewholder.RecentReadAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.domain.model.ServiceType
import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import common.CheckedSelection
import common.SelectionMode
import com.naver.series.common.manager.ServerTimeManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.RecentReadEditBinding
import com.naver.series.dialog.DialogHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import login.LoginManager
import model.RecentReadItems

@AndroidEntryPoint
class RecentReadEditActivity : Hilt_RecentReadEditActivity() {

    @Inject
    lateinit var assistedFactory: RecentReadViewModel.RecentReadViewModelFactory

    @Inject
    lateinit var sLoginManager: LoginManager

    @Inject
    lateinit var serverTimeManager: ServerTimeManager

    private lateinit var binding: RecentReadEditBinding
    private lateinit var adapter: RecentReadAdapter
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The selection is keyed by the item object itself, since the key lambda returns its argument
     * unchanged. Its checkedCount, checkState, toggleAll and snapshot drive the delete bar, the
     * select-all checkbox and the delete request.
     */
    private val selectionManager = CheckedSelection { item: RecentReadItems.Item -> item }
    /**
     * Holds the list row to restore, or null when the launching intent gave none. It is read both
     * by the ViewModel factory and by the scroll restore in handleIntentExtras.
     */
    private var itemPosition: Int? = null

    lateinit var viewModel: RecentReadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecentReadEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val serviceType = intent.getStringExtra("serviceType")?.let { ServiceType.from(it) }
        // This must run before the factory call below, because itemPosition is only set here and
        // is passed to the ViewModel.
        handleIntentExtras()
        viewModel = ViewModelProvider(
            this,
            RecentReadViewModel.provideFactory(assistedFactory, serviceType ?: ServiceType.ALL, itemPosition)
        ).get(RecentReadViewModel::class.java)

        // The collectors launched here and in observeSavePending only run once the lifecycle
        // reaches STARTED or RESUMED. By then onCreate has finished and adapter has been assigned.
        observeState()
        observeSavePending()

        adapter = RecentReadAdapter(selectionManager)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.backButton.setOnClickListener(::onBackClick)
        binding.selectAllCheckBox.setOnClickListener(::onSelectAllClick)

        // A null count is treated as 0. With 0 the delete button gets b08, is not clickable, and
        // the count text is hidden. With 3 it gets b18, becomes clickable and shows "3".
        selectionManager.checkedCount.observe(this) { value ->
            val count = value ?: 0
            val bgRes = if (count == 0) com.nhn.android.nbooks.R.color.b08 else com.nhn.android.nbooks.R.color.b18
            binding.deleteButton.run {
                setBackgroundResource(bgRes)
                setClickable(count > 0)
            }
            val textColor = ContextCompat.getColor(
                this,
                if (count == 0) com.nhn.android.nbooks.R.color.t12 else com.nhn.android.nbooks.R.color.t05
            )
            binding.deleteText.setTextColor(textColor)
            binding.selectedCountText.run {
                text = count.toString()
                setVisibility(if (count == 0) View.GONE else View.VISIBLE)
            }
        }

        // The checkbox is checked only in ALL_CHECKED. SOME_CHECKED and EXCLUDE_MODE both leave it
        // unchecked.
        selectionManager.checkState.observe(this) { mode ->
            binding.selectAllCheckBox.setChecked(mode == SelectionMode.ALL_CHECKED)
        }

        binding.deleteButton.setOnClickListener(::onDeleteClick)
    }

    private fun observeState() {
        lifecycleScope.launch {
            // collectLatest drops an older value still being handled when a newer one arrives, so
            // the dialog follows the latest loading flag. It is tracked only while RESUMED.
            viewModel.isLoading.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { isLoading -> updateExposure(isLoading) }
        }

        // Any emission above zero closes the screen with its exit transition. Zero is ignored.
        viewModel.deletedCount
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .filter { it > 0 }
            .onEach { finishAfterTransition() }
            .launchIn(lifecycleScope)

        viewModel.pagingData
            .flowWithLifecycle(lifecycle)
            .onEach { data -> adapter.submitData(lifecycle, data) }
            .launchIn(lifecycleScope)

        // Every total reported by the ViewModel is passed on to the selection manager.
        viewModel.totalCount
            .flowWithLifecycle(lifecycle)
            .onEach { count -> selectionManager.setTotalCount(count) }
            .launchIn(lifecycleScope)
    }

    private fun observeSavePending() {
        lifecycleScope.launch {
            // Only true emissions enqueue the save worker.
            viewModel.savePendingReadRecord.flowWithLifecycle(lifecycle)
                .filter { it }
                .collect { onPendingSaved(it) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSelectAllClick(view: View) {
        selectionManager.toggleAll()
        // Toggling all can change every row's checkbox, so every bound row is rebound.
        adapter.notifyDataSetChanged()
    }

    private fun onDeleteClick(view: View) {
        // The selection is captured at click time, and the confirm callback works on this
        // snapshot. A null or empty user id returns without showing the dialog.
        val selectedItems = selectionManager.snapshot()
        val userId = sLoginManager.userId?.takeIf { it.isNotEmpty() } ?: return

        showDeleteConfirm {
            // The timestamp comes from the server clock when the user confirms, not when the
            // button is clicked.
            val timestamp = serverTimeManager.currentTimeMillis()
            // ALL_CHECKED deletes everything. SOME_CHECKED deletes only the listed ids.
            // EXCLUDE_MODE deletes everything except the listed ids.
            when (selectedItems.state) {
                SelectionMode.ALL_CHECKED -> viewModel.deleteAll(userId, timestamp)
                SelectionMode.SOME_CHECKED -> {
                    val items = selectedItems.items.map { it.id }
                    viewModel.deleteItems(userId, timestamp, items)
                }
                SelectionMode.EXCLUDE_MODE -> {
                    val items = selectedItems.items.map { it.id }
                    viewModel.deleteAllExcept(userId, timestamp, items)
                }
            }
        }
    }

    private fun handleIntentExtras() {
        // An extra of -1, or one that is missing, becomes null. If the offset is missing, no
        // scroll restore is scheduled.
        itemPosition = intent.getIntExtra("locker_item_position", -1).takeIf { it != -1 }
        val offset = intent.getIntExtra("locker_item_offset", -1).takeIf { it != -1 }

        if (offset != null) {
            // Restore the previous scroll position once the list has received its first pages.
            lifecycleScope.launchWhenStarted {
                // This suspends until the adapter first reports updated pages, so the target row
                // exists before scrolling.
                adapter.onPagesUpdatedFlow.first()
                binding.recyclerView.scrollToPosition(itemPosition ?: 0)
                // The list scrolls to the row and then up by the offset in pixels. For example,
                // position 12 with offset 40 puts row 12 at the top and then moves the list up 40
                // pixels.
                binding.recyclerView.scrollBy(0, -offset)
            }
        }

        // Both extras are removed after they are read, so later reads of this intent see neither
        // value.
        intent.removeExtra("locker_item_position")
        intent.removeExtra("locker_item_offset")
    }

    private fun updateExposure(isExposed: Boolean) {
        when {
            isExposed -> loadingDialog.show()
            !isExposed -> loadingDialog.dismiss()
        }
    }

    /**
     * The flag is unused. Every call enqueues the worker with this activity as context.
     */
    private suspend fun onPendingSaved(value: Boolean) {
        SavePendingReadRecordWorker.enqueue(this)
    }

    private fun showDeleteConfirm(callback: () -> Unit) {
        // The message shows the checked count as it is when the dialog opens.
        val message = getString(
            com.nhn.android.nbooks.R.string.delete_alert_message,
            selectionManager.checkedCount.value
        )
        DialogHelper.showConfirmDialog(this, message, { callback() })
    }
}
