package com.navercorp.nid.webkit.listeners

/**
 * Predicate matching a URL.
 */
fun interface UrlPredicate {
    fun predicate(url: String): Boolean
}
