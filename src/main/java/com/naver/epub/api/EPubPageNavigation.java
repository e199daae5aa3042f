package com.naver.epub.api;

/**
 * viewer 페이지 이동 interface
 * 
 *
 */
public interface EPubPageNavigation extends EPubPageMove {

    /**
     * 지정된 페이지번호의 페이지 URI를 구한다.
     * 
     * @param pageIndex  페이지번호
     * @return	           페이지 URI
     */
    String getPageUri(int pageIndex);

    /**
     * 페이지조판결과에 대한 정보를 초기화한다.
     */
    void reset();

    /**
     * 한개의 chapter에 대해서 해당 페이지가 chapter의 몇번째 페이지인지 구한다. 즉 페이지번호를 페이지 오프셋으로 전환한다.
     * 
     * 
     * @param pageIndex  페이지번호
     * @return			 chapter의 시작위치로부터의 페이지 오프셋
     */
    int getPageOffsetFromIndex(int pageIndex);

    /**
     * 페이지가 속한 chapter의 id를 사용하여 해당 페이지 번호를 구한다.
     * 
     * @param chapterId		chapterId
     * @return				페이지번호 
     */
    int getPageIndexForAnchor(String chapterId);

    /**
     * 지정된 anchor 앵커로 이동한다.
     * 
     * @param chapterId			chapterId
     * @param anchor			anchor
     * @param moveOption		이동 옵션
     * @return					현재 페이지번호
     */
    int findTextPage(String chapterId, String anchor, int moveOption);

    /**
     * 페이지이동 가능한지 구한다.
     * 
     * @return				페이지이동 가능하면 true, 아니면 false
     */
    boolean isPageMoveEnabled();
}
