package com.naver.epub.api.callback;

/**
 * 검색을 통해 검색 결과 객체를 리턴해주기 위한 리스너
 */
public interface EPubSearchResultListener {

    /**
     * 검색 결과를 listener 등록해서 처리
     * keyword : 검색에 사용된 키워드
     * snippet : 검색된 문맥
     */
    void onSearchResultFound(final String keyword, final int spine, final int offset, final String snippet, final int hitCount);

}
