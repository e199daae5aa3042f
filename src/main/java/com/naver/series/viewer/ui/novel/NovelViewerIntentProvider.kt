/*
 * Supplies, through an AutoService registration of IntentProvider, the launch intent for
 * NovelViewerActivity under the NOVEL_VIEWER unique name.
 */
package com.naver.series.viewer.ui.novel

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class NovelViewerIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.NOVEL_VIEWER

    /**
     * SINGLE_TOP together with CLEAR_TOP reuses a viewer already in the task and removes
     * activities above it, instead of stacking a new copy.
     */
    override fun getIntent(context: Context): Intent = Intent(context, NovelViewerActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
