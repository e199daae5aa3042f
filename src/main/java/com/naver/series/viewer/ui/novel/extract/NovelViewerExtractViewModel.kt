/*
 * Keeps one NovelViewerExtractData in a ViewModel so it outlives configuration changes. It stays
 * null until setExtractData runs.
 */
package com.naver.series.viewer.ui.novel.extract

import androidx.lifecycle.ViewModel

class NovelViewerExtractViewModel : ViewModel() {
    private var extractData: NovelViewerExtractData? = null

    fun getExtractData(): NovelViewerExtractData? = extractData

    fun setExtractData(data: NovelViewerExtractData) {
        extractData = data
    }
}
