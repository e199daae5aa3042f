/*
 * Single callback saying that bookmarks changed; it carries no details.
 */
package com.naver.epub.api.callback;

public interface EPubPageBookmarkListener {
    void onBookmarkChanged();
}
