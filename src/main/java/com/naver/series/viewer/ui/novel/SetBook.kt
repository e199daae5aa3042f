/*
 * Settings update function that returns the result of copy with the book argument set to the held
 * Book.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.domain.viewer.model.Book
import settings.NovelViewerSettings

private class SetBook(private val value: Book) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(book = value)
    }
}
