/*
 * Once the view next lays out, it detaches itself and posts a move to the given position on the
 * viewer, so the jump happens after the new layout is complete and only once.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.view.View
import com.naver.webtoon.toonviewer.ToonViewer

class OptimalWidthPaddingLayoutListener(
    private val viewer: ToonViewer,
    private val activity: ComicViewerActivity,
    private val position: Int
): View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view?.removeOnLayoutChangeListener(this)
        viewer.post {
            activity.toonViewerDecorator.moveToItem(position = position)
        }
    }
}
