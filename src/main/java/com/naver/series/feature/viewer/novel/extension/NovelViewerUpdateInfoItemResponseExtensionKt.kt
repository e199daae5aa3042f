/*
 * Keeps an update entry only when its version is a maintenance update over the bundled version,
 * otherwise returns null.
 */
package com.naver.series.feature.viewer.novel.extension

import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.domain.model.viewer.NovelViewerResourceVersion

fun NovelViewerUpdateInfoItemResponse.filterByBundledVersion(bundledVersion: String): NovelViewerUpdateInfoItemResponse? {
    // Any exception thrown while parsing or comparing either version is caught by runCatching and
    // also yields null.
    return runCatching {
        if (
            NovelViewerResourceVersion.isMaintenanceUpdate(
                currentVer = NovelViewerResourceVersion.parse(bundledVersion),
                otherVer = resourceVersion
            )
        ) {
            this
        } else {
            null
        }
    }
        .getOrNull()
}

val NovelViewerUpdateInfoItemResponse.resourceVersion
    get() = NovelViewerResourceVersion.parse(version)
