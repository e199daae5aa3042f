/*
 * Opens the comment report page in the in-app browser and then logs a "report" event. The URL is
 * built from the service type and the clicked comment, and with no service type a click does
 * nothing at all.
 */
package com.naver.series.comment

import android.content.Intent
import android.view.View
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.ReportUrl
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.web.InAppBrowserActivity

class CommentReportClickHandler(val serviceType: ServiceType?) {
    fun onClickReport(view: View, item: CommentItem) {
        if (serviceType == null) {
            return
        }

        view.context.startActivity(Intent(view.context, InAppBrowserActivity::class.java).apply {
            putExtra("url", ReportUrl.of(serviceType).build(item))
        })

        NdsApp.eventOnCurrentScreen("report")
    }
}
