/*
 * Registers, through AutoService, an IntentProvider for the BUNDLE_PURCHASE name whose intent
 * opens ContentsHomeBundlePurchaseActivity from any given Context.
 */
package com.naver.series.feature.contents.home.bundle.purchase

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class ContentsHomeBundlePurchaseIntentProvider : IntentProvider {

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.BUNDLE_PURCHASE

    override fun getIntent(context: Context): Intent {
        return Intent(context, ContentsHomeBundlePurchaseActivity::class.java)
    }
}
