/*
 * Compares a remote and a local saved reading position, each parsed as a BookmarkUri, and reports
 * whether the remote one lies further ahead.
 */
package com.naver.series.common

import com.naver.epub.model.BookmarkUri
import com.naver.series.core.viewer.novel.NbooksUriManager
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class NbooksUriManagerImpl @Inject constructor() : NbooksUriManager {
    override fun isSameLocation(localSavedLocation: String, remoteSavedLocation: String): Boolean {
        val cloudBookmarkPosition = BookmarkUri(remoteSavedLocation)
        val localBookmarkPosition = BookmarkUri(localSavedLocation)
        val localBookmark = localBookmarkPosition.bookmark
        val cloudBookmark2 = cloudBookmarkPosition.bookmark
        // A remote position at page 0, offset 0 never counts. Otherwise offsets decide on the same
        // page: remote page 3 offset 10 against local page 3 offset 5 gives true.
        return if (cloudBookmark2.pageIndex == 0 && cloudBookmark2.offset == 0) {
            false
        } else if (cloudBookmark2.pageIndex == localBookmark.pageIndex) {
            cloudBookmark2.offset > localBookmark.offset
        } else {
            cloudBookmark2.pageIndex > localBookmark.pageIndex
        }
    }
}
