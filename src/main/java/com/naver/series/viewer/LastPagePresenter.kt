/*
 * Handles taps on a viewer's last page and fills its recommendation slots. LastPagePresenter
 * passes navigation to callbacks supplied by its owner and reads or writes viewer state through
 * ViewerViewModel, often calling refresh on it after the server answers. Each action also sends a
 * screen event with a fixed label. The binding adapter at the end fills each child slot of a
 * container with a bound recommendation item or an empty placeholder, giving every item binding
 * the same presenter.
 */
package com.naver.series.viewer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.naver.series.R
import com.naver.series.comment.CommentActivity
import com.naver.series.common.constants.ServiceType
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.databinding.ViewerLastPageBinding
import com.naver.series.databinding.ViewerRecommendContentsItemBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.showSafe
import com.naver.series.extension.startActivity
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.locker.giftbox.ReceiveGiftBoxResponse
import com.naver.series.viewer.model.RecommendContents
import com.naver.series.viewer.model.StartScoreResult
import com.naver.series.viewer.model.ViewerEndGiftBox
import com.naver.series.viewer.model.Volume

/**
 * onClickContent receives the chosen item, the flag true and how it was picked; commentClick
 * receives a ready intent rather than this class starting it; onClickDiscount receives only a
 * contents number.
 */
