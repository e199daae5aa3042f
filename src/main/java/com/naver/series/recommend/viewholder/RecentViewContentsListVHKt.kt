/*
 * Opens the locker screen from a view in the recent section after logging a home_recent_more click
 * to Firebase Analytics, using that view's context for both steps.
 */
package com.naver.series.recommend.viewholder

import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.analytics.sendEventItemClick
import com.naver.series.locker.LockerActivity

internal fun openLocker(view: View) {
    FirebaseAnalytics.getInstance(view.context).sendEventItemClick("home_recent_more")
    view.context.startActivity(Intent(view.context, LockerActivity::class.java))
}
