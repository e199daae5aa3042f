/*
 * Supplies the explicit intent that opens MemoEditorActivity. AutoService registers the class as
 * an IntentProvider, so a ServiceLoader lookup can find it under MEMO_EDITOR.
 */
package com.naver.series.feature.viewer.novel.activity.provider

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.feature.viewer.novel.activity.MemoEditorActivity
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MemoEditorIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.MEMO_EDITOR

    /**
     * A new intent is built on every call, so callers can add extras without touching shared
     * state.
     */
    override fun getIntent(context: Context): Intent {
        return Intent(context, MemoEditorActivity::class.java)
    }
}
