/*
 * Watches an EventDispatcher from every activity that is a LifecycleOwner, by returning
 * Application.ActivityLifecycleCallbacks whose onActivityCreated starts a collector that runs only
 * while that activity is STARTED. One callback set polls loadEventInfo at a fixed interval and
 * routes results to onEvent or onError, calling emitRefresh when a purple event appears. The other
 * collects refreshEvents and answers each emission with a dialog that ends the process. All other
 * lifecycle hooks are empty.
 */
package com.naver.webtoon.event.ktx

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.webtoon.event.EventDispatcher
import com.naver.webtoon.event.EventInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Runs until its collector is cancelled: emit, then sleep interval ms. distinctUntilChanged drops
 * a value equal to the one just before it, so two equal polls in a row reach the collector once.
 */
private fun EventDispatcher.repeatPoolEventFlow(interval: Long): Flow<EventInfo> = flow {
    while (true) {
        emit(loadEventInfo())
        delay(interval)
    }
}.distinctUntilChanged()

/**
 * repeatOnLifecycle cancels the block when the owner stops and restarts it on the next start, so
 * polling pauses in the background. A restart begins a fresh distinct filter, so the first poll
 * after it is always delivered.
 */
private fun EventDispatcher.repeatPoolEventOnLifecycle(
    owner: LifecycleOwner,
    interval: Long,
    action: (EventInfo) -> Unit
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The label is needed because the receiver inside this block is the coroutine scope,
            // not the dispatcher.
            val dispatcher = this@repeatPoolEventOnLifecycle
            // combine waits for one value from each flow; after that, each ownerNoFlow emission
            // re-delivers the latest info, even when unchanged. The ownerNoFlow value itself is
            // discarded.
            dispatcher.ownerNoFlow
                .combine(dispatcher.repeatPoolEventFlow(interval)) { _, info -> info }
                .collectLatest { action(it) }
        }
    }
}

/**
 * A null message or confirm label falls back to the string resources.
 */
fun EventDispatcher.handlePopupLifecycleCallback(
    eventMessage: String? = null,
    eventConfirm: String? = null
): Application.ActivityLifecycleCallbacks {
    return object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Activities that are not LifecycleOwners get no collector.
            val owner = activity as? LifecycleOwner ?: return
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    refreshEvents.collectLatest {
                        // The handler does not suspend, so each emission shows its own dialog and
                        // starts its own timer.
                        handleBlueEventUser(activity, owner)
                    }
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        private fun handleBlueEventUser(context: Context, lifecycleOwner: LifecycleOwner) {
            // Confirming, dismissing, or waiting out the timer all lead to exitApp.
            AlertDialog.Builder(context)
                .setMessage(eventMessage ?: context.getString(R.string.default_message))
                .setPositiveButton(eventConfirm ?: context.getString(R.string.default_confirm)) { _, _ ->
                    exitApp()
                }.setOnDismissListener {
                    exitApp()
                }.show()

            // Exit even if the popup is never answered
            lifecycleOwner.lifecycleScope.launch {
                // This delay is launched in the activity's lifecycleScope, so it is cancelled if
                // the activity is destroyed within these 3 seconds.
                val waitPopupDismissTimer = 3_000L
                delay(waitPopupDismissTimer)
                exitApp()
            }
        }

        private fun exitApp(): Unit {
            // Must come first because exitProcess never returns.
            this@handlePopupLifecycleCallback.emitReset()
            exitProcess(0)
        }
    }
}

/**
 * A Result whose hasAnyEvent is false is ignored entirely.
 */
fun EventDispatcher.createEventLifecycleCallbacks(
    onEvent: (EventInfo) -> Unit,
    onError: (EventInfo) -> Unit,
    interval: Long
): Application.ActivityLifecycleCallbacks {
    return object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val owner = activity as? LifecycleOwner ?: return
            this@createEventLifecycleCallbacks.repeatPoolEventOnLifecycle(owner, interval) { eventInfo ->
                when (eventInfo) {
                    is EventInfo.Result -> {
                        if (eventInfo.hasAnyEvent) {
                            onEvent(eventInfo)
                            // emitRefresh runs only after onEvent, and only for results that have
                            // an event.
                            if (eventInfo.hasPurpleEvent) {
                                this@createEventLifecycleCallbacks.emitRefresh()
                            }
                        }
                    }

                    is EventInfo.Error -> {
                        // Every Error reaches onError, but the distinct filter suppresses an equal
                        // one right after it.
                        onError(eventInfo)
                    }
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
