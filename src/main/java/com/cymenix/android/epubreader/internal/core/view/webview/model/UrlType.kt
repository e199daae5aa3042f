package com.cymenix.android.epubreader.internal.core.view.webview.model

/**
 * URL type and path.
 * @property type  Type of URL
 * @property path  Path of URL
 */
data class UrlType(val type: String, val path: String)
