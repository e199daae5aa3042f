package com.naver.epub3.bookmark;

import com.naver.epub3.model.BookmarkUri;

/**
 * No-op mapping: nothing is ever stored, so getPageNo always returns -1.
 */
public class FixedBookmarkPageNoMappingHandler implements BookmarkPageNoMappingHandler {
    @Override
    public void put2(BookmarkUri uri, int pageNo) {
        // fixed layout 일 경우는 page count 을 저장하지 않는다.
    }

    @Override
    public int getPageNo(String uri) {
        // fixed layout 일 경우는 page count 을 저장하지 않는다.
        return -1;
    }

    @Override
    public void clear() {
    }

    @Override
    public void remove2(BookmarkUri uri) {

    }
}
