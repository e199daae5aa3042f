/*
 * Returns a new, unloaded ComicResourceProvider on each call, typed only as ResourceProvider.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.comic

import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.ResourceProvider

class ResourceProviderFactory {
    fun createProvider(): ResourceProvider {
        return ComicResourceProvider()
    }
}
