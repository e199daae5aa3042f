/*
 * Lets the user pick scraps of one content for deletion. It reads contentsNo and sortType from its
 * arguments and hands them to LockerScrapTabEditViewModel. It shows the view model's paged
 * scrapList through the adapter, and the checked keys are kept in the view model, capped at 30.
 * The delete button asks for confirmation showing the checked count, and a yes runs executeDelete.
 * A Success event finishes the hosting activity; a Failure event shows a toast.
 */
package com.naver.series.locker.scrap.detail.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.R
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.GridItemMarginDecoration
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LockerScrapEditFragmentBinding
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.autoCleared
import com.naver.series.extension.isTablet
import com.naver.series.extension.toast
import com.naver.series.home.common.ListOptions
import com.naver.series.locker.scrap.detail.edit.LockerScrapTabEditViewModel.DeleteState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockerScrapEditFragment : Hilt_LockerScrapEditFragment() {

    private val viewModel: LockerScrapTabEditViewModel by viewModels()

    private var binding: LockerScrapEditFragmentBinding by autoCleared()

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached if the view is
     * recreated. Both lambdas route selection questions to the view model.
     */
    private val adapter: LockerScrapEditAdapter by lazy {
        LockerScrapEditAdapter(
            onClickItem = {
                if (viewModel.containsCheck(it)) {
                    viewModel.removeCheck(it)
                    NdsEventLogger.eventOnCurrentScreen("uncheck")
                } else {
                    // At most 30 items can be selected at once
                    if ((viewModel.checkedCount.value ?: 0) < 30) {
                        viewModel.addCheck(it)
                        NdsEventLogger.eventOnCurrentScreen("check")
                    } else {
                        toast(R.string.locker_scrap_edit_select_max)
                    }
                }
            },
            isCheckedItem = {
                viewModel.containsCheck(it)
            }
        )
    }

    companion object {
        fun createFragment(
            contentsNo: Int,
            sortOption: String?
        ): LockerScrapEditFragment {
            return LockerScrapEditFragment().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = bundleOf(
                    "contentsNo" to contentsNo,
                    "sortType" to sortOption
                )
            }
        }
    }

    private fun deleteCheckedItems() {
        viewModel.executeDelete()
    }

    private fun onDeleteClicked(view: View) {
        val context = requireContext()
        // The count is read at tap time, and a null value appears as 0 in the message.
        val checkedCount = viewModel.checkedCount.value ?: 0
        val message = getString(R.string.confirm_delete_contents, checkedCount)
        // Deletion starts only from the dialog's positive callback. The "delete" event below is
        // logged on every tap, whatever the answer.
        AlertDialogHelper.showYesNoDialog(context, message, { _ -> deleteCheckedItems() })
        NdsEventLogger.eventOnCurrentScreen("delete")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LockerScrapEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        NdsEventLogger.site("libraryScrapDetailEdit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Reads the delegated binding once and reuses it for the setup below.
        val nonNullBinding = binding

        nonNullBinding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged after a tap redraws the row at once without a
        // change animation.
        nonNullBinding.recyclerView.itemAnimator = null

        val context = requireContext()
        // Tablets get a two-column grid with side and center margins; phones get a single column
        // with a left margin. Both use the same gap between items.
        if (context.isTablet()) {
            nonNullBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            nonNullBinding.recyclerView.addItemDecoration(GridItemMarginDecoration(
                context,
                R.dimen.locker_scrap_margin_side, R.dimen.locker_scrap_margin_side, R.dimen.locker_scrap_margin_center, R.dimen.storage_list_between_offset,
                2
            ))
        } else {
            nonNullBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            nonNullBinding.recyclerView.addItemDecoration(ItemMarginDecoration(
                context, R.dimen.locker_scrap_edit_margin_left, 0, 0, R.dimen.storage_list_between_offset
            ))
        }

        // A missing contentsNo becomes 0. A null sortType leaves the sort option null, while a
        // string that is not a SortTypeUiState name makes valueOf throw IllegalArgumentException.
        val contentsNo = arguments?.getInt("contentsNo") ?: 0
        val sortType = arguments?.getString("sortType")?.let {
            ListOptions.SortTypeUiState.valueOf(it)
        }

        viewModel.setParams(contentsNo, true)
        viewModel.setSortOption(sortType)

        setObserver()
        setListener()
    }

    fun setListener() {
        binding.layoutDeleteSelectedItems.setOnClickListener(::onDeleteClicked)
    }

    fun setObserver() {
        viewModel.scrapList.observe(viewLifecycleOwner) {
            onScrapListChanged(it)
        }
        viewModel.state.observeEvent(this, ::onDeleteStateChanged)
    }

    private fun onScrapListChanged(list: PagedList<ViewerScrap>) {
        adapter.submitList(list)
    }

    private fun onDeleteStateChanged(state: DeleteState) {
        when (state) {
            is DeleteState.Failure -> {
                toast(
                    when (val e = state.e) {
                        is SeriesApiException ->  e.apiError.message
                        else ->   getString(R.string.viewer_scrap_error_offline)
                    }
                )
            }
            DeleteState.Success -> {
                // Finishes the whole activity, not just this fragment, so the user returns to the
                // screen that opened the editor.
                activity?.finish()
            }
        }
    }
}
