/*
 * Gives the navigator an explicit intent that opens BridgeCollectionActivity with bridgeType set
 * to NON_SERIAL. @AutoService registers the class as an IntentProvider service for ServiceLoader
 * lookup, keyed by uniqueName.
 */
package com.naver.series.feature.bridge.navigate

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.bridge.BridgeCollectionActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.IntentProvider.UniqueName

@AutoService(IntentProvider::class)
class NonSerialBridgeIntentProvider : IntentProvider {
    override val uniqueName: UniqueName = UniqueName.BRIDGE_NON_SERIAL

    override fun getIntent(context: Context): Intent {
        return Intent(context, BridgeCollectionActivity::class.java).apply {
            putExtra("bridgeType", "NON_SERIAL")
            // The service type is always COMIC, whatever context is passed in.
            putExtra("serviceType", ServiceType.COMIC)
        }
    }
}
