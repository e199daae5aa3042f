/*
 * Watches a template ad view for user interest while it is attached to a window and forwards each
 * change to the view's onUserShowInterestChanged. Construction registers the attach listener,
 * attaching creates the visibility observer, detaching releases it, and release stops both.
 */
package com.naver.gfpsdk.mediation

import com.naver.ads.visibility.ViewObserver.Companion.addInterestObserver
import android.view.View
import com.naver.ads.visibility.ViewObserver
import java.lang.ref.WeakReference

internal class NativeTemplateInterestObserver(
    templateAdView: View,
    private val nativeAssetProvider: NativeAssetProvider,
    private val renderingOptions: NativeTemplateAdView.RenderingOptions
) : View.OnAttachStateChangeListener {

    private var viewObserver: ViewObserver? = null
    /**
     * The view is held weakly so the observer does not keep it alive. Interest callbacks are
     * dropped once the view is gone or when it is not a NativeTemplateAdView.
     */
    private val weakTemplateAdView = WeakReference(templateAdView)

    init {
        templateAdView.addOnAttachStateChangeListener(this)
        // The attach listener fires only on later attaches, so an already attached view is started
        // here.
        if (templateAdView.isAttachedToWindow) {
            onViewAttachedToWindow(templateAdView)
        }
    }

    private fun disconnectObserver() {
        viewObserver?.run {
            release()
        }
        viewObserver = null
    }

    override fun onViewAttachedToWindow(v: View) {
        // Prevents a second observer when an attach is reported twice without a detach.
        if (viewObserver != null) {
            return
        }

        viewObserver = v.addInterestObserver(
            VISIBILITY_RATIO,
            VISIBILITY_TIME_MILLIS
        ) { _, state ->
            (weakTemplateAdView.get() as? NativeTemplateAdView)?.onUserShowInterestChanged(
                state.isIntersecting,
                nativeAssetProvider, renderingOptions
            )
        }.apply {
            observe()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        disconnectObserver()
    }

    fun release() {
        weakTemplateAdView.get()?.removeOnAttachStateChangeListener(this)
        disconnectObserver()
    }

    companion object {
        private const val VISIBILITY_TIME_MILLIS = 1000L
        private const val VISIBILITY_RATIO = 0.5
    }
}
