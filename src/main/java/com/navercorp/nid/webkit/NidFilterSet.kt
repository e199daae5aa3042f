/*
 * Collects URL filters and URL predicates, each paired with the listener to notify for it, in the
 * order they are added. Adding only appends, so a pair added twice is stored twice.
 */
package com.navercorp.nid.webkit

import android.util.Pair
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.UrlPredicate
import java.util.LinkedList

class NidFilterSet {
    private val filterListeners = LinkedList<Pair<UrlFilter, OnFilteredUrlListener>>()
    private val predicateListeners = LinkedList<Pair<UrlPredicate, OnFilteredUrlListener>>()
    private val loadingStateListeners = LinkedList<Any>()

    fun addFilterListener(filter: UrlFilter, listener: OnFilteredUrlListener) {
        filterListeners.add(Pair(filter, listener))
    }

    fun addPredicateListener(predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        predicateListeners.add(Pair(predicate, listener))
    }
}
