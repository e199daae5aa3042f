/*
 * Contract for storing, looking up and removing page numbers keyed by bookmark position.
 */
package com.naver.epub3.bookmark;

import com.naver.epub3.model.BookmarkUri;

public interface BookmarkPageNoMappingHandler {
    void put2(BookmarkUri uri, int pageNo);

    int getPageNo(String uri);

    void clear();

    void remove2(BookmarkUri uri);
}
