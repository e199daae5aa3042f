/*
 * Shows the user's own comments in a paged list backed by a view model shared with the host
 * activity, with pull-to-refresh and a popup filter by service type. onCreateView inflates the
 * binding, and onViewCreated then registers LiveData observers and wires up the views. Each new
 * page list stops the refresh spinner and scrolls back to the top. Delete results and bulk-update
 * events mark matching items as deleted in place and force a full rebind, while errors open
 * dialogs. The filter label is read from, and the chosen filter written to, the view model's
 * serviceType.
 */
package com.naver.series.comment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.naver.series.R
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.comment.model.MyCommentFilter
import com.naver.series.comment.model.VoteStatus
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.network.exception.NoNetworkConnectionException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.databinding.MyCommentFragmentBinding
import com.naver.series.extension.adjustProgressOffset
import com.naver.series.extension.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * 내 감상 관리 화면 Fragment 입니다.
 */
@AndroidEntryPoint
class MyCommentFragment : Hilt_MyCommentFragment() {

    /**
     * Scoped to the activity, so the selected serviceType and the loaded data outlive this
     * fragment's view.
     */
    private val viewModel: MyCommentViewModel by activityViewModels()
    private lateinit var binding: MyCommentFragmentBinding
    /**
     * Kept as a field so observers can reach currentList and force rebinds.
     */
    private lateinit var adapter: MyCommentAdapter

    private fun initViews() {
        binding.recyclerview.adapter = MyCommentAdapter(viewModel).also { adapter = it }
        binding.viewModel = viewModel
        binding.textviewFilter.setOnClickListener { showFilterPopup() }

        // The label comes from the view model rather than a default, so after the view is
        // recreated it matches the filter that is still active.
        binding.textviewFilter.text = getString(ServiceTypeUiState.toUiState(viewModel.serviceType).stringResId)

        // The divider is added only if the drawable resolves; otherwise the list has no
        // separators.
        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.common_divider_shape)
        if (drawable != null) {
            val divider = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(drawable)
            binding.recyclerview.addItemDecoration(divider)
        }

        binding.layoutSwipeRefresh.apply {
            adjustProgressOffset()
            setOnRefreshListener {
                viewModel.refresh()
                NdsEventLogger.eventOnCurrentScreen("pullToRefresh")
            }
        }
    }

    /**
     * This runs before initViews assigns adapter, which works because LiveData delivers values
     * only once the view lifecycle reaches STARTED.
     */
    private fun observeViewModel() {
        viewModel.run {
            pagedList.observe(viewLifecycleOwner) {
                binding.layoutSwipeRefresh.isRefreshing = false
                // The callback runs after the new list is committed, so the scroll to the top
                // applies to the new contents.
                adapter.submitList(it) {
                    binding.recyclerview.layoutManager?.scrollToPosition(0)
                }
            }
            deleteResponse.observe(viewLifecycleOwner) { commentResponseEvent ->
                commentResponseEvent.contentIfNotHandled?.let { commentResponse ->
                    adapter.currentList?.let {
                        for (item in it) {
                            // The result is cast to CommentDeleteResult?; a null result or comment
                            // number matches no item. The scan stops at the first match.
                            if (item.commentNo == (commentResponse.result as CommentDeleteResult?)?.comment?.commentNo) {
                                // Items are mutated in place, so a list diff would see no change;
                                // notifyDataSetChanged is what makes the rows rebind.
                                item.deleted = true
                                break
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // 댓글 수 감소
                    viewModel.commentsCount.value?.let { commentsCount -> viewModel.setCommentCount(commentsCount - 1) }
                }
            }
            // The event carries comment numbers. Each number scans the current list and flags the
            // first item that matches.
            updatedCommentList.observe(viewLifecycleOwner) { updatedCommentListEvent ->
                updatedCommentListEvent.contentIfNotHandled?.let { updatedCommentList ->
                    for (commentNo in updatedCommentList) {
                        adapter.currentList?.let {
                            for (item in it) {
                                if (commentNo == item.commentNo) {
                                    item.deleted = true
                                    break
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            exception.observe(viewLifecycleOwner) {
                // Any error ends the pull-to-refresh spinner. Only the two handled exception types
                // show a dialog; other types are ignored.
                binding.layoutSwipeRefresh.isRefreshing = false
                when (it) {
                    is SeriesApiException ->
                        AlertDialogHelper.showConfirmDialog(requireContext(), null, it.apiError.message)
                    is NoNetworkConnectionException ->
                        AlertDialogHelper.showConfirmDialog(requireContext(), R.string.network_fail_toast_message)
                }
            }
            voteClickEvent.observeEvent(viewLifecycleOwner) {
                // Voting on one's own comments is refused with a toast, and any other status does
                // nothing.
                when (it) {
                    VoteStatus.SYMPATHY -> toast(R.string.my_comment_list_can_not_sympathy)
                    VoteStatus.ANTIPATHY -> toast(R.string.my_comment_list_can_not_antipathy)
                    else -> {}
                }
            }
        }
    }

    private fun showFilterPopup() {
        PopupMenuHelper.attachPopupMenu(
            binding.textviewFilter,
            MyCommentFilter.values().map { getString(it.stringResId) },
            Gravity.START
        ) { index ->
            MyCommentFilter.values()[index].let { filter ->
                binding.textviewFilter.text = getString(filter.stringResId)
                viewModel.serviceType = filter.serviceType
                // The event name is "category" followed by the capitalised service name of the
                // chosen filter.
                NdsEventLogger.eventOnCurrentScreen("category${ServiceTypeUiState.toUiState(filter.serviceType).ndsAppCapitalizeName}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyCommentFragmentBinding.inflate(layoutInflater, container, false)
        // Data-binding expressions that read LiveData update only while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyCommentFragment = MyCommentFragment()
    }
}
