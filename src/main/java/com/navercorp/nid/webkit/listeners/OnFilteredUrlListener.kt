package com.navercorp.nid.webkit.listeners

/**
 * Web OnFilteredUrlListener interface
 */
interface OnFilteredUrlListener
