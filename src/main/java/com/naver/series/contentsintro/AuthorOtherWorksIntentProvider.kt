/*
 * Registered through AutoService as the IntentProvider for AUTHOR_OTHER_WORKS. It opens
 * ContentsIntroductionActivity with "tabIndex" 1, which the activity uses to preselect the second
 * pager tab.
 */
package com.naver.series.contentsintro

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class AuthorOtherWorksIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.AUTHOR_OTHER_WORKS
    override fun getIntent(context: Context): Intent = Intent(context, ContentsIntroductionActivity::class.java)
        .putExtra("tabIndex", 1)
}
