/*
 * Declares one rendering call that takes a bookmark id, HTML, a selection provider and a flag.
 */
package com.naver.epub.render;

import com.naver.epub.SelectionURIProvider;

public interface HtmlRenderer {
    void renderHtml(int targetBookmarkId, String html, SelectionURIProvider selectionManager, boolean isKeepOpf);
}
