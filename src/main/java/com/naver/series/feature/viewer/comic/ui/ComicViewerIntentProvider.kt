/*
 * Annotated with AutoService so a ServiceLoader lookup can find this IntentProvider, which answers
 * the COMIC_VIEWER name with an explicit Intent that opens ComicViewerActivity from the given
 * context.
 */
package com.naver.series.feature.viewer.comic.ui

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.feature.viewer.comic.ui.viewer.ComicViewerActivity
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class ComicViewerIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.COMIC_VIEWER

    override fun getIntent(context: Context): Intent {
        return Intent(context, ComicViewerActivity::class.java)
    }
}
