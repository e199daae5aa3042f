/*
 * Gives the end-of-volume popup its own lifecycle, driven both by the host activity it observes
 * and by viewer callbacks. It follows the activity's create and destroy, and in between moves
 * between started and stopped. Reaching the last page starts it, while other pages, consuming the
 * popup or loading new contents stop it.
 */
package com.naver.series.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

class EndViewPopupLifecycleOwner : LifecycleOwner, LifecycleObserver {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private var popupConsumed = false

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewerActivityCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    fun onPopupConsumed() {
        popupConsumed = true
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onLoadContents() {
        popupConsumed = false
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onPageChanged(lastPage: Boolean) {
        // Once the popup is consumed, page changes leave the state alone until onLoadContents
        // clears the flag.
        if (!popupConsumed) {
            if (lastPage) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            } else {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
