/*
 * Runs a lifecycle that is created and destroyed with the observed activity and reaches STARTED
 * only while the last page shows and the popup is unconsumed, so its observers are active just
 * then.
 */
package com.naver.series.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

class LastPagePopupLifecycleOwner : LifecycleObserver, LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    /**
     * Set by onPopupConsumed and cleared by onLoadContents; while true, onPageChanged leaves the
     * state alone.
     */
    private var popupConsumed = false

    override val lifecycle: Lifecycle
        get() = registry

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewerActivityCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        registry.currentState = Lifecycle.State.DESTROYED
    }

    fun onLoadContents() {
        popupConsumed = false
        // ON_STOP drops STARTED back to CREATED, so new contents wait for their own last page.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onPageChanged(lastPage: Boolean) {
        // Once the popup has been consumed, page changes no longer start or stop it
        if (!popupConsumed) {
            val event = if (lastPage) {
                Lifecycle.Event.ON_START
            } else {
                Lifecycle.Event.ON_STOP
            }
            registry.handleLifecycleEvent(event)
        }
    }

    fun onPopupConsumed() {
        popupConsumed = true
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
