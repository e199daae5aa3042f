/*
 * Registered as an IntentProvider service through AutoService, it answers the
 * REWARD_COOKIE_HISTORY name with an explicit Intent that opens RewardPieceHistoryActivity from
 * the given context.
 */
package com.naver.series.reward

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider
import com.naver.series.reward.ui.RewardPieceHistoryActivity

@AutoService(IntentProvider::class)
class RewardCookieHistoryIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.REWARD_COOKIE_HISTORY

    override fun getIntent(context: Context): Intent = Intent(context, RewardPieceHistoryActivity::class.java)
}
