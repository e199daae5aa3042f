package com.naver.series.common.ui

import androidx.recyclerview.widget.RecyclerView.OnFlingListener

class OnFlingListenerWrapper : OnFlingListener() {
    /**
     * This must be set before the first fling, or reading it throws.
     */
    private lateinit var onFlingCallback: (velocityX: Int, velocityY: Int) -> Unit

    private var delegate: OnFlingListener? = null

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        onFlingCallback.invoke(velocityX, velocityY)
        // The callback always runs. The fling counts as handled only if a delegate exists and
        // handles it.
        return delegate?.onFling(velocityX, velocityY) ?: false
    }
}
