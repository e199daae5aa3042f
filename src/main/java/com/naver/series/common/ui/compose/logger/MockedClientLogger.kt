/*
 * A ClientLogger that does nothing: every page, click, impression and lifecycle call is ignored,
 * footprints are never stored, and flushLogs returns at once. SeriesTheme falls back to it when no
 * real logger can be fetched from Hilt.
 */
package com.naver.series.common.ui.compose.logger

import com.naver.series.analytics.external.core.ClientLogger

class MockedClientLogger : ClientLogger {
    override fun onLaunch() {}
    override fun onSessionStart(properties: Map<String, String>) {}
    override fun setCategoryType(categoryType: String?) {}
    override fun onPageView(pageName: String, properties: Map<String, String>?) {}
    override fun onPageTabView(pageName: String, tabName: String?, properties: Map<String, String>?) {}
    override fun setPageName(pageName: String, tabName: String?) {}
    override fun onForeground() {}
    /**
     * Always returns a new empty array, even after setFootprints, since nothing is kept.
     */
    override fun getFootprints(): Array<String> = arrayOf()
    override fun clearFootprints() {}
    override fun setFootprints(uuidStrings: Array<String>) {}
    override fun onBackground() {}
    override fun onSpeech(pageName: String?, properties: Map<String, String>?) {}
    override fun onClick(
        pageName: String?,
        areaName: String,
        elementName: String,
        properties: Map<String, String>?
    ) {}

    override fun onImpression(
        pageName: String?,
        areaName: String,
        elementName: String,
        properties: Map<String, String>?
    ) {}

    /**
     * Completes immediately without suspending.
     */
    override suspend fun flushLogs() {}
}
