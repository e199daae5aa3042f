package com.naver.ads.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

object ViewUtils {

    /**
     * Detaches the view from its parent, if it has one.
     */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Runs [action] once, before the view is next drawn.
     */
    @JvmStatic
    fun addOnPreDrawListener(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnPreDrawListener(this)
                action()
                return true
            }
        })
    }
}
