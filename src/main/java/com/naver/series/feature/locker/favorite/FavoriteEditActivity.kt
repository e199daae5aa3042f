/*
 * Lets the user check favorite items in a paged list and remove them in one batch. onCreate reads
 * the service and sort options from the intent into the view model. It then wires lifecycle-bound
 * flows: paging data into the adapter, the adapter's load states into the view model, page state
 * into error alerts and a one-time scroll restore, and the delete result into finishing with
 * RESULT_OK. Selection lives as a checked flag on the adapter's snapshot items, so toggle,
 * select-all and remove all read that same snapshot and then refresh the bottom action bar.
 */
package com.naver.series.feature.locker.favorite

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.naver.series.common.ui.extension.addMaxWidthDecoration
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.feature.locker.PageLoadUiState
import com.naver.series.feature.locker.R
import com.naver.series.feature.locker.databinding.ActivityFavoriteEditBinding
import com.naver.series.feature.locker.databinding.FavoriteRemoveAlertDialogLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class FavoriteEditActivity() : Hilt_FavoriteEditActivity() {

    private lateinit var binding: ActivityFavoriteEditBinding
    private val viewModel: FavoriteEditViewModel by viewModels()
    /**
     * Makes the scroll restore run once, on the first Idle state that has items; later Idle states
     * leave the scroll position alone.
     */
    private var isFirstLoad = true
    lateinit var adapter: FavoriteEditPagingDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteEditBinding.inflate(layoutInflater)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        setSupportActionBar(binding.homeToolbar)
        initView()

        // A missing extra falls back to a default; an extra that names no enum constant makes
        // valueOf throw IllegalArgumentException.
        val serviceType = intent.getStringExtra("serviceType")?.let {
            ListOptions.SortTypeUiState.valueOf(it)
        } ?: ListOptions.ServiceTypeOption.defaultSort

        val sortType = intent.getStringExtra("sortType")?.let {
            ListOptions.SortTypeUiState.valueOf(it)
        } ?: ListOptions.LockerFavoriteSort.defaultSort

        viewModel.saveServiceType(serviceType.name)
        viewModel.saveSortType(sortType.name)

        // The adapter reads the adult certification value through the first lambda. It reports
        // taps by adapter position, which toggleItemAt uses to index the snapshot.
        adapter = FavoriteEditPagingDataAdapter(
            agreeAdultAppointed = { isAllSelected() },
            onClickItem = { position ->
                toggleItemAt(position)
            }
        )
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
            // With change animations off, the many notifyItemChanged calls below redraw rows in
            // place without cross-fading when a checkbox flips.
            supportsChangeAnimations = false
        }

        // flowWithLifecycle stops collecting while the activity is below STARTED and restarts when
        // it returns, so every collector here resubscribes on returning to the foreground.
        viewModel.pagingData
            .flowWithLifecycle(lifecycle)
            .onEach {
                adapter.submitData(it)
            }
            .launchIn(lifecycleScope)

        viewModel.uiState
            .flowWithLifecycle(lifecycle)
            .onEach { state ->
                onPageLoadState(state.pageLoadUiState, savedInstanceState)
            }
            .launchIn(lifecycleScope)

        viewModel.deleteResultState
            .flowWithLifecycle(lifecycle)
            .onEach { result ->
                if (result.isSuccess()) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Timber.e(result.errorOrNull())
                }
            }
            .launchIn(lifecycleScope)

        adapter.loadStateFlow
            .flowWithLifecycle(lifecycle)
            .onEach {
                viewModel.updateLoadState(it)
            }
            .launchIn(lifecycleScope)

        // When the certification value changes, only rows with an appointed restriction are
        // rebound, so they read the new value through agreeAdultAppointed.
        viewModel.adultCertState
            .flowWithLifecycle(lifecycle)
            .onEach {
                // Indices include placeholders so they match adapter positions
                adapter.snapshot().forEachIndexed { index, favoriteItem: FavoriteItem? ->
                    if (favoriteItem?.data?.isAppointedRestriction == true) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Returns the current adult certification value, not a selection state; this is what the
     * adapter's agreeAdultAppointed lambda receives.
     */
    private fun isAllSelected(): Boolean {
        return viewModel.adultCertState.value
    }

    private fun onPageLoadState(
        pageLoadUiState: PageLoadUiState,
        savedInstanceState: Bundle?
    ) {

        when (pageLoadUiState) {
            is PageLoadUiState.Error -> {
                AlertDialog.Builder(this)
                    .showMessageAlert(R.string.network_error_message)
            }

            is PageLoadUiState.Loading -> {

            }

            is PageLoadUiState.Idle -> {
                // adapter.itemCount includes placeholders, so the first Idle with any rows
                // qualifies. On recreation savedInstanceState is non-null, so the flag stays set
                // and no scroll happens, leaving the RecyclerView's restored position in place.
                if (isFirstLoad && adapter.itemCount > 0) {
                    if (savedInstanceState == null) {
                        isFirstLoad = false
                        binding.recyclerView.run {
                            // Both extras default to 0, so without them the list scrolls to the
                            // first item with no offset.
                            val index = intent.getIntExtra("locker_item_position", 0)
                            val offset = intent.getIntExtra("locker_item_offset", 0)
                            (layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(index, offset)
                        }
                    }
                }

            }
        }
    }

    private fun toggleItemAt(position: Int) {
        // A null entry is a placeholder that has not loaded yet, so a tap on it changes nothing.
        adapter.snapshot()[position]?.let { item ->
            item.checked = !item.isChecked
            adapter.notifyItemChanged(position)
            updateSelectionUi()
        }
    }

    private fun updateSelectionUi() {
        val items = adapter.snapshot().items
        val selectedCount = items.count { it.isChecked }
        // items holds only loaded entries, while itemCount includes placeholders. For example,
        // with 3 of 5 rows loaded and all 3 checked, 3 is not 5, so the select-all box stays
        // unselected.
        val isAllSelected = selectedCount == adapter.itemCount

        binding.actionLayout.setBackgroundColor(getColor(if (selectedCount != 0) R.color.b18 else R.color.b08))
        binding.actionLayout.isEnabled = selectedCount != 0
        binding.editLabel.setTextColor(getColor(if (selectedCount != 0) R.color.t05 else R.color.t12))
        binding.countText.run {
            text = "$selectedCount"
            visibility = if (selectedCount == 0) View.GONE else View.VISIBLE
        }
        // The select-all view is driven through isSelected here, while its click handler reads
        // isChecked.
        binding.selectAllCheckBox.isSelected = isAllSelected
    }

    private fun initView() {
        binding.recyclerView.addMaxWidthDecoration()

        binding.selectAllCheckBox.setOnClickListener {
            // Only loaded items get the new flag; rows that load later keep their own checked
            // value.
            adapter.snapshot().items.forEach {
                it.checked = binding.selectAllCheckBox.isChecked
            }
            updateSelectionUi()
            // Rebinds every row so the visible checkboxes show the new flags.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        binding.cancelText.setOnClickListener {
            finish()
        }

        binding.actionLayout.setOnClickListener {
            showRemoveDialog()
        }

    }

    private fun showRemoveDialog() {
        val items = adapter.snapshot().items
        val selectedCount = items.count { it.isChecked }
        // When nothing is checked, the method returns without showing a dialog.
        if (selectedCount <= 0) {
            return
        }

        val alertDialog = Dialog(this)
        val bind = FavoriteRemoveAlertDialogLayoutBinding
            .inflate(alertDialog.layoutInflater)
        bind.titleText.text = getString(
            R.string.favorite_remove_alart_message_1, selectedCount
        ).toSpanned()
        bind.positiveButton.setOnClickListener {

            // The toast appears as soon as the user confirms, before deleteFavoriteList is called;
            // success or failure arrives later through deleteResultState.
            bind.root.context.showToast(getString(R.string.favorite_remove_toast_message))

            // Collects totalCount from each checked, loaded item. Items with null data or a null
            // totalCount are dropped, so this list can be shorter than selectedCount.
            val selectedTotalCountList = adapter.snapshot().items.filter {
                it.isChecked
            }.mapNotNull {
                it.data?.totalCount
            }

            viewModel.deleteFavoriteList(selectedTotalCountList)

            alertDialog.dismiss()
        }
        bind.negativeButton.setOnClickListener {
            alertDialog.dismiss()
        }
        // A transparent window background lets only the inflated layout's own background show.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setViewContent(bind.root)
        alertDialog.showDialogSafely()
    }

    companion object

}
