/*
 * Registers, through AutoService, an IntentProvider keyed as LEGEND, whose getIntent returns an
 * explicit Intent that opens LegendActivity from the given context.
 */
package com.naver.series.feature.legend

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class LegendIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.LEGEND

    override fun getIntent(context: Context): Intent {
        return Intent(context, LegendActivity::class.java)
    }
}
