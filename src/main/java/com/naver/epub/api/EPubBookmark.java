package com.naver.epub.api;

/**
 * viewer Bookmark 처리 관련 interface
 * 
 *
 */
public interface EPubBookmark {

    /**
     * 현재 보여지는 페이지에 북마크가 있는지 여부를 구한다.
     * 
     * 주의) 이함수는 페이지 내의 북마크 한 개에 대해서만 값을 구한다. 다음 북마크가 있는지 여부를 알려면
     * getUserBookmarkUriArrayOnCurrentPage 함수를 이용해야 한다.
     * 
     * @return 북마크가 있으면 true, 없으면 false를 리턴
     */
    boolean hasBookmarkOnCurrentPage();
    
    /**
     * 현재 보여지는 페이지의 북마크 uri를 구한다.
     * 
     * @return 현재 페이지 북마크 uri
     */
    String getCurrentPageBookmarkUri();

    /**
     * 북마크 uri에 해당되는 텍스트를 구한다.
     * 
     * @param bookmarkUri 북마크 uri
     * @return 북마크 텍스트
     */
    String getBookmarkText(String bookmarkUri);

    /**
     * 북마크 uri에 해당되는 썸네일 바이트 배열을 구한다.
     * 
     * @param bookmarkUri 북마크 uri
     * @return 북마크 썸네일 바이트 배열
     */
    byte[] getBookmarkThumbnail(String bookmarkUri);
    
    /**
     * 사용자 북마크 정보를 모두 삭제한다.
     */
    void clearUserBookmarks();

    /**
     * 전체 북마크를 지정한다.
     * 
     * @param bookmarkUris
     *            북마크 uri 스트링 배열
     * @return 성공 시 1, 실패 시 -1
     */
    int setUserBookmarkUris(String[] bookmarkUris);
    
    /**
     * 북마크를 삭제한다.
     * 
     * @param bookmarkUri 삭제할 북마크 uri
     * @return			성공: bookmarkUri, 실패: null
     */
    String removeUserBookmark(String bookmarkUri);

    /**
     * 현재 보여지는 페이지의 모든 북마크를 구한다.
     * 
     * @return 북마크 uri 스트링 배열
     */
    String[] getUserBookmarkUriArrayOnCurrentPage();

    /**
     * 북마크를 추가한다.
     * 
     * @param bookmarkUri 추가할 북마크 uri
     * @return			성공: bookmarkUri, 실패: null
     */
    String addUserBookmark(String bookmarkUri);
    
    /**
     * 북마크가 가리키는 페이지를 구한다.
     * 
     * @param bookmarkUri 북마크 uri
     * @return 주어진 북마크 uri가 가리키는 페이지, 알 수 없는 uri이면 -1
     */
    int getBookmarkPage(String bookmarkUri);

    /**
     * 입력으로 들어온 북마크 uri가 올바른지 판단한다.
     * 
     * @param bookmarkUri 북마크 uri
     * @return				올바르면 true, 틀리면 false를 리턴
     */
    boolean isValidBookmarkUri(String bookmarkUri);

    /**
     * 현재 페이지에 해당 uri 북마크가 있는지 판단하는 함수
     * 
     * @param bookmarkUri 북마크 uri
     * @return				현재 페이지에 해당 uri 북마크가 있으면 true
     */
    boolean isBookmarkOnCurrentPage(String bookmarkUri);
}
