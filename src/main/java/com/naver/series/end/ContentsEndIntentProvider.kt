/*
 * Registered through AutoService as an IntentProvider under CONTENTS_END, this supplies an
 * explicit intent that opens EndActivity.
 */
package com.naver.series.end

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class ContentsEndIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.CONTENTS_END

    override fun getIntent(context: Context): Intent {
        return Intent(context, EndActivity::class.java)
    }
}
