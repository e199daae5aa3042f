/*
 * Hosts ad UI element views and tracks which of their descendants need playback updates or report
 * events, as views are added or removed. Each update call goes first to the tracked Updatable
 * views and then to the subclass's internalUpdate, but only while this group is attached to a
 * window. Click and impression events from nested views climb through parentElementViewGroup links
 * until a group with no parent hands them to eventCallback. initialize stores the root VastResult,
 * which subclasses keep only by calling super.
 */
package com.naver.gfpsdk.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.video.internal.player.VideoProgressUpdate
import com.naver.gfpsdk.video.internal.vast.VastResult
import kotlin.jvm.JvmOverloads

@Keep
abstract class UiElementViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), UiElementView<VastResult> {

    @VisibleForTesting
    internal val updatableViews = mutableSetOf<Updatable>()

    protected var currState: VideoAdManager.State = VideoAdManager.State.IDLE

    var rootEventProvider: VastResult? = null
    override var parentElementViewGroup: UiElementViewGroup? = null
    private val eventDispatchableViews = mutableSetOf<EventDispatchable>()

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The scan runs after super.addView. Any EventDispatchable found is wired to this group as
        // its parent, and the search stops below it.
        findUpdatableOrEventDispatchableView(child,
            updatableBlock = {
                updatableViews.add(it)
            }, eventDispatchableBlock = {
                it.parentElementViewGroup = this@UiElementViewGroup
                eventDispatchableViews.add(it)
            })

    }

    override fun removeAllViews() {
        super.removeAllViews()
        updatableViews.clear()
        // Clearing each parent link keeps removed children from forwarding events into this group.
        eventDispatchableViews.forEach {
            it.parentElementViewGroup = null
        }
        eventDispatchableViews.clear()
    }


    override fun removeView(view: View?) {
        super.removeView(view)
        findUpdatableOrEventDispatchableView(view,
            updatableBlock = {
                updatableViews.remove(it)
            }, eventDispatchableBlock = {
                it.parentElementViewGroup = null
                eventDispatchableViews.remove(it)
            })
    }

    @CallSuper
    override fun initialize(eventProvider: VastResult) {
        this.rootEventProvider = eventProvider
    }

    abstract fun initToReuse()

    override fun update(state: VideoAdManager.State, adProgress: VideoProgressUpdate) {
        if (isAttachedToWindow) {
            updatableViews.forEach {
                it.update(state, adProgress)
            }

            internalUpdate(state, adProgress)
        }
    }

    override fun dispatchClickEvent(eventProvider: EventProvider) {
        // Each call moves an event up one level. Only the top group, which has no parent, reaches
        // eventCallback, and a null callback drops the event.
        if (parentElementViewGroup != null) {
            parentElementViewGroup?.dispatchClickEvent(eventProvider)
        } else {
            eventCallback?.onClickEvent(eventProvider)
        }
    }

    override fun dispatchImpressionEvent(eventProvider: ImpressionEventProvider) {
        if (parentElementViewGroup != null) {
            parentElementViewGroup?.dispatchImpressionEvent(eventProvider)
        } else {
            eventCallback?.onImpressionEvent(eventProvider)
        }
    }

    abstract fun internalUpdate(state: VideoAdManager.State, adProgress: VideoProgressUpdate)

    @VisibleForTesting
    internal fun findUpdatableOrEventDispatchableView(
        view: View?,
        updatableBlock: (Updatable) -> Unit,
        eventDispatchableBlock: (EventDispatchable) -> Unit,
    ) {
        if (view is Updatable) {
            updatableBlock(view)
        }
        // The search does not go inside an EventDispatchable view, leaving its descendants to that
        // view. A ViewGroup that is only Updatable is still searched, so its children can be
        // collected too.
        if (view is EventDispatchable) {
            eventDispatchableBlock(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findUpdatableOrEventDispatchableView(view.getChildAt(i), updatableBlock, eventDispatchableBlock)
            }
        }
    }

    var eventCallback: EventCallback? = null

    interface EventCallback {
        fun onImpressionEvent(eventProvider: ImpressionEventProvider)
        fun onClickEvent(eventProvider: EventProvider)
    }

    @Keep
    interface Factory {
        fun create(context: Context): UiElementViewGroup
    }
}
