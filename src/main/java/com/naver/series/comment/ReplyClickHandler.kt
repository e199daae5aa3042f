/*
 * Runs the supplied reply action for a clicked item, then logs a reply event for the current
 * screen.
 */
package com.naver.series.comment

import com.naver.series.comment.model.CommentItem
import com.naver.series.core.nstat.NdsEventLogger

class ReplyClickHandler(private val onClickReply: (CommentItem) -> Unit)  {
  fun onClickReply(item: CommentItem) {
    onClickReply.invoke(item)
    NdsEventLogger.eventOnCurrentScreen("reply")
  }
}
