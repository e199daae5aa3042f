package com.naver.series.feature.main

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * Registered through AutoService and found by the MAIN name (the entrance, scheme proxy, settings
 * and notifications go there).
 */
@AutoService(IntentProvider::class)
class MainIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.MAIN

    override fun getIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
