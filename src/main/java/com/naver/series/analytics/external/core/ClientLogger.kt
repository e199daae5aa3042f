/*
 * Declares the client analytics logger: page and tab context, footprint UUID strings that can be
 * read, replaced or cleared, session and app lifecycle events, and page, click, impression and
 * speech events with optional string properties.
 */
package com.naver.series.analytics.external.core

interface ClientLogger {
    fun setCategoryType(categoryType: String?)
    fun setPageName(pageName: String, tabName: String? = null)
    fun getFootprints(): Array<String>
    fun setFootprints(uuidStrings: Array<String>)
    fun clearFootprints()
    fun onSessionStart(properties: Map<String, String>)
    fun onLaunch()
    fun onForeground()
    fun onBackground()

    fun onPageTabView(pageName: String, tabName: String? = null, properties: Map<String, String>?)

    fun onPageView(pageName: String, properties: Map<String, String>?)

    fun onClick(pageName: String?, areaName: String, elementName: String, properties: Map<String, String>?)

    fun onImpression(pageName: String?, areaName: String, elementName: String, properties: Map<String, String>?)

    fun onSpeech(pageName: String?, properties: Map<String, String>?)

    /**
     * Suspends, so it can only be called from a coroutine, as SendLogWorker does.
     */
    suspend fun flushLogs()
}
