/*
 * Registered through AutoService as an IntentProvider under the DAILY_FREE name, so code that
 * looks providers up by that name can open the participation list screen.
 */
package com.naver.series.feature.dailyfree

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class DailyFreeParticipationIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.DAILY_FREE

    override fun getIntent(context: Context): Intent {
        return Intent(context, DailyFreeParticipationListActivity::class.java)
    }
}
