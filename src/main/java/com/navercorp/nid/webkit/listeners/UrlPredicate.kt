package com.navercorp.nid.webkit.listeners

/**
 * Predicate matching a URL.
 */
interface UrlPredicate
