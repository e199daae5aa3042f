/*
 * Builds the intent that opens NovelViewerActivity. AutoService registers it as an IntentProvider,
 * where it can be found under NOVEL_VIEWER.
 */
package com.naver.series.feature.viewer.novel.activity.provider

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class NovelViewerIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.NOVEL_VIEWER

    override fun getIntent(context: Context): Intent {
        return Intent(context, NovelViewerActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses a viewer already in the task and finishes
            // the activities above it, so a second viewer is not stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
