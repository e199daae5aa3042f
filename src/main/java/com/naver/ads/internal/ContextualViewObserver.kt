/*
 * All state is driven through a main-thread handler. observe registers a pre-draw listener on the
 * view's tree observer and a background callback. schedule keeps at most one check pending, and
 * check builds one entry and passes it to each context. release undoes the registrations and drops
 * any pending check; it runs on a target change and when the last context is gone. After that,
 * addContext schedules nothing until observe is called again.
 */
package com.naver.ads.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.naver.ads.visibility.BackgroundDetector
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.createEntry
import com.naver.ads.visibility.ViewObserverContext
import com.naver.ads.visibility.ViewObserverEntry
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Checks its contexts against the target view while it is observed: on every pre-draw of the
 * view tree, at most once per [INTERVAL_MILLIS]. The entry comes from [currentObserverEntry], or
 * from the view's visibility when that gives none. Contexts that are invalidated are dropped; when
 * none is left, observation stops. Going to the background resets the contexts.
 */
internal class ContextualViewObserver<T : ViewObserverEntry>(
    targetView: View,
    private val currentObserverEntry: (View, Boolean) -> T?,
) : ViewObserver() {

    /**
     * Weak, so observing does not keep the view alive; once it is collected, observe and check
     * return without work.
     */
    private var targetViewRef = WeakReference(targetView)
    /**
     * Copy-on-write, so check can remove invalidated contexts while iterating the same list.
     */
    private val contexts = CopyOnWriteArrayList<ViewObserverContext<ViewObserverEntry>>()
    private val handler = Handler(Looper.getMainLooper())
    private var observing = false
    /**
     * True while a check is posted; further schedule calls, even with delay 0, are ignored until
     * it runs. For example, pre-draws at 0, 16 and 32 ms give one check at 100 ms; a pre-draw at
     * 116 ms then posts the next for 216 ms.
     */
    private var scheduled = false
    private var ignoreBackgroundState = false
    private var viewTreeObserver: ViewTreeObserver? = null

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        schedule(INTERVAL_MILLIS)
        // Returning true lets the draw go ahead.
        true
    }

    private val checkRunnable = Runnable {
        scheduled = false
        check()
    }

    private val backgroundCallback = object : BackgroundDetector.BackgroundStateChangeCallback {
        override fun onBackgroundStateChanged(isBackground: Boolean) {
            if (isBackground && !ignoreBackgroundState) contexts.forEach { it.reset(true) }
            schedule(0L)
        }
    }

    fun addContext(context: ViewObserverContext<ViewObserverEntry>) {
        contexts.add(context)
        if (observing) schedule(0L)
    }

    override fun onTargetViewChanged(changedTargetView: View, ignoreBackgroundState: Boolean) {
        // Done first so the listener leaves the old view's tree observer before the new view is
        // observed.
        release()
        targetViewRef = WeakReference(changedTargetView)
        contexts.forEach { it.reset(false) }
        observe(ignoreBackgroundState)
    }

    override fun observe(ignoreBackgroundState: Boolean) {
        val view = targetViewRef.get() ?: return
        this.ignoreBackgroundState = ignoreBackgroundState
        if (!observing) {
            observing = true
            viewTreeObserver = view.viewTreeObserver.also { it.addOnPreDrawListener(preDrawListener) }
            BackgroundDetector.addCallback(backgroundCallback)
        }
        schedule(0L)
    }

    override fun refresh() {
        contexts.forEach { it.reset(false) }
        if (observing) schedule(0L)
    }

    override fun release() {
        observing = false
        handler.removeCallbacks(checkRunnable)
        scheduled = false
        // Calling a ViewTreeObserver that is no longer alive throws, so the listener is removed
        // only while it is alive.
        viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        viewTreeObserver = null
        BackgroundDetector.removeCallback(backgroundCallback)
    }

    private fun schedule(delayMillis: Long) {
        if (!observing || scheduled) return
        scheduled = true
        handler.postDelayed(checkRunnable, delayMillis)
    }

    private fun check() {
        val view = targetViewRef.get()
        if (!observing || view == null) return
        val entry: ViewObserverEntry =
            currentObserverEntry(view, ignoreBackgroundState) ?: view.createEntry(ignoreBackgroundState)
        contexts.forEach { context ->
            if (context.isInvalidated()) contexts.remove(context) else context.check(entry)
        }
        if (contexts.isEmpty()) release()
    }

    private companion object {
        const val INTERVAL_MILLIS = 100L
    }
}
