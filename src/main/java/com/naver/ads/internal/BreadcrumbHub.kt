/*
 * Stores event breadcrumbs in a synchronized queue built with capacity QUEUE_CAPACITY and, after
 * each add, hands the same breadcrumb to every registered callback.
 */
package com.naver.ads.internal

import com.naver.ads.collect.CircularFifoQueue
import com.naver.ads.collect.SynchronizedQueue
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventHub
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @hide
 */
internal class BreadcrumbHub : EventHub {

    companion object{
        const val QUEUE_CAPACITY = 90
    }

    val breadcrumbQueue: Queue<EventBreadcrumb> =
        SynchronizedQueue(CircularFifoQueue(Companion.QUEUE_CAPACITY))

    private val callbacks = CopyOnWriteArrayList<EventHub.BreadcrumbAddedCallback>()

    override fun addBreadcrumb(breadcrumb: EventBreadcrumb) {
        breadcrumbQueue.add(breadcrumb)
        // Iterating the CopyOnWriteArrayList walks a snapshot, so callbacks registered or removed
        // concurrently do not break this loop.
        for(callback in callbacks){
            callback.onBreadcrumbAdded(breadcrumb)
        }
    }
}
