/*
 * Lists downloaded contents for selection and deletion. createIntent stores sort, service type and
 * storage as enum names, and onCreate turns them back into LocalContentsViewModel inputs; the view
 * model's paged list then fills DownloadContentAdapter. One CheckStateManager is shared by the
 * activity and the adapter: row clicks toggle it, the select-all checkbox calls selectAll, and its
 * count and state LiveData drive the checkbox and the Compose delete button. Confirming deletion
 * runs updateSelectionUi and finishes, while a separate button deletes expired items and returns
 * their count as the activity result.
 */
package com.naver.series.locker.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions.DownloadSort
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.data.model.database.download.DownloadContentsEntity
import com.naver.series.databinding.ContentsItemLockerDownloadBinding
import com.naver.series.databinding.LockerStorageManageActivityBinding
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.edgetoedge.applySystemBarInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.feature.locker.CheckState
import com.naver.series.feature.locker.CheckStateManager
import com.naver.series.feature.locker.common.component.SelectedItemsDeleteButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class DownloadManagementActivity : Hilt_DownloadManagementActivity() {
    /**
     * Keyed by contentsNo, so entities sharing a contentsNo share one check state; the adapter
     * reads and toggles this same instance.
     */
    private val checkStateManager = CheckStateManager(
        keyExtractor = { t: DownloadContentsEntity -> t.contentsNo }
    )

    private lateinit var binding: LockerStorageManageActivityBinding
    /**
     * Assigned at the end of onCreate; the click handlers that use it only run after onCreate has
     * returned.
     */
    private lateinit var viewModel: LocalContentsViewModel

    /**
     * Must be assigned before the pagedListLiveData observer is registered, because that observer
     * submits lists to it.
     */
    private lateinit var adapter: DownloadContentAdapter

    // Deletes the checked downloads according to the current check state and resets the selection.
    private fun updateSelectionUi() {
        // Any state not matched below deletes nothing but still resets the selection views.
        with(checkStateManager.resultWrapper) {
            when (state) {
                CheckState.SOME_CHECKED -> {
                    viewModel.deleteByContentsNo(this@DownloadManagementActivity, checkedItems)
                }

                CheckState.ALL_CHECKED -> {
                    viewModel.deleteAll(this@DownloadManagementActivity)
                }

                CheckState.EXCLUDE_MODE -> {
                    // Passes checkedItems to the view model's "without" delete in this mode, not
                    // the plain by-number delete.
                    viewModel.deleteWithoutByContentsNo(this@DownloadManagementActivity, checkedItems)
                }

                else -> {
                }
            }

            // Only the views are reset here; checkStateManager keeps its state, and the confirm
            // callback finishes the activity right after.
            if (binding.selectAllCheckBox.isChecked) {
                binding.selectAllCheckBox.isChecked = false
            }
            binding.setCount(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LockerStorageManageActivityBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before the content is set, and insets are then applied to the
        // root so content avoids the system bars.
        enableEdgeToEdge()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)

        // The system bar backgrounds are excluded so only the window content fades during enter
        // and exit.
        val fade = Fade().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        window.enterTransition = fade
        window.exitTransition = fade

        checkStateManager.countLiveData.observe(this) { binding.count = it }
        checkStateManager.stateLiveData.observe(this) {
            // The checkbox shows checked only for ALL_CHECKED; every other state, including
            // EXCLUDE_MODE, clears it.
            binding.selectAllCheckBox.isChecked = (it == CheckState.ALL_CHECKED)
        }

        binding.editCancelText.setOnClickListener {
            finish()
        }

        binding.selectAllCheckBox.setOnClickListener {
            checkStateManager.selectAll()
            // selectAll can change every row's checked flag, so all rows are rebound; a single-row
            // toggle only notifies its own position.
            adapter.notifyDataSetChanged()
        }

        binding.deleteComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@DownloadManagementActivity))
            setContent {
                SeriesTheme {
                    // Starts at 0 until the LiveData emits, and a null value is also shown as 0.
                    val countState = checkStateManager.countLiveData.observeAsState(0)
                    val count = countState.value ?: 0
                    // Keyed on the State object, so the lambda is created once but reads
                    // countState.value when clicked. For example, with 3 rows checked, the confirm
                    // message is formatted with 3.
                    val onDelete = remember(countState) {
                        {
                            AlertDialogHelper.showConfirmDialog(
                                this@DownloadManagementActivity,
                                getString(R.string.confirm_delete_contents, countState.value)
                            ) {
                                updateSelectionUi()
                                finish()
                            }
                        }
                    }
                    SelectedItemsDeleteButton(
                        count = count,
                        onClick = onDelete
                    )
                }
            }
        }

        binding.deleteButton.setOnClickListener {
            // A null count (not yet loaded) or 0 makes the click do nothing. Otherwise, after
            // confirmation, the expired count is returned to the caller under
            // "expireContentsCount".
            viewModel.expiredCountLiveData.value?.let { expiredCount ->
                if (expiredCount != 0) {
                    AlertDialogHelper.showConfirmDialog(this, getString(R.string.confirm_delete_expired_contents)) {
                        viewModel.deleteExpiredItems(this)
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("expireContentsCount", expiredCount)
                        })
                        finish()
                    }
                }
            }
        }

        adapter = DownloadContentAdapter(this, checkStateManager).apply {
            // Stable ids come from getItemId, which uses contentsNo.
            setHasStableIds(true)
        }
        with(binding.recyclerView) {
            addMaxWidthDecoration()
            addItemDecoration(
                ItemMarginDecoration(
                    context = this@DownloadManagementActivity,
                    topDimenId = R.dimen.storage_list_between_offset
                )
            )

            adapter = this@DownloadManagementActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.attentionButton.setOnClickListener {
            AlertDialog.Builder(this).showMessageAlert(R.string.msg_alert_contents_delete)
        }

        (ViewModelProvider(this).get(LocalContentsViewModel::class.java)).apply {
            // Each extra falls back to its default when absent. A name that matches no enum
            // constant makes valueOf throw IllegalArgumentException.
            val sortTypeString = intent.getStringExtra("sortOption")
            sortTypeLiveData.value = if (sortTypeString != null) {
                SortTypeUiState.valueOf(sortTypeString)
            } else {
                DownloadSort.defaultSort
            }

            val serviceTypeString = intent.getStringExtra("serviceType")
            serviceTypeLiveData.value = if (serviceTypeString != null) {
                ServiceType.valueOf(serviceTypeString)
            } else {
                ServiceType.ALL
            }

            val storageString = intent.getStringExtra("downloadStorage")
            downloadStorageLiveData.value = if (storageString != null) {
                DownloadStorage.valueOf(storageString)
            } else {
                DownloadStorage.default
            }

            // Every new list resets the check total to its size (0 for a null list), enables
            // select-all and scrolls back to the top.
            pagedListLiveData.observe(this@DownloadManagementActivity) {
                adapter.submitList(it)
                checkStateManager.setTotalCount(it?.size ?: 0)
                binding.selectAllCheckBox.isEnabled = true
                binding.recyclerView.scrollToPosition(0)
            }

            contentsCountLiveData.observe(this@DownloadManagementActivity) {
                Timber.d("total download contents count. $it")
            }

            expiredCountLiveData.observe(this@DownloadManagementActivity) {
                Timber.d("expired count chaged : $it")
            }

            // The view model is exposed to the layout binding and stored in the field only after
            // its inputs and observers are set.
            binding.viewModel = this
            viewModel = this
        }
    }

    /**
     * The adapter never stores checked flags itself; each bind asks checkStateManager.
     */
    class DownloadContentAdapter(
        context: Context,
        private val checkStateManager: CheckStateManager<DownloadContentsEntity, Int>
    ) : PagedListAdapter<DownloadContentsEntity, DownloadContentViewHolder>(DownloadContentsDiffCallback()) {
        private val inflater = LayoutInflater.from(context)

        override fun getItemId(position: Int): Long {
            // A null item, such as an unloaded placeholder, gets id 0.
            return getItem(position)?.contentsNo?.toLong() ?: 0L
        }

        override fun onBindViewHolder(holder: DownloadContentViewHolder, position: Int) {
            holder.binding.run {
                getItem(position)?.let { downloadEntity: DownloadContentsEntity ->
                    this.downloadEntity = downloadEntity
                    // The checked flag is fixed at bind time, which is why toggles and selectAll
                    // trigger a rebind.
                    this.checked = checkStateManager.isChecked(downloadEntity)

                    root.setOnClickListener {
                        checkStateManager.toggle(downloadEntity)
                        // The position is read when clicked rather than captured at bind time,
                        // since rows can move. NO_POSITION, for example during removal, skips the
                        // refresh.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(currentPosition)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DownloadContentViewHolder {
            return DownloadContentViewHolder(ContentsItemLockerDownloadBinding.inflate(inflater, parent, false))
                .also {
                    // Every row on this screen is in edit mode, so the flag is set once when the
                    // holder is created.
                    it.binding.editMode = true
                }
        }
    }

    class DownloadContentViewHolder(val binding: ContentsItemLockerDownloadBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DownloadContentsDiffCallback : DiffUtil.ItemCallback<DownloadContentsEntity>() {
        /**
         * An item is only the same if both contentsNo and volumeCount match, so a changed
         * volumeCount is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: DownloadContentsEntity,
            newItem: DownloadContentsEntity
        ): Boolean =
            (oldItem.contentsNo == newItem.contentsNo) && (oldItem.volumeCount == newItem.volumeCount)

        override fun areContentsTheSame(
            oldItem: DownloadContentsEntity,
            newItem: DownloadContentsEntity
        ): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * A null argument stores a null extra, which getStringExtra returns as null, so onCreate
         * uses the default. Non-null values are stored as enum names so valueOf can restore them.
         */
        fun createIntent(
            context: Context,
            serviceType: ServiceType?,
            sortOption: SortTypeUiState?,
            downloadStorage: DownloadStorage?
        ) =
            Intent(context, DownloadManagementActivity::class.java).apply {
                putExtra("serviceType", serviceType?.name)
                putExtra("sortOption", sortOption?.name)
                putExtra("downloadStorage", downloadStorage?.name)
            }
    }
}
