/*
 * Registers through AutoService the ENTRANCE entry, whose plain intent carries no noHistory extra,
 * so EntranceActivity treats it as true.
 */
package com.naver.series.home

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class EntranceIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.ENTRANCE

    override fun getIntent(context: Context): Intent {
        return Intent(context, EntranceActivity::class.java)
    }
}
