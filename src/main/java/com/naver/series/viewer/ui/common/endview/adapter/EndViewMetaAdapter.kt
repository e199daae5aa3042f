/*
 * Binds one metadata item into a single data-binding layout that covers content info, star rating,
 * comment preview, next volume, concern, discount and network-error sections. Callers push comment
 * results, concern state and the preview toggle through setters, and each of these rebinds
 * position 0 only when the value actually changes. Every bind copies the adapter's fields into the
 * binding and reattaches the click listeners. Each listener logs an event on the current screen
 * and then hands off to one of the constructor callbacks.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.ui.RecyclerViewSingleItemAdapter
import com.naver.series.contentsdetail.ContentsDetailActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutViewerEndViewCommentsBinding
import com.naver.series.databinding.LayoutViewerEndViewMetaBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.toastNetworkError
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.EndViewViewModel

/**
 * Every callback is called from a click listener set up in bindClickListeners. onClickComment
 * takes nullable values because they are read through optional nested fields of the item.
 */
class EndViewMetaAdapter(
    item: EndViewItem.Meta,
    private val onClickStarScore: () -> Unit,
    private val onClickComment: (contentsNo: Int?, volumeNo: Int?, serviceType: ServiceType?, volumeName: String?, subtitle: String?) -> Unit,
    private val onClickNextVolume: (MetaVolumeItem) -> Unit,
    private val onClickConcern: (contentsNo: Int, concern: Boolean) -> Unit,
    private val onClickDiscount: (contentsNo: Int) -> Unit,
    private val onClickReloadNetwork: () -> Unit,
) : RecyclerViewSingleItemAdapter<EndViewItem.Meta, EndViewMetaAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutViewerEndViewMetaBinding) : RecyclerView.ViewHolder(binding.root)

    private var volumeUnitName: String? = null
    /**
     * This stays null until setComment is first called, and while it is null all three comment
     * visibility flags bind as false.
     */
    private var commentResult: EndViewViewModel.CommentResult? = null

    internal var showPreviewComment: Boolean = false
    internal var isConcern: Boolean = false

    init {
        setSingleItem(item)
    }

    override fun getItemCount(): Int = 1

    /**
     * The check uses equals, so pushing an equal result skips the rebind; position 0 is the
     * adapter's only row.
     */
    fun setComment(commentItem: EndViewViewModel.CommentResult) {
        if (commentItem == commentResult) {
            return
        }
        commentResult = commentItem
        notifyItemChanged(0)
    }

    /**
     * This and setShowPreviewComment follow the same rule as setComment: they rebind only on an
     * actual change.
     */
    fun setConcern(isConcern: Boolean) {
        if (isConcern == this.isConcern) {
            return
        }
        this.isConcern = isConcern
        notifyItemChanged(0)
    }

    fun setShowPreviewComment(isEnabled: Boolean) {
        if (isEnabled == showPreviewComment) return
        showPreviewComment = isEnabled
        notifyItemChanged(0)
    }

    /**
     * Unlike the other setters this does not notify, so the new name reaches the screen only the
     * next time the row is bound.
     */
    fun setVolumeName(volumeUnitName: String?) {
        this.volumeUnitName = volumeUnitName
    }

    override fun isVisible(item: EndViewItem.Meta): Boolean {
        // This checks the adapter's stored item, not the argument passed in.
        return this.item != null
    }

    override fun onBindItemViewHolder(holder: ViewHolder, item: EndViewItem.Meta) {
        holder.binding.metaItem = item.data
        holder.binding.volumeUnitName = volumeUnitName
        holder.binding.commentItem = commentResult
        holder.binding.isConcern = isConcern
        holder.binding.isOnline = item.data.isOnline
        // With preview on and a best comment that has content, the best comment shows. Empty is
        // hidden unless count() is 0. With preview off, best and blocked stay false, but empty
        // still shows when count() is 0.
        holder.binding.isShowBestComment = commentResult?.let { result ->
            showPreviewComment && result.isContainBestCommentContent
        } ?: false
        holder.binding.isShowEmptyComment = commentResult?.let { result ->
            result.count() == 0 || (showPreviewComment && !result.isContainBestCommentContent)
        } ?: false
        holder.binding.isShowUserCommentBlocked = commentResult?.let { result ->
            showPreviewComment && result.bestComment?.userBlocked == true
        } ?: false

        // 작가명에 밑줄을 적용합니다.
        holder.binding.layoutInfo.viewerEndAuthor.apply {
            // A missing author name becomes an empty string, so the underline span covers 0..0 and
            // the text is blank.
            val displayAuthorName = item.data.contents?.displayAuthorName ?: ""
            val spannableString = SpannableString(displayAuthorName)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            text = spannableString
        }

        // Listeners are replaced on every bind. They read metaItem from the binding at click time,
        // so they act on the data from the latest bind.
        holder.bindClickListeners()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutViewerEndViewMetaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * All comment-area views share the same callback and differ only in the logged category.
     */
    private fun createEventClickListener(eventCategory: String): View.OnClickListener {
        return View.OnClickListener {
            NdsEventLogger.eventOnCurrentScreen(eventCategory)
            invokeCommentCallback()
        }
    }
    private fun bindCommentClickListeners(commentBinding: LayoutViewerEndViewCommentsBinding) {
        commentBinding.run {
            arrayOf(textviewCommentEmpty, textviewCommentContent).forEach {
                it.setOnClickListener(createEventClickListener("preComment"))
            }
            textviewViewerEndCommentWrite.setOnClickListener(createEventClickListener("commentWrite"))
            arrayOf(textviewViewerEndCommentCount, textviewViewerEndCommentMore, textviewViewerEndComment).forEach {
                it.setOnClickListener(createEventClickListener("commentList"))
            }
        }
    }
    private fun ViewHolder.bindClickListeners() {
        binding.run {
            layoutStarScore.btnStarScore.setOnClickListener {
                NdsEventLogger.eventOnCurrentScreen("rate")
                onClickStarScore()
            }
            bindCommentClickListeners(layoutComment)
            // When there is no next volume this click does nothing, not even logging.
            layoutNext.root.setOnClickListener {
                metaItem?.let { item ->
                    item.volumes?.nextVolume?.toMetaVolumeItem()?.let { nextVolume ->
                        NdsEventLogger.eventOnCurrentScreen("nextVolumeBanner")
                        onClickNextVolume(nextVolume)
                    }
                }
            }
            layoutNoMore.concernClickable.setOnSingleClickListener {
                metaItem?.contents?.let { contents ->
                    NdsEventLogger.eventOnCurrentScreen("likeBanner")
                    // This sends the opposite of the state held in the nested binding, with null
                    // treated as false. The adapter's own isConcern changes only when setConcern
                    // is called afterwards.
                    onClickConcern(contents.contentsNo, !(layoutNoMore.isConcern ?: false))
                }
            }
            layoutDiscount.root.setOnClickListener {
                metaItem?.let { item ->
                    item.contents?.let { contents ->
                        NdsEventLogger.eventOnCurrentScreen("selectPurchaseBanner")
                        onClickDiscount(contents.contentsNo)
                    }
                }
            }
            layoutNetworkError.run {
                layoutNetworkRetry.setOnClickListener {
                    onClickReloadNetwork()
                }
                // Unlike the regular next banner, a missing next volume here shows the network
                // error toast instead of doing nothing.
                buttonNext.setOnClickListener {
                    metaItem?.volumes?.nextVolume?.toMetaVolumeItem()?.let { nextVolume ->
                        NdsEventLogger.eventOnCurrentScreen("nextVolumeBanner")
                        onClickNextVolume(nextVolume)
                    } ?: run {
                        root.context.toastNetworkError()
                    }
                }
            }
            layoutInfo.viewerEndAuthor.setOnClickListener {
                NdsEventLogger.eventOnCurrentScreen("author")
                // When there is no contents number, the click is still logged but no screen opens.
                val contentsNo = metaItem?.contents?.contentsNo
                if (contentsNo != null) {
                    it.context.startActivity(
                        ContentsDetailActivity.createIntent(it.context, contentsNo, 1)
                    )
                }
            }
        }
    }

    /**
     * This reads the adapter's item at click time rather than at bind time. Each argument is null
     * when any link in its chain is null.
     */
    private fun invokeCommentCallback() {
        this@EndViewMetaAdapter.run {
            onClickComment(
                this@EndViewMetaAdapter.item?.data?.contents?.contentsNo,
                this@EndViewMetaAdapter.item?.data?.volumes?.curVolume?.volumeNo,
                this@EndViewMetaAdapter.item?.data?.contents?.serviceType,
                this@EndViewMetaAdapter.item?.data?.volumes?.curVolume?.displayVolumeName,
                this@EndViewMetaAdapter.item?.data?.volumes?.curVolume?.subtitle
            )
        }
    }
}
