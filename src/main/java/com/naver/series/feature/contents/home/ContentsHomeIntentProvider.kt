/*
 * Gives the navigator an intent that opens ContentsHomeActivity, registered under the
 * CONTENTS_HOME unique name.
 */
package com.naver.series.feature.contents.home

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * AutoService lists this class as an IntentProvider service so that ServiceLoader can find it.
 */
@AutoService(IntentProvider::class)
class ContentsHomeIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.CONTENTS_HOME

    override fun getIntent(context: Context): Intent {
        return Intent(context, ContentsHomeActivity::class.java)
    }
}
