/*
 * Hosts video playback in a FrameLayout: initialize builds a surface holder with a checked aspect
 * ratio, adds its view, and hands the same holder to a new renderer API. The isInitialized flag
 * makes release, setVisibility and setTargetSize do nothing before initialize. prepare has no such
 * check, so it must run after initialize, because surfaceHolder is lateinit.
 */
package com.naver.gfpsdk.video.internal.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.video.internal.vast.VastRequest

@Keep
class DefaultVideoRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoRenderer(context, attrs, defStyleAttr) {
    lateinit var surfaceHolder: DefaultVideoSurfaceHolder

    @VisibleForTesting
    internal var isInitialized: Boolean = false

    override fun initialize(aspectRatio: Float, request: VastRequest) {
        // 유효하지 않은 비율이면 16:9를 사용합니다.
        val surfaceAspectRatio = if (aspectRatio.isNaN() || aspectRatio <= 0) {
            16 / 9f
        } else {
            aspectRatio
        }
        surfaceHolder = DefaultVideoSurfaceHolder(context, surfaceAspectRatio)
        surfaceView = surfaceHolder.view
        // Index 0 puts the surface under any children already added, so they draw above the video.
        addView(
            surfaceView,
            0,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )
        // apply gives the API the same holder instance that this view keeps.
        videoRendererApi = DefaultVideoRendererApi.newInstance(context, request,).apply {
            surfaceHolder = this@DefaultVideoRenderer.surfaceHolder
        }
        isInitialized = true
    }

    fun prepare() {
        // The cast expects videoRendererApi to still hold the DefaultVideoRendererApi that
        // initialize created.
        surfaceHolder.prepare()
        (videoRendererApi as DefaultVideoRendererApi).surfaceHolder = surfaceHolder
    }

    override fun release() {
        if (isInitialized) {
            // The surface is released before the parent's release.
            surfaceHolder.surface?.release()
            super.release()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (isInitialized) {
            surfaceView.visibility = visibility
        }
    }

    fun setTargetSize(
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Int = 0,
        translateY: Int = 0,
    ) {
        if (isInitialized) {
            // translateX and translateY become the maximum center-crop offsets.
            surfaceHolder.setTargetSize(
                targetWidth = targetWidth,
                targetHeight = targetHeight,
                centerCropTranslationXMax = translateX,
                centerCropTranslationYMax = translateY,
            )
        }
    }
}
