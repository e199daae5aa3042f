/*
 * A LinearLayoutManager that reports which child views are visible on screen after each layout
 * pass and whenever scrolling comes to rest. This lets a coroutine suspend until a matching item
 * appears. The RecyclerView is captured when the layout manager attaches, and visibleChildViews
 * filters its current children with isVisibleOnScreen on every access. awaitVisibleOnScreen
 * installs a one-shot listener that resumes with the first match and then clears itself. Only one
 * listener is held, so a new call replaces the previous one.
 */
package com.naver.series.common.widget

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.isVisibleOnScreen
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ChildViewVisibleOnScreenLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var recyclerView: RecyclerView? = null
    private var visibleListener: VisibleOnScreenListener? = null

    /**
     * Recomputed on each read; it is empty while no RecyclerView has been attached.
     */
    private val visibleChildViews: List<View>
        get() = recyclerView?.run {
            children.filter { it.isVisibleOnScreen() }.toList()
        }.orEmpty()

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // An empty visible list is never passed to the listener.
        visibleChildViews.run {
            if (isNotEmpty()) {
                visibleListener?.onChildViewsVisible(this)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // Only the idle state triggers a check, so nothing is reported while dragging or settling.
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                visibleChildViews.run {
                    if (isNotEmpty()) {
                        visibleListener?.onChildViewsVisible(this)
                    }
                }
            }
        }
    }

    // Suspends until a child view matching [predicate] is visible on screen and returns it.
    suspend fun awaitVisibleOnScreen(predicate: (View) -> Boolean): View =
        suspendCancellableCoroutine { continuation ->
            visibleListener = object : VisibleOnScreenListener {
                // Matching happens only at the next layout completion or scroll idle, so views
                // already visible when the wait starts are not found until one of those occurs.
                override fun onChildViewsVisible(childViewList: List<View>) {
                    childViewList.forEach {
                        if (predicate(it)) {
                            // Clearing the listener before resuming makes it fire once, so later
                            // layouts cannot resume the same continuation a second time.
                            visibleListener = null
                            continuation.resume(it)
                            return
                        }
                    }
                }
            }
            // Cancelling the waiting coroutine drops the listener so no further callbacks reach
            // the dead continuation.
            continuation.invokeOnCancellation {
                visibleListener = null
            }
        }

    fun interface VisibleOnScreenListener {
        fun onChildViewsVisible(childViewList: List<View>)
    }
}