class LastPagePresenter(
    val binding: ViewerLastPageBinding,
    val lifecycleOwner: LifecycleOwner,
    val onClickContent: (MetaVolumeItem, Boolean, VolumeSelectionBy) -> Unit,
    private val viewerViewModel: ViewerViewModel,
    val commentClick: (Intent) -> Unit,
    val onClickDiscount: (Int) -> Unit
) {

    fun onClickRetry() {
        viewerViewModel.refresh()
        // The retrying flag is set right after refresh is requested, so observers see both
        // together.
        viewerViewModel.retrying.value = true
    }

    fun onClickNextContent(volume: Volume?) {
        // A null volume does nothing, and no event is sent.
        volume?.let {
            onClickContent(volume.toMetaVolumeItem(), true, VolumeSelectionBy.LAST_PAGE_NEXT)
            NdsApp.eventOnCurrentScreen("nextVolumeBanner")
        }
    }

    fun onClickStarScore(view: View) {
        NdsApp.eventOnCurrentScreen("rate")

        // Inflated without a parent; the dialog window then sizes itself to wrap the content and
        // centres it.
        val contentView =
            LayoutInflater.from(view.context).inflate(R.layout.layout_viewer_star_rating, null, false)
        val context = contentView.context
        val popupWindow = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }

        popupWindow.setContentView(contentView)

        // Sent as is if the dialog is confirmed before any rating change.
        var score = 10

        // Returning false lets the RatingBar still handle the touch, so this only keeps the label
        // in step while dragging.
        contentView.findViewById<RatingBar>(R.id.rating_bar).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Half-star steps map to a 1 to 10 score, e.g. a rating of 3.5 becomes 7. The
                // score is also re-read whenever the rating changes.
                score = (contentView.findViewById<RatingBar>(R.id.rating_bar).rating * 2).toInt()
                contentView.findViewById<TextView>(R.id.star_score).text = score.toString()
            }
            return@setOnTouchListener false
        }

        contentView.findViewById<RatingBar>(R.id.rating_bar)
            .setOnRatingBarChangeListener { _, rating, _ ->
                if (rating == 0.0f) {
                    contentView.findViewById<RatingBar>(R.id.rating_bar).progress = 1
                    contentView.findViewById<TextView>(R.id.star_score).text = "1"
                    score = 1
                } else {
                    score = (rating * 2).toInt()
                    contentView.findViewById<TextView>(R.id.star_score).text = score.toString()
                }
            }

        contentView.findViewById<TextView>(R.id.star_score_confirm).setOnClickListener {
            // The dialog closes without waiting for the result. Once the score is stored, the
            // result's content is ignored and the viewer is refreshed. Each confirm click adds
            // another observer.
            viewerViewModel.putStarScore(score)
                .observe(lifecycleOwner, Observer<StartScoreResult> {
                    viewerViewModel.refresh()
                })

            popupWindow.dismiss()
            NdsApp.eventOnCurrentScreen("rateOk")
        }

        contentView.findViewById<TextView>(R.id.star_score_cancel).setOnClickListener {
            popupWindow.dismiss()
            NdsApp.eventOnCurrentScreen("rateCancel")
        }

        popupWindow.showSafe()
    }

    fun onClickCommentWrite(view: View) {
        startCommentActivity(view.context)
        NdsApp.eventOnCurrentScreen("commentWrite")
    }

    fun onClickComment(view: View) {
        startCommentActivity(view.context)
        NdsApp.eventOnCurrentScreen("commentList")
    }

    private fun startCommentActivity(context: Context) {
        // A missing contents number becomes 0, a missing service type becomes ALL, and the volume
        // number is passed as is, possibly null. With no subtitle the title keeps a trailing
        // space, e.g. "Vol 3 ".
        val intent = CommentActivity.createActivityIntent(
            context = context,
            contentsNo = viewerViewModel.contentsNoLiveData.value ?: 0,
            volumeNo = viewerViewModel.volumeNoLiveData.value,
            serviceType = viewerViewModel.serviceTypeLiveData.value?.name
                ?: ServiceType.ALL.name,
            title = "${viewerViewModel.displayVolumeName} ${viewerViewModel.subTitle ?: ""}"
        )
        commentClick(intent)
    }

    fun onClickRecommend(view: View, contentsNo: Int) {
        val intent =
            EndActivity.createActivityIntent(view.context, contentsNo).apply {
                // CLEAR_TOP reuses an EndActivity already on the back stack and closes the screens
                // above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        intent.startActivity(view.context)
        NdsApp.eventOnCurrentScreen("airsItem")
    }

    fun onClickLucky(view: View, gift: ViewerEndGiftBox) {
        // Wrapped as a single event so the receive dialog is not shown again on re-observation;
        // confirming it refreshes the viewer.
        viewerViewModel.getGiftBox(gift.ticketSequence).toSingleLiveEvent()
            .observe(lifecycleOwner, Observer<ReceiveGiftBoxResponse> {
                AlertDialogHelper.showGiftBoxReceiveConfirmDialog(view.context, it) {
                    viewerViewModel.refresh()
                }
            })
        NdsApp.eventOnCurrentScreen("giftBanner")
    }

    fun onClickDiscount(view: View, contentsNo: Int) {
        // With one Int argument this call resolves to the constructor callback, not to this
        // method.
        onClickDiscount(contentsNo)
        NdsApp.eventOnCurrentScreen("selectPurchaseBanner")
    }
}

@BindingAdapter("viewer_recommendContents", "viewer_lastPagePresenter")
fun bindViewerRecommendContents(
    container: ViewGroup,
    recommendContentsList: List<RecommendContents>?,
    lastPagePresenter: LastPagePresenter?
) {
    val inflater = LayoutInflater.from(container.context)
    // Slots and list items pair by index: slot i shows item i, slots beyond the list get the empty
    // layout, and items beyond the slot count are not shown. Every child must be a ViewGroup.
    container.children.forEachIndexed { index, view ->
        (view as ViewGroup).apply {
            // Clearing first keeps repeated bindings from stacking views in a slot.
            removeAllViews()
            (recommendContentsList?.getOrNull(index))?.also {
                val binding = DataBindingUtil.inflate<ViewerRecommendContentsItemBinding>(
                    inflater, R.layout.viewer_recommend_contents_item, view, true
                )
                binding.contents = it
                binding.presenter = lastPagePresenter
            } ?: let {
                inflater.inflate(
                    R.layout.viewer_recommend_contents_empty,
                    view,
                    true
                )
            }
        }
    }
}
