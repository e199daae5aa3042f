/*
 * Contract for an EPUB viewer that supplies its Android view, reports and moves its position as a
 * bookmark string, pages forward and back, and can be registered as a lifecycle observer.
 */
package com.naver.series.novel.render.common

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.naver.series.novel.EpubSettings

interface EpubViewerRenderable : LifecycleObserver {
    val view: View
    val bookmarkUri: String

    fun initialize()
    fun moveBookmark(bookmark: String)
    fun moveNext()
    fun movePrev()
    fun reflow()
    fun release()
    fun onConfigurationChanged(currentBookmark: String?)

    var settings: EpubSettings
    var endView: TocRenderable?
}
