package com.naver.epub.api;

/**
 * viewer 페이지 이동 interface
 * 
 *
 */
public interface EPubPageMove {

    /**
     * epub파일의 전체 페이지 갯수를 구한다.
     * 
     * @return   페이지 갯수
     */
    int getPageCount();

    /**
     * 한개의 chapter에 대해서 해당 페이지가 chapter의 몇번째 페이지인지 구한다. 즉 페이지번호를 페이지 오프셋으로 전환한다.
     * 
     * 
     * @param pageIndex  페이지번호
     * @return			 chapter의 시작위치로부터의 페이지 오프셋
     */
    int getPageIndexOf(int pageIndex);

    /**
     * 페이지가 속한 chapter의 id를 사용하여 해당 페이지 번호를 구한다.
     * 
     * @param pageUri		페이지 URI
     * @return				페이지번호 
     */
    int getPageIndexFromUri(String pageUri);

    /**
     * 기본적으로 현재 페이지번호를 구한다.
     * 
     * @return 현재 페이지번호
     */
    int getCurrentPage();

}
