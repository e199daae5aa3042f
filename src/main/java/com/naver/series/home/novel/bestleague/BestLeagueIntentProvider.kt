/*
 * Registers, through AutoService, an IntentProvider under the BEST_LEAGUE unique name whose intent
 * opens BestLeagueRankingActivity from the given context.
 */
package com.naver.series.home.novel.bestleague

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class BestLeagueIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.BEST_LEAGUE

    override fun getIntent(context: Context): Intent {
        return Intent(context, BestLeagueRankingActivity::class.java)
    }
}
