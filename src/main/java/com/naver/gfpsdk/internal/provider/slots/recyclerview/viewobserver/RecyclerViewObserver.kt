/*
 * Samples the attached children of a RecyclerView on the main thread and feeds each snapshot to
 * the registered observer contexts, which decide whether to call their callbacks. Pre-draw events
 * from the root view tree observer post a dispatch delayed by 100 ms, and the scheduled flag
 * merges a burst of events into one pending post. Each dispatch builds a
 * RecyclerViewObserverEntry, runs every kept context against it, drops fired single-shot contexts,
 * and then either reschedules or stops. One lock guards a State machine that keeps explicit stops
 * apart from pauses caused by the background callback, so only those pauses resume on their own.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview.viewobserver

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.util.f0_2
import java.lang.ref.WeakReference
import w9.c_2
import xa.a_2
import xa.b_2
import xa.d_2

internal class RecyclerViewObserver(targetView: RecyclerView) {

    enum class State {
        WAITING_FOR_OBSERVER_API, WAITING_FOR_FOREGROUND, RUNNING
    }

    companion object {
        private const val INTERVAL_TIME_MILLIS = 100L
        private val LOG_TAG = RecyclerViewObserver::class.java.simpleName
    }

    /**
     * Returns an empty entry with itemCount 0 when the RecyclerView has no layout manager, so
     * contexts see no items.
     */
    private fun getRecyclerViewObserverEntry(recyclerView: RecyclerView): RecyclerViewObserverEntry {
        return recyclerView.layoutManager?.run {
            val childCount = Z()
            // Child views keyed by their position in the layout manager
            val viewAtPosition = hashMapOf<Int, View?>()
            for (i in 0 until childCount) {
                val view = J(i)
                if (view != null) {
                    // If two views report the same position, only the last one read is kept.
                    val position = k0(view)
                    viewAtPosition[position] = view
                }
            }
            // Keys 0 through the highest attached position are read, so each list index is a position.
            // A slot with no view gets the placeholder entry. For example, 3 children at positions
            // 5, 6 and 7 yield five placeholders followed by their three entries.
            val viewList = (0..(viewAtPosition.keys.maxOrNull() ?: -1)).map(viewAtPosition::get)
            val itemObserverEntryList = viewList.map {
                // Attached views are mapped through b_2.a::i. Empty slots get a d_2 with null,
                // zero and false arguments, so list indices stay aligned with positions.
                it?.run(b_2.a::i) ?: d_2(null, 0.0, 0, false, false, false, false)
            }
            // itemCount equals the list size, so the find methods can index every slot.
            RecyclerViewObserverEntry(viewList.size, itemObserverEntryList)
        } ?: RecyclerViewObserverEntry(0, emptyList())
    }

    /**
     * True while a dispatch is posted and has not yet run, which prevents duplicate posts.
     */
    private var scheduled = false
    private val lock = Any()
    /**
     * Starts stopped. Dispatches and pre-draw events do work only in RUNNING.
     */
    private var state = State.WAITING_FOR_OBSERVER_API
    /**
     * Held weakly so the observer does not keep the view reachable. Once it is cleared, the next
     * dispatch detaches the tree observer.
     */
    private var weakTargetView = WeakReference(targetView)
    private var weakViewTreeObserver = WeakReference<ViewTreeObserver?>(null)
    private val observerContexts = arrayListOf<RecyclerViewObserverContext>()
    private var isInBackground = a_2.b()
    /**
     * Acts only on real changes. Going to background posts an immediate dispatch, unless one is
     * already pending, and that dispatch then stops into WAITING_FOR_FOREGROUND. Returning to
     * foreground resumes only from that state, so an explicit unobserve stays stopped.
     */
    private val backgroundStateChangeCallback = a_2.a_3 { isBackground ->
        synchronized(lock) {
            if (isInBackground != isBackground) {
                isInBackground = isBackground
                if (isBackground) {
                    scheduleViewObserver(false)
                } else if (state == State.WAITING_FOR_FOREGROUND) {
                    observe()
                }
            }
        }
    }
    /**
     * Bound to the main looper, so dispatches touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val observerDispatcher = Runnable {
        synchronized(lock) {
            // Cleared first so the reschedule below can post again.
            scheduled = false
            if (this.isObservable) {
                val targetView = weakTargetView.get()
                if (targetView != null) {

                    // Fired single-shot contexts are dropped before checking, so a context that
                    // fires in this pass is removed on the next one. The entry is rebuilt for each
                    // context.
                    removeUnnecessaryObserverContexts { viewObserverContext ->
                        viewObserverContext.check(getRecyclerViewObserverEntry(targetView))
                    }

                    // A background stop leaves a resumable state instead of rescheduling.
                    if (isInBackground) {
                        internalUnobserve(viaBackgroundStateChange = true)
                    } else if (observerContexts.isNotEmpty()) {
                        // With no contexts left the loop ends. Only a later pre-draw event or
                        // observe() posts again.
                        scheduleViewObserver(hasDelay = true)
                    }
                } else {
                    // The target view was collected, so the listener is detached while the state
                    // stays RUNNING.
                    unsetViewTreeObserver()
                }
            }
        }
    }
    private val onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        synchronized(lock) {
            if (this.isObservable) {
                scheduleViewObserver(hasDelay = true)
            }
        }
        // Returning true lets the draw proceed. The listener only schedules work.
        return@OnPreDrawListener true
    }
    private val isObservable: Boolean
        get() {
            return state == State.RUNNING
        }

    private fun internalUnobserve(viaBackgroundStateChange: Boolean) {
        synchronized(lock) {
            // Stops triggered by background become WAITING_FOR_FOREGROUND unless already fully
            // stopped, and explicit stops always go to WAITING_FOR_OBSERVER_API. For example,
            // RUNNING stopped by background becomes WAITING_FOR_FOREGROUND.
            state = if (viaBackgroundStateChange) {
                if (state != State.WAITING_FOR_OBSERVER_API) State.WAITING_FOR_FOREGROUND else State.WAITING_FOR_OBSERVER_API
            } else {
                State.WAITING_FOR_OBSERVER_API
            }
            scheduled = false
            // Resets the history of every kept context and prunes fired single-shot ones.
            removeUnnecessaryObserverContexts { viewObserverContext -> viewObserverContext.reset() }
            unsetViewTreeObserver()
            // Drops any pending dispatch so none runs after the stop.
            handler.removeCallbacks(observerDispatcher)
        }
    }

    private fun removeUnnecessaryObserverContexts(block: (RecyclerViewObserverContext) -> Unit = {}) {
        val iterator = observerContexts.iterator()
        while (iterator.hasNext()) {
            val viewObserverContext = iterator.next()
            // Contexts with allowMultiple are never removed here. The others leave once they have
            // fired.
            if (viewObserverContext.fired && !viewObserverContext.allowMultiple) {
                iterator.remove()
            } else {
                block(viewObserverContext)
            }
        }
    }

    /**
     * hasDelay false posts at once and true waits 100 ms. Calls made while a post is pending are
     * ignored, even if they ask for no delay.
     */
    private fun scheduleViewObserver(hasDelay: Boolean) {
        synchronized(lock) {
            if (!scheduled) {
                scheduled = true
                handler.postDelayed(observerDispatcher, if (hasDelay) INTERVAL_TIME_MILLIS else 0)
            }
        }
    }

    private fun setViewTreeObserver() {
        weakTargetView.get()?.run {
            val viewTreeObserver = weakViewTreeObserver.get()
            // An alive stored observer is reused. Otherwise the listener is added to rootView's
            // observer, but only if that observer is alive.
            if (viewTreeObserver == null || !viewTreeObserver.isAlive) {
                val rootView = f0_2.e(this)
                if (rootView != null) {
                    rootView.viewTreeObserver
                        .run {
                            if (isAlive) this else null
                        }.let {
                            if (it != null) {
                                weakViewTreeObserver = WeakReference(it)
                                it.addOnPreDrawListener(onPreDrawListener)
                                // Returns early on success so the failure log below is skipped.
                                return
                            }
                            c_2.i(LOG_TAG, "ViewObserver was unable to track views because the root view tree observer was not alive.")
                        }
                } else {
                    c_2.i(LOG_TAG, "Cannot set view tree observer due to no available root view.")
                }
            }
        } ?: c_2.i(LOG_TAG, "Cannot set view tree observer because target view is null.")
    }

    private fun unsetViewTreeObserver() {
        val viewTreeObserver = weakViewTreeObserver.get()
        // The platform throws when a dead ViewTreeObserver is modified, so the listener is removed
        // only while the observer is alive.
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        }
        weakViewTreeObserver.clear()
    }

    internal fun addObserverContext(observerContext: RecyclerViewObserverContext) {
        synchronized(lock) {
            observerContexts.add(observerContext)
        }
    }

    internal fun disconnect() {
        synchronized(lock) {
            // Stops first, so the pending dispatch and the listener are removed before the
            // references are cleared.
            unobserve()
            weakTargetView.clear()
            weakViewTreeObserver.clear()
            observerContexts.clear()
            a_2.c(backgroundStateChangeCallback)
        }
    }

    internal fun observe() {
        synchronized(lock) {
            // Does nothing while RUNNING.
            if (!this.isObservable) {
                state = State.RUNNING
                scheduled = false
                a_2.c(backgroundStateChangeCallback)
                a_2.a(backgroundStateChangeCallback)
                // Without contexts the state is RUNNING, but no listener is attached and nothing
                // is posted.
                if (observerContexts.isNotEmpty()) {
                    setViewTreeObserver()
                    scheduleViewObserver(false)
                }
            }
        }
    }

    internal fun unobserve() {
        internalUnobserve(false)
    }

    internal fun observe(changedTargetView: RecyclerView) {
        synchronized(lock) {
            // A different view clears the stored tree observer, so the next attach looks up the
            // new view's root.
            if (weakTargetView.get() != changedTargetView) {
                weakTargetView = WeakReference(changedTargetView)
                weakViewTreeObserver.clear()
            }
            observe()
        }
    }
}
