/*
 * Registered through AutoService as an IntentProvider under RECOMMEND_HOME; getIntent builds an
 * explicit intent that opens RecommendHomeActivity.
 */
package com.naver.series.recommend

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class RecommendHomeIntentProvider : IntentProvider {
	override val uniqueName = IntentProvider.UniqueName.RECOMMEND_HOME

	override fun getIntent(context: Context): Intent {
		return Intent(context, RecommendHomeActivity::class.java)
	}

}
