package com.navercorp.nid.webkit.view

/**
 * Marker type with no members; it declares nothing to implement.
 */
interface Webkit
