/*
 * Registers a provider under the MY unique name that builds an explicit intent for MyActivity, and
 * AutoService lists it for ServiceLoader lookup.
 */
package com.naver.series.feature.my

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MyIntentProvider : IntentProvider {
	override val uniqueName = IntentProvider.UniqueName.MY

	override fun getIntent(context: Context): Intent {
		return Intent(context, MyActivity::class.java)
	}
}
