/*
 * Nothing is recorded until crawl stores the hub and registers the lifecycle callbacks. From then
 * on, each callback adds a breadcrumb of type navigation and category ui.lifecycle, carrying the
 * activity's simple class name and a state word. close unregisters the callbacks and drops the
 * hub. Save-instance-state is ignored, and only start and stop are passed on to
 * ScreenStateTracker.
 */
package com.naver.ads.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import java.io.Closeable
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: records their lifecycle as breadcrumbs, keeps the resumed one and
 * feeds the foreground state to [ScreenStateTracker].
 */
internal class ApplicationCrawler(private val application: Application) : EventCrawler, Closeable {

    val context: Context get() = application

    private var hub: EventHub? = null
    /**
     * Weak, so a finished activity can still be garbage collected; getActivity then returns null.
     */
    private var currentActivity: WeakReference<Activity>? = null

    fun getActivity(): Activity? = currentActivity?.get()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = add(activity, "created")

        override fun onActivityStarted(activity: Activity) {
            ScreenStateTracker.onActivityStarted(activity)
            add(activity, "started")
        }

        override fun onActivityResumed(activity: Activity) {
            // Replaced on every resume, so it names the most recently resumed activity.
            currentActivity = WeakReference(activity)
            add(activity, "resumed")
        }

        override fun onActivityPaused(activity: Activity) = add(activity, "paused")

        override fun onActivityStopped(activity: Activity) {
            ScreenStateTracker.onActivityStopped(activity)
            add(activity, "stopped")
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            // Cleared only when it is the same instance; if another activity has resumed since,
            // that one stays.
            if (currentActivity?.get() === activity) currentActivity = null
            add(activity, "destroyed")
        }
    }

    private fun add(activity: Activity, state: String) {
        // Without a hub, before crawl or after close, the breadcrumb is dropped.
        hub?.addBreadcrumb(
            EventBreadcrumb("navigation", "ui.lifecycle", mapOf("screen" to activity.javaClass.simpleName, "state" to state))
        )
    }

    override fun crawl(hub: EventHub) {
        this.hub = hub
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
        hub = null
    }
}
