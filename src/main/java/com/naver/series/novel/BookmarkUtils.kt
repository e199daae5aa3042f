/*
 * Converts between toc and paragraph positions and the library's position URI strings.
 */
package com.naver.series.novel

import com.naver.epub.model.Bookmark
import com.naver.epub.model.BookmarkUri
import com.naver.epub.model.TocUri

class BookmarkUtils {
    companion object {
        fun getBookMarkUri(tocIndex: Int, firstParagraphIndex: Int): String {
            val bookmark = Bookmark()
            bookmark.firstParagraphIndex = firstParagraphIndex
            bookmark.tocIndex = tocIndex
            return BookmarkUri(bookmark).uri
        }

        /**
         * A toc URI yields its index, a bookmark URI yields its bookmark's toc index, and any
         * other string yields 0.
         */
        fun getTocIndex(openPageUri: String): Int = when {
            TocUri(openPageUri).isValid -> TocUri(openPageUri).tocIndex
            BookmarkUri(openPageUri).isValid -> BookmarkUri(openPageUri).bookmark.tocIndex
            else -> 0
        }
    }
}
