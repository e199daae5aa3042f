/*
 * @AutoService registers this IntentProvider for ServiceLoader lookup. It answers the
 * DEVELOPER_MENU name with an explicit Intent that opens DeveloperMenuActivity.
 */
package com.naver.series.my.setting.developer

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class DeveloperMenuIntentProvider : IntentProvider {

    override val uniqueName = IntentProvider.UniqueName.DEVELOPER_MENU

    override fun getIntent(context: Context): Intent {
        return Intent(context, DeveloperMenuActivity::class.java)
    }
}
