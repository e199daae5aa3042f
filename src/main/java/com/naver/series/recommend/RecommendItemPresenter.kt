/*
 * Handles taps from recommendation home sections. Some handlers open a "more" screen, one shows a
 * deny popup, and two pass an item-to-contents list to the shared view model. Every handler except
 * the denial cancel also sends an NDS event to the "feed" category, or to the screen and category
 * carried by an optional event model. The view's own context starts every activity.
 */
package com.naver.series.recommend

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.menu.PopupMenuHelper
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.startActivity
import com.naver.series.home.collection.ContentsCollectionActivity
import com.naver.series.home.content.ContentsHomeActivity
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class RecommendItemPresenter(val viewModel: RecommendHomeViewModel) {
    @SuppressLint("DefaultLocale")
    fun onClickDailyFreeMore(
        view: View,
        contents: RecommendHomeSectionFeature.DailyFreeContentsListFeature
    ) {
        // Inside apply, the receiver is the same context that is later passed to startActivity.
        view.context.apply {
            ContentsHomeActivity.createActivityIntent(
                this, contents.moreServiceType, HomeMenuType.DAILY_FREE
            ).startActivity(view.context)
        }

        // The enum constant's name goes in unchanged, between "free" and "More", so each service
        // type logs its own event name.
        NdsEventLogger.event("feed", "free" + contents.moreServiceType.name + "More")
    }

    fun onClickFreeSerialMore(
        view: View,
        contents: RecommendHomeSectionFeature.FreeSerialContentsListFeature
    ) {
        view.context.apply {
            ContentsCollectionActivity.newFreeSerialCollectionIntent(
                this, contents.moreServiceType
            ).startActivity(view.context)
        }

        NdsEventLogger.event("feed", "onlyNovelMore")
    }

    /**
     * Undoing a denial reapplies the whole list through the view model and logs no event.
     */
    fun onClickItemToContentsDenialCancel(contents: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) {
        viewModel.applyItemToContents(contents)
    }

    fun onClickItemToContentsDenialOption(
        view: View,
        contents: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature,
        model: NdsEventModel? = null
    ) {
        // The popup has exactly one entry, the deny label. The trailing lambda holds the deny
        // action and its logging.
        PopupMenuHelper.attachPopupMenu(
            view,
            listOf(view.context.getString(R.string.deny_recommendation)),
            Gravity.END
        ) {
            viewModel.denyItemToContents(contents)
            // The event is sent only when the caller supplied a model. "del" is added to its
            // category, so the category "x" becomes "xdel", and the item's contentsNo is sent as a
            // string.
            model?.let {
                NdsEventLogger.event(
                    NdsEventModel(
                        it.screenName,
                        "${it.eventCategory}del",
                        null,
                        contents.contentsNo.toString()
                    )
                )
            }
        }
    }

    fun onClickSeriesOnlyWebtoonMore(view: View) {
        Intent(view.context, SeriesOnlyWebtoonActivity::class.java).startActivity(view.context)

        NdsEventLogger.event("feed", "onlycomicView")
    }
}
