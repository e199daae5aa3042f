/*
 * Shows a user's recently opened items in a list where rows can be checked and the checked set
 * deleted. A view model built for the service type passed in the intent supplies the list, a
 * loading flag, a pending-read-record flag and a delete count. A CheckStateManager holds the
 * selection; the adapter, the select-all checkbox and the selected-count binding all read from
 * that same instance. Confirming a delete picks a view model call from the selection state, and a
 * positive delete count closes the screen with the title fade-out.
 */
package com.naver.series.locker.recentread.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.LoadingDialogManager
import com.naver.series.common.manager.CheckState
import com.naver.series.common.manager.CheckStateManager
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.isActivityTransitionSupported
import com.naver.series.databinding.LockerRecentOpenEditActivityBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.locker.LockerEditTransition
import com.naver.series.locker.finishWithTitleFadeOut
import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecentOpenEditActivity : Hilt_RecentOpenEditActivity() {
    @Inject
    lateinit var assistedFactory: RecentOpenEditViewModel.AssistedFactory
    @Inject
    lateinit var sLoginManager: SLoginManager
    @Inject
    lateinit var serverTimeManager: ServerTimeManager

    private lateinit var binding: LockerRecentOpenEditActivityBinding
    lateinit var viewModel: RecentOpenEditViewModel
    private lateinit var adapter: RecentOpenEditRecyclerViewAdapter

    private val loadingDialogManager by lazy { LoadingDialogManager(this) }
    /**
     * Maps each RecentRead to itself, so the selection result lists the same RecentRead objects
     * whose contentsNo values the delete calls send.
     */
    private val checkStateManager = CheckStateManager<RecentRead, RecentRead> { it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LockerRecentOpenEditActivityBinding>(this, R.layout.locker_recent_open_edit_activity)
            .also { this.binding = it }
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarHome)
        // The enter transition is postponed here and started only after the first list arrives, so
        // the animation runs against populated rows.
        if (isActivityTransitionSupported()) {
            LockerEditTransition(
                binding.layoutLockerRecentOpenEditAction,
                binding.toolbarTitle,
                binding.textviewLockerRecentOpenEditCancel,
                binding.checkboxRecentOpenEditSelectAll
            ).apply {
                into(this@RecentOpenEditActivity)
                window.allowEnterTransitionOverlap = true
            }
            postponeEnterTransition()
        }

        // If the "serviceType" extra is absent, the factory receives null.
        intent.getStringExtra("serviceType")?.let { serviceType ->
            ServiceType.getType(serviceType)
        }.let { serviceTypeValue ->
            RecentOpenEditViewModel.provideFactory(
                assistedFactory, serviceTypeValue
            )
        }.let { factory ->
            ViewModelProvider(this, factory).get(RecentOpenEditViewModel::class.java)
        }.also {
            viewModel = it
        }
        observeViewModelFlow()
        // The adapter is assigned further down in onCreate, but LiveData delivers only once the
        // activity is started, so this callback runs after that assignment.
        viewModel.modelList.observe(this) { modelList ->
            adapter.submitList(modelList)
            binding.recyclerviewLockerRecentOpenEdit.apply {
                // Every new list scrolls back to the position and offset from the intent, which
                // both default to 0, and restarts the postponed transition.
                post {
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        intent.getIntExtra("locker_item_position", 0),
                        intent.getIntExtra("locker_item_offset", 0),
                    )
                }
                if (isActivityTransitionSupported()) {
                    post {
                        startPostponedEnterTransition()
                    }
                }
            }
        }
        subscribePendingReadRecord()
        // Change animations are turned off so rows rebound after a check toggle are not
        // cross-faded.
        adapter = RecentOpenEditRecyclerViewAdapter(checkStateManager).apply {
            setHasStableIds(true)
            binding.recyclerviewLockerRecentOpenEdit.adapter = this
            (binding.recyclerviewLockerRecentOpenEdit.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.textviewLockerRecentOpenEditCancel.setOnClickListener(this::onCancelClick)
        binding.checkboxRecentOpenEditSelectAll.setOnClickListener(this::onSelectAllClick)

        checkStateManager.observableCheckCount.observe(this) { count ->
            binding.selectedCount = count
        }
        checkStateManager.observableCheckState.observe(this) { state ->
            binding.checkboxRecentOpenEditSelectAll.isChecked = (state == CheckState.ALL_CHECKED)
        }

        binding.layoutLockerRecentOpenEditAction.setOnClickListener(this::onDeleteActionClick)
    }

    private fun subscribePendingReadRecord() {
        // Only true values start the worker, and each true emission starts it again.
        lifecycleScope.launch {
            viewModel.existPendingReadRecord
                .flowWithLifecycle(lifecycle)
                .filter { it }
                .collect {
                    SavePendingReadRecordWorker.startWorker(this@RecentOpenEditActivity)
                }
        }
    }

    override fun finishAfterTransition() {
        finishWithTitleFadeOut(binding.toolbarTitle)
    }

    private fun observeViewModelFlow() {
        lifecycleScope.launch {
            // Collection stops below RESUMED, so the dialog is not shown or dismissed while the
            // activity is paused.
            viewModel.isLoading
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    setLoadingDialogVisible(it)
                }
        }
        // A count of 0 or less is ignored; any positive count means a delete finished and closes
        // the screen.
        viewModel.deleteCount
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .filter { it > 0 }
            .onEach {
                finishAfterTransition()
            }
            .launchIn(lifecycleScope)

    }

    private fun setLoadingDialogVisible(show: Boolean) {
        // The two branches cover every Boolean, so the dialog is always either shown or dismissed.
        when {
            show -> loadingDialogManager.show()
            show.not() -> loadingDialogManager.dismiss()
        }
    }

    private fun onDeleteActionClick(view: View) {
        // The selection is read when the button is tapped, before the dialog opens, and the
        // confirm callback uses that snapshot.
        val result = checkStateManager.result

        // 유저 ID 값이 없으면 oops.
        val userId = sLoginManager.userId ?: return
        if (userId.isEmpty()) return

        showDeleteConfirmDialog {
            // Server time is read only when the user confirms, so the timestamp matches the moment
            // of deletion rather than the tap.
            val updateTimestampSec = serverTimeManager.serverTime
            when (result.state) {
                CheckState.ALL_CHECKED -> {
                    viewModel.deleteAll(userId, updateTimestampSec)
                }
                CheckState.SOME_CHECKED -> {
                    viewModel.deleteBy(userId, updateTimestampSec, result.resultList.map { it.contentsNo })
                }
                // In this state resultList holds the unchecked rows, which are passed to
                // deleteByExceptContentNOList.
                CheckState.EXCLUDE_MODE -> {
                    viewModel.deleteByExceptContentNOList(userId, updateTimestampSec, result.resultList.map { it.contentsNo })
                }
                else -> {}
            }
        }
    }

    private fun showDeleteConfirmDialog(deleteCallback: () -> Unit) {
        // The count in the message comes from the binding, which the observableCheckCount observer
        // keeps updated.
        val message = getString(R.string.delete_alert_message, binding.selectedCount)
        AlertDialogHelper.showChooserDialog(this, message) {
            deleteCallback.invoke()
        }
    }

    /**
     * Cancel closes the screen the same way a finished delete does.
     */
    private fun onCancelClick(view: View) {
        finishWithTitleFadeOut(binding.toolbarTitle)
    }

    private fun onSelectAllClick(view: View) {
        checkStateManager.changeCheckedAll()
        // Select-all changes the check state of every row, so the whole list is rebound instead of
        // single items.
        adapter.notifyDataSetChanged()
    }
}
