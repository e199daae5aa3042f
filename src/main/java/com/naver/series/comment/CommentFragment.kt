/*
 * Shows a paged, pull-to-refresh list of comments and opens a reply screen for a tapped comment.
 * The view model is scoped to the host activity. onViewCreated registers observers, then builds
 * the adapter, whose item click starts the reply activity. That activity's result is passed into
 * the view model, which re-emits it as an event that patches the matching list item in place.
 * Vote, delete, block and error events are each consumed once through contentIfNotHandled and
 * become toasts, flagged items or a stopped spinner. The title comes from the arguments that
 * newInstance sets.
 */
package com.naver.series.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.naver.series.R
import com.naver.series.comment.model.CommentCount
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.VoteStatus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.CommentFragmentBinding
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.adjustProgressOffset
import com.naver.series.extension.toast
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Comment main fragment
 */
@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment() {
    private lateinit var binding: CommentFragmentBinding
    /**
     * Shared with the host activity, so other fragments of that activity see the same comment
     * state.
     */
    private val viewModel: CommentViewModel by activityViewModels()

    private lateinit var commentAdapter: CommentAdapter
    private var title: String? = null

    /**
     * Registered at construction, since the result API requires registration before the fragment
     * is created.
     */
    private val replyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results are read; either extra may be missing, and each present
                // one is forwarded on its own.
                val parentComment =
                    result.data?.getParcelableExtra<CommentItem>("activity_result_parent_comment")
                val receivedCommentsCount =
                    result.data?.getParcelableExtra<CommentCount>("activity_result_count")

                parentComment?.let { viewModel.setUpdatedComment(it) }
                receivedCommentsCount?.let { viewModel.setCommentsCount(it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(ARG_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView()")

        binding = CommentFragmentBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated()")

        observeViewModel()

        // Item clicks open the reply screen; isFirstReply is true only when the tapped comment has
        // zero replies.
        commentAdapter = CommentAdapter(viewModel) { item ->
            val intent = CommentReplyActivity.createActivityIntent(
                view.context,
                viewModel.contentNo,
                viewModel.volumeNo,
                item.commentNo,
                viewModel.serviceType?.name,
                title,
                item.volumeName,
                isFirstReply = item.replyCount == 0,
                isBestComment = item.best
            )
            replyLauncher.launch(intent)
        }

        with(binding) {
            recyclerView.adapter = commentAdapter
            viewModel = this@CommentFragment.viewModel

            // The divider is added only if the drawable resolves; otherwise the list has no
            // decoration.
            val divider = ContextCompat.getDrawable(binding.root.context, R.drawable.common_divider_shape)
            divider?.let {
                val dividerItemDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(it)
                recyclerView.addItemDecoration(dividerItemDecoration)
            }

            with(layoutSwipeRefresh) {
                adjustProgressOffset(this)
                setOnRefreshListener {
                    refreshComments()
                }
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The observer callbacks use commentAdapter, which is assigned after this call;
            // LiveData delivers only to a started owner, so they run after onViewCreated returns.
            pagedList.observe(viewLifecycleOwner) {
                // Any new page list ends a pull-to-refresh, and the commit callback scrolls to the
                // top once diffing is applied.
                binding.layoutSwipeRefresh.isRefreshing = false
                commentAdapter.submitList(it) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }

            this.voteResponse.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { response ->
                    response.result?.status?.let { status ->
                        val voteStatus = VoteStatus.valueOf(status)
                        toast(getString(voteStatus.stringResourceId))
                    }
                }
            }

            // The deleted flag is set on the first item whose commentNo matches. Because the item
            // is changed in place, the list diff cannot detect it, so the whole list is rebound.
            this.deleteResponse.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { response ->
                    commentAdapter.currentList?.firstOrNull { item ->
                        response.result?.comment?.let { deletedComment -> item.commentNo == deletedComment.commentNo } == true
                    }?.deleted = true
                    commentAdapter.notifyDataSetChanged()
                    // The shared count is replaced only when the response carries one.
                    response.result?.count?.let {
                        setCommentsCount(it)
                    }
                }
            }

            // Applies the reply screen's result. Nothing happens if the event was already handled
            // or the comment is not in the current page list.
            this.updatedComment.observe(viewLifecycleOwner) { event ->
                val updatedComment = event.contentIfNotHandled ?: return@observe
                val foundItem = commentAdapter.currentList?.firstOrNull { item ->
                    item.commentNo == updatedComment.commentNo
                } ?: return@observe
                foundItem.deleted = updatedComment.deleted
                foundItem.replyCount = updatedComment.replyCount
                commentAdapter.notifyDataSetChanged()
            }

            this.blockUserResponse.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { response ->
                    commentAdapter.currentList?.forEachIndexed { index, item ->
                        if (item.userIdNo == response.idNo) {
                            item.userBlocked = true
                            commentAdapter.notifyItemChanged(index)
                        }
                    }
                    toast(R.string.comment_block_complete_message)
                }
            }

            this.exception.observe(viewLifecycleOwner) { event ->
                binding.layoutSwipeRefresh.isRefreshing = false
                event.contentIfNotHandled?.let { exception ->
                    exception.handleDefaultError(context)
                }
            }
        }
    }

    private fun refreshComments() {
        viewModel.refresh()
        // Logs a pull-to-refresh event for the current screen after asking the view model to
        // reload.
        NdsEventLogger.eventOnCurrentScreen("pullToRefresh")
    }

    companion object {
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String?): CommentFragment {
            return CommentFragment().apply {
                arguments = Bundle().apply {
                    // A null title leaves the bundle empty, so onCreate reads null for it.
                    title?.let { putString(ARG_TITLE, it) }
                }
            }
        }
    }
}
