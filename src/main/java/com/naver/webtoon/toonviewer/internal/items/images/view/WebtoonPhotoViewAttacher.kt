/*
 * Adds edge handling to PhotoViewAttacher's touch processing. On ACTION_DOWN the stopper records
 * whether the image is near an edge. After each ACTION_MOVE has passed through the base attacher,
 * the stopper may run its callback, which asks the parent not to intercept touch events.
 */
package com.naver.webtoon.toonviewer.internal.items.images.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.naver.webtoon.toonviewer.internal.scroll.EdgeScrollStopper
import com.naver.webtoon.toonviewer.internal.scroll.ImageViewStopperTarget

/**
 * [PhotoViewAttacher]의 터치 처리에 [EdgeScrollStopper]를 더해, 필요할 때 부모가 터치 이벤트를 가로채지 않도록 요청함.
 */
internal class WebtoonPhotoViewAttacher(imageView: ImageView): PhotoViewAttacher(imageView) {
    private val edgeScrollStopper = EdgeScrollStopper(
        ViewConfiguration.get(imageView.context), ImageViewStopperTarget(imageView)
    ) {
        imageView.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            edgeScrollStopper.updateNearEdge()
        }

        // The stopper runs after super, so its request comes after whatever the base handling did
        // on this move.
        return super.onTouch(v,ev).also {
            if(ev?.action == MotionEvent.ACTION_MOVE) {
                edgeScrollStopper.stopIfNotNearEdge()
            }
        }
    }
}
