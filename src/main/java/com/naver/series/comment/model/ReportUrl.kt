/*
 * Builds a report page URL for a comment, with one constant per service that supplies the ticket
 * id and virtual service code. of picks the constant from a ServiceType, sending every type except
 * NOVEL and COMIC to E_BOOK.
 */
package com.naver.series.comment.model

import com.naver.series.common.constants.CommentTicket
import com.naver.series.domain.model.badge.ServiceType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import timber.log.Timber

enum class ReportUrl(var svcCd: String = "CBM", var id: String, var virtualSvcCd: String) {

  COMIX(id = CommentTicket.COMIC.ticketId, virtualSvcCd = "COM"),
  NOVEL(id = CommentTicket.NOVEL.ticketId, virtualSvcCd = "COM"),
  E_BOOK(id = CommentTicket.EBOOK.ticketId, virtualSvcCd = "NST");

  companion object {
    private const val UTF8 = "UTF-8"
    private const val REPORT_URL_BASE = "https://report.example/report"
    private const val COMMENT_REPORT_CTYPE = "AC02"

    fun of(serviceType: ServiceType): ReportUrl {
      return when (serviceType) {
        ServiceType.NOVEL -> NOVEL
        ServiceType.COMIC -> COMIX
        else -> E_BOOK
      }
    }
  }

  fun build(item: CommentItem): String {
    val reportUrl = StringBuilder()

    try {
      val ctitle = URLEncoder.encode(item.contents, UTF8)
      // The ticket id, the fixed "v2", the object id and the comment number are joined with
      // semicolons, then encoded as one value, so each ";" becomes "%3B".
      val cid = URLEncoder.encode(this.id + ";" + "v2;" + item.objectId + ";" + item.commentNo, UTF8)

      reportUrl.append(REPORT_URL_BASE)
        .append("?svc=$svcCd")
        .append("&env=mobile")
        .append("&dark=disable")
        .append("&exit=none")
        .append("&vsvc=$virtualSvcCd")
        .append("&ctype=$COMMENT_REPORT_CTYPE")
        .append("&cid=$cid")
        .append("&ctitle=$ctitle")
        .append("&cwriter=" + URLEncoder.encode(item.maskedUserId, UTF8))
        .append("&returl=")
        .append(URLEncoder.encode("readerapp://closeWebView", UTF8))

    } catch(e: UnsupportedEncodingException) {
      // Because the encodes run before any append, a failure here leaves the builder empty and the
      // method returns an empty string.
      Timber.tag("ReportParams").e(e.message)
    }

    return reportUrl.toString()
  }
}
