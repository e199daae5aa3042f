/*
 * Registered through AutoService as an IntentProvider, so a service lookup can find it by the
 * MY_COMMENT unique name and get an explicit intent for MyCommentActivity.
 */
package com.naver.series.feature.comment.my

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MyCommentIntentProvider : IntentProvider {

    override fun getIntent(context: Context): Intent {
        return Intent(context, MyCommentActivity::class.java)
    }

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.MY_COMMENT
}
