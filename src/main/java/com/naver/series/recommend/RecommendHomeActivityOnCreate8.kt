/*
 * Callback that opens a possibly null url string from the given activity through startUriActivity.
 */
package com.naver.series.recommend

import android.app.Activity
import com.naver.series.extension.startUriActivity

class RecommendHomeActivityOnCreate8(private val receiver: Activity) :
    Function1<String?, Unit> {
    override fun invoke(url: String?) = receiver.startUriActivity(url)
}
