/*
 * Builds the content source for a path each time it is invoked: it fetches the manager from
 * DcfManagerProvider, resolves the path into content input through a new FileResolverFactory
 * resolver, and wraps that input as a file source.
 */
package com.naver.series.viewer.ui.novel

import drm.DcfManagerProvider
import drmfile.FileResolverFactory
import viewersource.ContentSource
import viewersource.ContentSources

internal class NovelViewerActivityFileSourceProvider(
    private val path: String,
) : () -> ContentSource {
    override fun invoke(): ContentSource {
        val manager = DcfManagerProvider.getInstance().getManager()
        val contentInput = FileResolverFactory().create(manager).resolveFile(path)
        return ContentSources.fromFile(contentInput)
    }
}
