/*
 * When a clip's bookmark URI is not on the current page, looks up its page and tells the listener
 * the URI. All three fields must be set first.
 */
package com.naver.epub.tts;

import com.naver.epub.api.EPubBookmark;
import com.naver.epub.api.EPubPageMove;

public class TTSPageMover {
    private EPubBookmark bookmark;
    private EPubTTSPageChangeListener pageChangeListener;
    private EPubPageMove pageMove;

    public void move(final String pageUrl) {
        boolean onCurrentPage = bookmark.isBookmarkOnCurrentPage(pageUrl);
        System.out.println("TTS move: " + onCurrentPage + " url: " + pageUrl);
        if (!onCurrentPage) {
            pageMove.getPageIndexFromUri(pageUrl);
            pageChangeListener.onPageChanged(pageUrl);
        }
    }
}
