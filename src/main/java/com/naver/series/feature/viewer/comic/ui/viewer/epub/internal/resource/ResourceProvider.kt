/*
 * Opens archive resources by path. ComicResourceProvider treats the path as an exact zip entry
 * name.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource

import java.io.InputStream

interface ResourceProvider {
    fun openStream(path: String): InputStream

}
