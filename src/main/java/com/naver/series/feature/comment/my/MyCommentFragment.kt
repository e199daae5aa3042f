/*
 * Shows the user's own comments as a paged list from an activity-scoped view model, with actions
 * to delete, reply, open the original comment, vote and filter by service type. In onViewCreated
 * the view-model collectors are registered before the adapter exists. This works because
 * flowWithLifecycle and LiveData deliver nothing until the view lifecycle reaches STARTED, and by
 * then initAdapter has assigned the adapter. Deleted comment ids reach the same
 * addDeletedCommentIds call from two places: an in-place delete, and the result returned by the
 * comment screen.
 */
package com.naver.series.feature.comment.my

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.naver.series.common.ui.comment.MyCommentFilter
import com.naver.series.common.ui.common.ServiceTypeState
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.extension.android.launch
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.livedata.observeEvents
import com.naver.series.extension.android.ui.PagingDataAdapterUiState
import com.naver.series.extension.android.ui.setProgressOffset
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.extension.android.ui.uiStateFlow
import com.naver.series.feature.comment.R
import com.naver.series.feature.comment.databinding.MyCommentFragmentBinding
import com.naver.series.feature.comment.my.model.CommentVoteStatus
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MyCommentFragment : Hilt_MyCommentFragment() {

    private lateinit var binding: MyCommentFragmentBinding

    /**
     * Scoped to the host activity, so the filter and the deleted ids outlive this fragment's view.
     */
    private val viewModel: MyCommentViewModel by activityViewModels()

    @Inject
    lateinit var navigator: Navigator

    private lateinit var adapter: MyCommentAdapter

    /**
     * registerForActivityResult must run while the fragment is being constructed, which is why
     * this is a property initializer rather than code in onViewCreated.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra ends the callback with no change, and a result code other
            // than RESULT_OK is ignored entirely.
            val deletedCommentIdList = result.data?.getStringArrayExtra("deletedCommentIdList")?.toList() ?: return@registerForActivityResult
            viewModel.addDeletedCommentIds(deletedCommentIdList)
        }
    }

    /**
     * The delete callback calls deleteComment only when the user confirms the dialog, but it logs
     * the "delete" event as soon as the dialog is shown, whatever the user then chooses.
     */
    private fun createAdapter() = MyCommentAdapter(
        onClickDelete = { itemUi ->
            val messageResId = when {
                itemUi.isReply -> R.string.reply_delete_alert_message
                else -> R.string.comment_delete_alert_message
            }

            AlertDialog.Builder(requireContext())
                .showMessageDialogWithText(
                    getString(messageResId),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    { _ -> viewModel.deleteComment(itemUi.serviceType, itemUi.id) }
                )

            NdsEventLogger.eventOnCurrentScreen("delete")
        },
        onClickReply = { itemUi ->
            openCommentPage(itemUi)
            NdsEventLogger.eventOnCurrentScreen("reply")
        },
        onClickOriginal = { itemUi ->
            openCommentPage(itemUi)
            NdsEventLogger.eventOnCurrentScreen("original")
        },
        onClickVote = { voteStatus ->
            viewModel.postVoteStatus(voteStatus)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyCommentFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        initAdapter()
        initViews()
    }

    private fun initAdapter() {
        // The pagingData collector reads this property on every emission, so after a rebuild new
        // pages go to the newest adapter.
        adapter = createAdapter()
        binding.recyclerview.adapter = adapter
        adapter
            .uiStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                val isError = state is PagingDataAdapterUiState.Error

                // An error replaces the list with the disconnection layout, and any other state
                // shows the list again.
                binding.linearLayoutNetworkDisconnection.isVisible = isError
                binding.recyclerview.isVisible = !isError

                // The empty layout depends only on the Empty state, not on the error check above.
                binding.layoutEmpty.isVisible = state == PagingDataAdapterUiState.Empty

                val error = (state as? PagingDataAdapterUiState.Error)?.e
                // Only SeriesApiException adds a dialog with the server's message; any other error
                // shows just the disconnection layout.
                if (error is SeriesApiException) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(error.apiError.message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() {
        binding.textviewFilter.setOnClickListener { onFilterClick(it) }
        ContextCompat.getDrawable(binding.root.context, R.drawable.common_divider_shape)?.let {
            DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(it)
                binding.recyclerview.addItemDecoration(this)
            }
        }

        binding.layoutSwipeRefresh.setProgressOffset()
        binding.layoutSwipeRefresh.setOnRefreshListener { onPullToRefresh() }

        binding.imageviewRefresh.setOnClickListener { onRetryClick(it) }
        binding.buttonRefresh.setOnClickListener { onRefreshClick(it) }
    }

    /**
     * Pull-to-refresh, retry and refresh all rebuild the adapter and then call refresh; they
     * differ only in logging, and retry logs nothing.
     */
    private fun onPullToRefresh() {
        initAdapter()
        viewModel.refresh()
        NdsEventLogger.eventOnCurrentScreen("pullToRefresh")
    }

    private fun onRetryClick(view: View) {
        initAdapter()
        viewModel.refresh()
    }

    private fun onRefreshClick(view: View) {
        initAdapter()
        viewModel.refresh()
        NdsEventLogger.eventOnCurrentScreen("refresh")
    }

    private fun onFilterClick(view: View) {
        showFilterMenu()
    }

    private fun observeViewModel() {
        viewModel.pagingData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pagingData ->
                adapter.submitData(pagingData)

                // Every paging emission clears the swipe spinner, including the first one, which
                // may arrive before any refresh was started.
                binding.layoutSwipeRefresh.isRefreshing = false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // getContentIfNotHandled hands out each deleted id once, so a recreated view does not add
        // the same id again.
        viewModel.deleteSuccessLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.addDeletedCommentIds(listOf(it))
            }
        }
        viewModel.voteStatus.observeEvents(viewLifecycleOwner) { voteStatus ->
            showVoteStatusMessage(voteStatus)
        }
        // The count label and the filter label are both redrawn from each uiState emission.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.textviewCommentsCount.text = getString(R.string.comment_list_comments_count_format, state.commentCount)
                binding.textviewFilter.setText(getString(state.serviceTypeFilter.stringResId))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only SYMPATHY and ANTIPATHY show a snackbar; every other status is ignored. activity is
     * nullable here, so a fragment that is no longer attached shows nothing.
     */
    private fun showVoteStatusMessage(voteStatus: CommentVoteStatus) {
        when (voteStatus) {
            CommentVoteStatus.SYMPATHY -> activity?.showSnackbarRes(R.string.my_comment_list_can_not_sympathy)
            CommentVoteStatus.ANTIPATHY -> activity?.showSnackbarRes(R.string.my_comment_list_can_not_antipathy)
            else -> Unit
        }
    }

    private fun showFilterMenu() {
        val filters = MyCommentFilter.values()
        val items = filters.map { getString(it.stringResId) }
        // The menu items are built from values() in the same order used here, so the selected
        // index maps straight to its filter.
        PopupMenuHelper.show(binding.textviewFilter, items, Gravity.START) { index ->
            val selectedFilter = MyCommentFilter.values()[index]
            // The label is set immediately, and uiState sets it again once the view model emits
            // the new filter.
            binding.textviewFilter.setText(getString(selectedFilter.stringResId))
            viewModel.setServiceTypeFilter(selectedFilter.serviceType)
            // The event name is "category" followed by the capitalized name of the matching
            // ServiceTypeState.
            NdsEventLogger.eventOnCurrentScreen("category" + with(ServiceTypeState) { selectedFilter.serviceType.findByServiceType() }.ndsAppCapitalizeName)
        }
    }

    private fun openCommentPage(commentUiState: CommentUiState) {
        val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.COMMENT)
        intent.putExtra("pageId", commentUiState.pageId)
        intent.putExtra("goToReplyPage", true)
        // The title is sent only for comments without a volume number; when volumeNo is set,
        // titleName is null.
        intent.putExtra("titleName", if (commentUiState.volumeNo != null) null else commentUiState.contentsTitle)
        intent.putExtra("serviceTicketId", CommentTicket.toTicketId(commentUiState.serviceType))
        // A reply opens its parent's thread. For example, a reply with id 42 and parentId 7 sends
        // 7, while a top-level comment sends its own id.
        intent.putExtra("postId", commentUiState.parentId ?: commentUiState.id)
        // Launching through activityResultLauncher lets ids deleted on the comment screen come
        // back to this list.
        intent.launch(activityResultLauncher)
    }
}
