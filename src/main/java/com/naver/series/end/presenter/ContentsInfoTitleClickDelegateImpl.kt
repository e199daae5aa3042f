/*
 * Opens the screens linked from the title area: another end screen, comments, previews and
 * contents detail. Each handler builds its intent from view.context. Most start the intent
 * directly, but the comment intent goes to the clickComment lambda, so the owner decides how to
 * launch it. Three handlers log a fixed event name first. The related-contents handler logs the
 * caller's event code afterwards, and only when that code is non-empty. The class is open, so
 * subclasses can override single clicks.
 */
package com.naver.series.end.presenter

import android.content.Intent
import android.view.View
import com.naver.series.comment.CommentActivity
import com.naver.series.contentsdetail.ContentsDetailActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.end.EndActivity
import com.naver.series.end.PreviewsActivity
import com.naver.series.data.model.viewer.end.EndContentsModel

open class ContentsInfoTitleClickDelegateImpl(
    private val clickComment: (intent: Intent) -> Unit
) : ContentsInfoTitleClickDelegate {
    override fun onClickRelatedContents(view: View, contentsNo: Int, eventCode: String) {
        val intent = EndActivity.createActivityIntent(view.context, contentsNo)
        view.context.startActivity(intent)
        // An empty event code skips logging entirely rather than sending a blank event.
        if (eventCode.isNotEmpty()) {
            NdsEventLogger.eventOnCurrentScreen(eventCode)
        }
    }

    override fun onClickComment(view: View, contents: EndContentsModel) {
        NdsEventLogger.eventOnCurrentScreen("comment")
        val intent = CommentActivity.createActivityIntent(view.context, contents.contentsNo, null, contents.serviceType, contents.title)
        clickComment.invoke(intent)
    }

    override fun onClickThumbnail(view: View, contentsNo: Int, previewUrl: String?) {
        NdsEventLogger.eventOnCurrentScreen("thumbview")
        view.context.startActivity(PreviewsActivity.createActivityIntent(view.context, contentsNo, previewUrl))
    }

    override fun onClickAuthor(view: View, contents: EndContentsModel) {
        NdsEventLogger.eventOnCurrentScreen("author")
        view.context.startActivity(ContentsDetailActivity.createIntent(view.context, contents.contentsNo, 1))
    }
}
