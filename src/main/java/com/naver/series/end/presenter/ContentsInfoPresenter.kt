/*
 * Handles clicks and text for the end screen's contents info section. Free-ticket actions (daily
 * free, daily lucky, plus free) go to EndViewModel, either as direct requests or as EndEventType
 * events that the view model's observer turns into dialogs. Title-area clicks (related contents,
 * comment, thumbnail, author) are passed unchanged to the injected
 * ContentsInfoTitleClickDelegateImpl. Several handlers log a screen event through NdsEventLogger
 * before acting. The presenter builds only two dialogs itself: the hourly-free info fragment and
 * the lucky result dialog, and closing the lucky dialog refreshes promotion data.
 */
package com.naver.series.end.presenter

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.EndContentsInfoBinding
import com.naver.series.databinding.LayoutEndDailyFreeLuckyDialogBinding
import com.naver.series.end.EndViewModel
import com.naver.series.end.HourlyFreeInfoDialogFragment
import com.naver.series.end.PreviewsActivity
import com.naver.series.end.constants.UseType
import com.naver.series.end.model.DailyIssue
import com.naver.series.end.model.DailyLucky
import com.naver.series.end.model.PlusFreePromotionModel
import com.naver.series.end.uistate.EndEventType
import com.naver.series.extension.dataBinding
import com.naver.series.extension.showSafe
import com.naver.series.data.model.viewer.end.EndContentsModel

class ContentsInfoPresenter(
    val context: Context,
    val binding: EndContentsInfoBinding,
    private val fragmentManager: FragmentManager,
    private val endViewModel: EndViewModel,
    private val titleClickDelegate: ContentsInfoTitleClickDelegateImpl,
) : ContentsInfoTitleClickDelegate {
    /**
     * A null model yields an empty string, so the bound view shows no text. Otherwise the resource
     * is filled with the use type's display name and the issue count.
     */
    fun getPlusFreeButtonText(model: PlusFreePromotionModel?): String {
        model ?: return ""
        val typeText = UseType.getType(model.useType).displayName
        return context.getString(R.string.end_title_free_plus, typeText, model.issueCount)
    }

    fun onClickPreView(view: View) {
        NdsEventLogger.eventOnCurrentScreen("cover")
        view.context.startActivity(PreviewsActivity.createActivityIntent(view.context, endViewModel.contentsNo))
    }
    fun onClickHourlyFreeInfo() {
        // The tag lookup stops repeated taps from stacking a second info dialog while one is still
        // attached.
        if (fragmentManager.findFragmentByTag("HOURLY_FREE_INFO_DIALOG") == null) {
            HourlyFreeInfoDialogFragment().show(fragmentManager, "HOURLY_FREE_INFO_DIALOG")
        }
    }

    fun onClickDailyFreeInfo(view: View, dailyIssue: DailyIssue?) {
        // A null issue does nothing. Showing the dialog is left to whoever consumes the event from
        // the view model.
        dailyIssue ?: return

        endViewModel.triggerEndEvent(EndEventType.ShowDailyFreeInfoDialog(dailyIssue))
    }

    fun onClickDailyFreeParticipate(view: View, dailyIssue: DailyIssue?) {
        // The event is logged before the null check, so a tap is recorded even when there is no
        // issue to join.
        NdsEventLogger.eventOnCurrentScreen("freeStart")
        dailyIssue ?: return
        endViewModel.requestDailyFreeParticipate(dailyIssue.ticketSequence)
    }

    fun onClickDailyFreeStop() {
        endViewModel.triggerEndEvent(EndEventType.ShowDailyFreeStopDialog(endViewModel.contentsNo))
    }

    fun onClickDailyFreeLucky(view: View, dailyLucky: DailyLucky?) {
        dailyLucky ?: return
        // The callback receives the gift coin count from the lucky request, and that count is
        // shown in the result dialog.
        endViewModel.requestDailyLucky(dailyLucky.referenceTicketSequence) {
            showDailyFreeLuckyDialog(view, it)
        }
    }

    private fun showDailyFreeLuckyDialog(view: View, giftCoinIssueCount: Int) {
        Dialog(view.context).dataBinding<LayoutEndDailyFreeLuckyDialogBinding>(R.layout.layout_end_daily_free_lucky_dialog) { dialog, binding ->
            binding.issueCount = giftCoinIssueCount
            // Both the close button and cancel (back or outside tap) refresh promotions, so the
            // screen reflects the gift whichever way the dialog is left.
            binding.dailyFreeDialogClose.setOnClickListener {
                dialog.dismiss()
                endViewModel.refreshPromotion()
            }
            dialog.setOnCancelListener {
                dialog.dismiss()
                endViewModel.refreshPromotion()
            }
        }.showSafe()
    }

    /**
     * Unlike the daily handlers, this takes a non-null model, so the ticket sequence is requested
     * without a null check.
     */
    fun onClickPlusFree(view: View, plusFreePromotionModel: PlusFreePromotionModel) {
        NdsEventLogger.eventOnCurrentScreen("ticketfree")
        endViewModel.requestPlusFree(plusFreePromotionModel.ticketSequence)
    }

    /**
     * All four delegate overrides forward their arguments unchanged, which keeps the title-click
     * behaviour in the shared implementation.
     */
    override fun onClickRelatedContents(view: View, contentsNo: Int, eventCode: String) {
        titleClickDelegate.onClickRelatedContents(view, contentsNo, eventCode)
    }

    override fun onClickComment(view: View, contents: EndContentsModel) {
        titleClickDelegate.onClickComment(view, contents)
    }

    override fun onClickThumbnail(view: View, contentsNo: Int, previewUrl: String?) {
        titleClickDelegate.onClickThumbnail(view, contentsNo, previewUrl)
    }

    override fun onClickAuthor(view: View, contents: EndContentsModel) {
        titleClickDelegate.onClickAuthor(view, contents)
    }
}
