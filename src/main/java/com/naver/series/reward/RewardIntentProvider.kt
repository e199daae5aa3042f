/*
 * Builds an explicit Intent that opens RewardActivity from any Context, registered under the
 * REWARD unique name.
 */
package com.naver.series.reward

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * AutoService creates the service registration, so ServiceLoader can discover this provider.
 */
@AutoService(IntentProvider::class)
class RewardIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.REWARD

    override fun getIntent(context: Context): Intent = Intent(context, RewardActivity::class.java)
}
