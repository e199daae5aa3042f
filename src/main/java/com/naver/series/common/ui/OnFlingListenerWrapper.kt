package com.naver.series.common.ui

import androidx.recyclerview.widget.RecyclerView.OnFlingListener

class OnFlingListenerWrapper : OnFlingListener() {
    /**
     * While this is unset, flings skip it.
     */
    private lateinit var onFlingCallback: (velocityX: Int, velocityY: Int) -> Unit

    private var delegate: OnFlingListener? = null

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (::onFlingCallback.isInitialized) onFlingCallback.invoke(velocityX, velocityY)
        // The callback runs when set. The fling counts as handled only if a delegate exists and
        // handles it.
        return delegate?.onFling(velocityX, velocityY) ?: false
    }
}
