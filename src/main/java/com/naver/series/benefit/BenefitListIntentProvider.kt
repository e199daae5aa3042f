/*
 * Registered with AutoService as an IntentProvider under BENEFIT_LIST, and builds an intent that
 * starts BenefitListActivity.
 */
package com.naver.series.benefit

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class BenefitListIntentProvider : IntentProvider {

    override val uniqueName = IntentProvider.UniqueName.BENEFIT_LIST

    override fun getIntent(context: Context): Intent {
        return Intent(context, BenefitListActivity::class.java)
    }
}
