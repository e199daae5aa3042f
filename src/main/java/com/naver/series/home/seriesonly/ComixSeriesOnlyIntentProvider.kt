/*
 * Builds the intent that opens ComixSeriesOnlyActivity for the series-only bridge name.
 */
package com.naver.series.home.seriesonly

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * Registered through AutoService and found by the BRIDGE_COMIX_SERIES_ONLY name.
 */
@AutoService(IntentProvider::class)
class ComixSeriesOnlyIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.BRIDGE_COMIX_SERIES_ONLY

    /**
     * Returns a new explicit intent on each call, with no extras.
     */
    override fun getIntent(context: Context): Intent {
        return Intent(context, ComixSeriesOnlyActivity::class.java)
    }
}
