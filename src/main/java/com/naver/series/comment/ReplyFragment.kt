/*
 * Shows the replies under one comment in a swipe-to-refresh list, backed by a
 * CommentReplyViewModel that is scoped to the host activity and so shared with it. onViewCreated
 * registers the observers first, then builds the adapter, the divider and the refresh listener.
 * Each observer consumes a one-shot event: a new paged list, a vote result, a deletion, a blocked
 * user or an error. Every deletion also rewrites the host activity's result, so the caller learns
 * the parent comment, every comment removed so far and the new count.
 */
package com.naver.series.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.naver.series.R
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.VoteStatus
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ReplyFragmentBinding
import com.naver.series.extension.adjustProgressOffset
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReplyFragment : Hilt_ReplyFragment() {

    private lateinit var binding: ReplyFragmentBinding

    private lateinit var adapter: CommentAdapter

    /**
     * Read from the arguments in onCreate and written onto the first list item each time a list is
     * committed.
     */
    private var volumeTitle: String? = null
    /**
     * activityViewModels returns the activity's instance, so this fragment and its activity see
     * the same reply state.
     */
    private val viewModel: CommentReplyViewModel by activityViewModels()
    private val commentViewModel get() = viewModel

    /**
     * Grows for the whole fragment lifetime, so each result intent carries every removal so far.
     * For example, deleting comment 5 and then 9 yields [5, 9].
     */
    private val removedCommentNos = arrayListOf<Long>()

    companion object {
        const val ARG_VOLUME_TITLE = "title"

        @JvmStatic
        fun newInstance(volumeTitle: String?) = ReplyFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VOLUME_TITLE, volumeTitle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        volumeTitle = arguments?.getString(ARG_VOLUME_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner is set so that LiveData read by the layout's binding expressions follows
        // the view lifecycle.
        return ReplyFragmentBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before the adapter is assigned works because LiveData delivers only once
        // viewLifecycleOwner is started, which comes after onViewCreated.
        observeViewModel()

        adapter = CommentAdapter(commentViewModel)
        binding.recyclerView.apply {
            adapter = this@ReplyFragment.adapter
        }
        binding.viewModel = commentViewModel

        ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.common_divider_shape
        )?.let { decorator ->
            val divider = DividerItemDecoration(
                binding.root.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(decorator)
            }

            binding.recyclerView.addItemDecoration(divider)
        }
        binding.layoutSwipeRefresh.run {
            adjustProgressOffset()
            setOnRefreshListener {
                refreshReplies()
            }
        }
    }

    private fun observeViewModel() {
        commentViewModel.run {
            replyPagedListEvent.observe(viewLifecycleOwner) { event ->
                val pagedList = event.getContentIfNotHandled()

                // The spinner stops on every delivery, even one whose content was already
                // consumed.
                binding.layoutSwipeRefresh.isRefreshing = false

                // The callback runs after the list is committed: it scrolls to the top and then
                // labels the first item.
                adapter.submitList(pagedList) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)

                    // the first item shows the volume title
                    pagedList?.firstOrNull()?.apply {
                        this.volumeName = volumeTitle
                    }
                }
            }
            voteResponse.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.result?.status?.let { status ->
                    toast(getString(VoteStatus.valueOf(status).stringResourceId))
                }
            }
            deleteResponse.observe(viewLifecycleOwner) { event ->
                val response = event.getContentIfNotHandled() ?: return@observe

                // The item is changed in place, so no diff detects it; notifyDataSetChanged forces
                // a rebind.
                adapter.currentList?.firstOrNull { commentItem: CommentItem ->
                    commentItem.commentNo == response.result?.comment?.commentNo
                }?.apply {
                    isDeleted = true
                }

                adapter.notifyDataSetChanged()

                // check parent message
                val parent: CommentItem? = response.result?.comment?.takeIf {
                    it.commentNo == viewModel.parentCommentNo
                } ?: response.result?.parent
                val dataCount = response.result?.count

                activity?.apply {
                    val intent = Intent().apply {
                        putExtra("activity_result_parent_comment", parent)
                        response.result?.comment?.let {
                            removedCommentNos.add(it.commentNo)
                        }
                        putExtra("activity_result_removed_comment_list", removedCommentNos.toLongArray())
                        putExtra("activity_result_count", dataCount)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

                // Keeps the view model's count and the header item in step, but only when the
                // first item is the parent comment.
                parent?.replyCount?.let { replyCount ->
                    commentViewModel.replyCount = replyCount
                    adapter.currentList?.firstOrNull()?.apply {
                        if (commentNo == viewModel.parentCommentNo) {
                            this.replyCount = replyCount
                        }
                    }
                }
            }
            blockUserResponse.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { result ->
                    adapter.currentList?.forEachIndexed { idx, item ->
                        if (item.userIdNo == result.idNo) {
                            item.userBlocked = true
                            adapter.notifyItemChanged(idx)
                        }
                    }

                    toast(R.string.comment_block_complete_message)
                }
            }
            exception.observe(viewLifecycleOwner) { event ->
                binding.layoutSwipeRefresh.isRefreshing = false
                // Stops the spinner and passes the error to the shared default handling with the
                // possibly null context.
                event.getContentIfNotHandled()?.handleDefaultError(context)
            }
        }
    }

    /**
     * Reloads through the view model and logs the pull as a screen event.
     */
    private fun refreshReplies() {
        commentViewModel.refresh()
        NdsEventLogger.eventOnCurrentScreen("pullToRefresh")
    }
}
