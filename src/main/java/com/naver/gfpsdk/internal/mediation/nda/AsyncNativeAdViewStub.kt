/*
 * A FrameLayout that holds at most one inflated GfpNativeAdView child. The child is inflated off
 * the main thread by AsyncLayoutInflater, or synchronously when an ancestor's class name contains
 * AndroidComposeView. inflate starts the work, and onInflateFinished marks the stub inflated, adds
 * the view and notifies the listeners queued by addOnInflateListener. A listener added after
 * inflation runs at once. Both public methods check that they run on the UI thread.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdView

class AsyncNativeAdViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AsyncLayoutInflater.OnInflateFinishedListener {
    private val asyncLayoutInflater = AsyncLayoutInflater(context)
    private val onInflateListeners = mutableListOf<OnInflateListener>()
    /**
     * Set only in onInflateFinished and never reset; it decides whether a new listener is queued
     * or called immediately.
     */
    private var inflated = false

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Null while there is no child or when the inflated layout is not a GfpNativeAdView, so
     * listeners must handle null.
     */
    private val inflatedView: GfpNativeAdView?
        get() = getChildAt(0) as? GfpNativeAdView

    /**
     * Walks up the parent chain and matches by class name, so no Compose type needs to be on the
     * classpath.
     */
    private fun isInComposeEnvironment(parentViewGroup: ViewParent?): Boolean {
        var currentParentViewGroup: ViewParent? = parentViewGroup
        while (currentParentViewGroup != null) {
            if (currentParentViewGroup.javaClass.name.contains("AndroidComposeView")) {
                return true
            }
            currentParentViewGroup = currentParentViewGroup.parent
        }
        return false
    }

    @UiThread
    fun addOnInflateListener(listener: OnInflateListener) {
        Validate.checkUiThread()
        if (inflated) {
            listener.onInflate(inflatedView)
        } else {
            onInflateListeners.add(listener)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Enforces the single child: a second inflation that reaches addView fails this check.
        Validate.checkState(childCount == 0, "AsyncNativeAdViewStub can have only one child added.")

        super.addView(child, index, params)
    }

    @UiThread
    fun inflate(viewParent: ViewGroup?, @LayoutRes layoutResId: Int) {
        Validate.checkUiThread()
        // Inside a Compose hierarchy the layout is inflated synchronously.
        if (isInComposeEnvironment(viewParent)) {
            // Inflates without attaching, so both paths add the view the same way in
            // onInflateFinished.
            val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
            onInflateFinished(view, layoutResId, this)
        } else {
            asyncLayoutInflater.inflate(layoutResId, this, this)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        // Set before the listeners run, so a listener added from inside a callback is invoked at
        // once instead of queued.
        inflated = true
        (view as? GfpNativeAdView)?.debuggerDetectorEnabled = false
        addView(view)
        onInflateListeners.forEach { listener ->
            listener.onInflate(inflatedView)
        }
        // Clearing the list makes each queued listener run only once.
        onInflateListeners.clear()
    }

    fun interface OnInflateListener {
        fun onInflate(view: GfpNativeAdView?)
    }
}
