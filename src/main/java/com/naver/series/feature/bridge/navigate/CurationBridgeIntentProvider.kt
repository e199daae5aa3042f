/*
 * Gives the navigator an explicit intent that opens BridgeCollectionActivity with bridgeType set
 * to CURATION. @AutoService registers the class as an IntentProvider service so ServiceLoader can
 * find it, and uniqueName is the key it is found under.
 */
package com.naver.series.feature.bridge.navigate

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.feature.bridge.BridgeCollectionActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.IntentProvider.UniqueName

@AutoService(IntentProvider::class)
class CurationBridgeIntentProvider : IntentProvider {
    override val uniqueName: UniqueName = UniqueName.BRIDGE_CURATION

    override fun getIntent(context: Context): Intent {
        return Intent(context, BridgeCollectionActivity::class.java).apply {
            putExtra("bridgeType", "CURATION")
        }
    }
}
