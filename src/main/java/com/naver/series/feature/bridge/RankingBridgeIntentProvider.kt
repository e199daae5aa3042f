/*
 * Registers through AutoService an IntentProvider for RANKING_BRIDGE whose intent explicitly
 * targets RankingBridgeActivity, with no data or extras attached.
 */
package com.naver.series.feature.bridge

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class RankingBridgeIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.RANKING_BRIDGE
    override fun getIntent(context: Context): Intent = Intent(context, RankingBridgeActivity::class.java)
}
