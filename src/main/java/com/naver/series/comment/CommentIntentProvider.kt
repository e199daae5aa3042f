/*
 * Registers, through AutoService, an IntentProvider under the COMMENT name whose getIntent builds
 * an explicit Intent that opens CommentActivity.
 */
package com.naver.series.comment

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CommentIntentProvider : IntentProvider {

    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.COMMENT

    override fun getIntent(context: Context): Intent {
        return Intent(context, CommentActivity::class.java)
    }
}
