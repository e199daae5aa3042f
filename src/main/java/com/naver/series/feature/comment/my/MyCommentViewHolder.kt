/*
 * Draws one live comment row from a CommentUiState and reports clicks back to the adapter. The
 * constructor callbacks are wired once in init. bind then fills the text and visibility on every
 * rebind. The relative time is computed against the item's server time rather than the device
 * clock. Any failure during formatting leaves the date empty.
 */
package com.naver.series.feature.comment.my

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.domain.comment.CommentTimeFormatter
import com.naver.series.domain.comment.CommentTimeUnit
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.formatDateTime
import com.naver.series.extension.kotlin.joinWithSeparator
import com.naver.series.extension.kotlin.unescapeHtml
import com.naver.series.feature.comment.R
import com.naver.series.feature.comment.databinding.MyCommentItemBinding
import timber.log.Timber

class MyCommentViewHolder(
    private val binding: MyCommentItemBinding,
    onClickDelete: (Int) -> Unit,
    onClickReply: (Int) -> Unit,
    onClickOriginal: (Int) -> Unit,
    onClickSympathy: () -> Unit,
    onClickAntipathy: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One formatter per holder, reused across rebinds.
     */
    private val timeFormatter = CommentTimeFormatter()

    /**
     * Listeners are set once and read the position only when clicked. If the holder has no adapter
     * position, for example while it is being removed, the click is ignored. Sympathy and
     * antipathy clicks do not use the position.
     */
    init {
        binding.imageviewDelete.setOnClickListener { getBindingAdapterPositionOrNull()?.let { onClickDelete(it) } }
        binding.textviewReplyCount.setOnClickListener { getBindingAdapterPositionOrNull()?.let { onClickReply(it) } }
        binding.textviewOriginal.setOnClickListener { getBindingAdapterPositionOrNull()?.let { onClickOriginal(it) } }
        binding.textviewSympathyCount.setOnClickListener { onClickSympathy() }
        binding.textviewAntipathyCount.setOnClickListener { onClickAntipathy() }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: CommentUiState?) {
        // A null item, such as a placeholder, returns early and leaves whatever the views showed
        // before unchanged.
        item ?: return

        binding.textviewUserId.text = itemView.context.getString(
            R.string.comment_list_userid_format,
            item.userNickname,
            item.maskedUserId
        )
        binding.textviewDateTime.text = formatCommentTime(item.serverTime, item.createTime)
        binding.textviewCommentContents.text = item.body
        // Badge layout is applied to the HTML-unescaped body. The best icon is passed only for
        // best comments, and null means no badge.
        binding.textviewCommentContents.setBadgeResources(
            item.body.unescapeHtml(),
            itemView.resources.getDimension(R.dimen.comment_best_badge_height),
            itemView.resources.getDimension(R.dimen.my_comment_best_badge_top_margin),
            if (item.isBestComment) R.drawable.ic_best else null
        )
        // The content line is hidden when the title is empty, but its text is still built.
        val isContentInfoVisible = item.contentsTitle.isNotEmpty()
        binding.textviewContentInfo.isVisible = isContentInfoVisible
        // Example: with the prefix visible, a serviceType whose display text is X, and a title T
        // with volume V, the result is "[X] " followed by T and V joined with a space.
        binding.textviewContentInfo.text = buildString {
            if (item.isServiceTypePrefixVisible) {
                append("[${item.serviceType.displayText}] ")
            }
            append(joinWithSeparator(item.contentsTitle, item.displayVolumeName, " "))
        }

        // The reply count text is always set, even when the view is hidden because the comment has
        // no replies.
        binding.textviewReplyCount.run {
            isVisible = item.hasReply
            text = itemView.context.getString(
                R.string.comment_list_reply_count_format,
                item.replyCount
            )
        }

        // The link to the original is shown only on replies.
        binding.textviewOriginal.isVisible = item.isReply

        binding.textviewSympathyCount.text = item.likeCount.toString()
        binding.textviewAntipathyCount.text = item.dislikeCount.toString()
    }

    /**
     * The server time is used as "now", so elapsed time follows the server clock. The formatter's
     * unit picks the string: just now, minutes, hours, days, or a full date for older comments.
     */
    private fun formatCommentTime(serverTimeMills: Long, commentCreateTimeMills: Long): String {
        try {
            return when (val unit = timeFormatter.toCommentTimeUnit(
                currentTimeMills = serverTimeMills,
                commentCreateTimeMills = commentCreateTimeMills
            )) {
                CommentTimeUnit.JustNow -> itemView.context.getString(R.string.commentsdk_comment_date_just_now)
                is CommentTimeUnit.MinuteAgo -> itemView.context.getString(
                    R.string.commentsdk_comment_date_minute_ago,
                    unit.minuteAgo
                )
                is CommentTimeUnit.HourAgo -> itemView.context.getString(
                    R.string.commentsdk_comment_date_hours_ago,
                    unit.hourAgo
                )
                is CommentTimeUnit.DayAgo -> itemView.context.getString(
                    R.string.commentsdk_comment_date_days_ago,
                    unit.dayAgo
                )
                is CommentTimeUnit.DateTime -> {
                    unit.timeMills.formatDateTime()
                }
            }
        } catch (e: Exception) {
            // Any exception from the formatter or string formatting is logged, and the date text
            // becomes empty rather than failing the bind.
            Timber.w(e, "Date Parse Error")
            return ""
        }
    }
}
