/*
 * Turns a pinch into separate zoom-in and zoom-out steps. The begin and end callbacks bracket the
 * gesture, and a step fires each time the scale factor has moved more than 5% from the value
 * stored at the start or at the last step.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener

/**
 * 스케일 변경 이벤트를 수신하기 위한 리스너
 */
class EPubReaderOnScaleGestureListener(
    onScaleBegin: () -> Unit,
    onScaleEnd: () -> Unit,
    onScaleUp: () -> Unit,
    onScaleDown: () -> Unit,
) : SimpleOnScaleGestureListener() {

    private val scaleBeginAction = onScaleBegin
    private val scaleEndAction = onScaleEnd
    private val scaleUpAction = onScaleUp
    private val scaleDownAction = onScaleDown

    /**
     * 스케일 변화 임계값(5%)
     */
    private val scaleThreshold = 0.05

    private var lastScaleFactor = 1f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleBeginAction()
        lastScaleFactor = detector.scaleFactor
        return super.onScaleBegin(detector)
    }

    /**
     * The base onScale returns false, so the detector keeps accumulating movement and scaleFactor
     * is measured from the gesture start. From a stored 1.0, a factor of 1.07 fires scaleUp and
     * stores 1.07, while 1.03 fires nothing and keeps 1.0.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor

        val changeOfScale = scaleFactor - lastScaleFactor

        when {
            // 확대
            changeOfScale > scaleThreshold -> {
                lastScaleFactor = scaleFactor
                scaleUpAction.invoke()
            }
            // 축소
            changeOfScale < -(scaleThreshold) -> {
                lastScaleFactor = scaleFactor
                scaleDownAction.invoke()
            }
        }

        return super.onScale(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaleEndAction()
        super.onScaleEnd(detector)
    }

    companion object
}
