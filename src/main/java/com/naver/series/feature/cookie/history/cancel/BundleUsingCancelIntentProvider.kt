/*
 * Registered as an IntentProvider service under BUNDLE_CANCEL, it builds a plain intent for the
 * refund screen with no cancelSequence extra, which the activity then reads as 0.
 */
package com.naver.series.feature.cookie.history.cancel

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class BundleUsingCancelIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.BUNDLE_CANCEL

    override fun getIntent(context: Context): Intent =
        Intent(context, BundleUsingCancelActivity::class.java)
}
