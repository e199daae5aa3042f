/*
 * Maps each favorites-screen action to a fixed click code and passes it, with two integer
 * arguments, to enqueue on the NClicks instance from the old package. Shared tab and edit-mode
 * actions come first, then sorting for the by-work and by-author lists, then list navigation. The
 * methods hold no state and can be called in any order. A selector value that matches no case
 * sends nothing, except in sortCategoryList, which falls back to a catch-all code.
 */
package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

/**
 * 즐겨찾기 nclick
 * 
 */
public class FavoriteNClicks {

    /**
     * Tab positions accepted by tab(); any other index leaves clickcr null, so no click is sent.
     */
    public static final int TAB_INDEX_BY_WORK = 0;
    public static final int TAB_INDEX_BY_AUTHOR = 1;
    public static final int TAB_INDEX_BY_HASHTAG = 2;

    // 공통 영역
    public static void tab(int index) {
        String clickcr = null;
        switch (index) {
            case TAB_INDEX_BY_WORK:
                clickcr = "str.book";//작품별 탭 클릭
                break;
            case TAB_INDEX_BY_AUTHOR:
                clickcr = "str.writer";//작가별 탭 클릭
                break;
            case TAB_INDEX_BY_HASHTAG:
                clickcr = "str.tag";//해시태그별 탭 클릭
                break;
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    /**
     * true marks entering edit mode (str.edit) and false marks leaving it (str.ecancel), so one of
     * the two is always sent.
     */
    public static void edit(boolean isEdit) {
        String clickcr = null;
        if (isEdit) {
            clickcr = "str.edit";//편집 클릭(편집 모드)
        } else {
            clickcr = "str.ecancel";//(편집모드)편집취소 클릭(편집 모드 취소)
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    /**
     * The selected count travels as the second argument: select(3) enqueues str.select with 3 and
     * 0.
     */
    public static void select(int total) {
        NClicks.getInstance().enqueue("str.select", total, 0);//체크(편집모드에서 체크)
    }
    
    public static void delete() {
        NClicks.getInstance().enqueue("str.delete", 0, 0);//삭제(편집모드에서 삭제가기)
    }
    
    public static void selectAll() {
        NClicks.getInstance().enqueue("str.all", 0, 0);//전체선택(즐겨찾기 편집모드에서 전체선택)
    }
    
    // 작품별
    public static void sortCategory() {
        NClicks.getInstance().enqueue("str.category", 0, 0);//카테고리(카테고리 토글)
    }

    /**
     * Unlike the other selectors, this one has a default: 1 sends str.cnov, 2 sends str.ccom, 3
     * sends str.cbook, and 0, 7 or any other value sends str.call.
     */
    public static void sortCategoryList(int category) {
        String clickcr;
        switch (category) {
            case 1:
                clickcr = "str.cnov";
                break;
            case 2:
                clickcr = "str.ccom";
                break;
            case 3:
                clickcr = "str.cbook";
                break;
            default:
                clickcr = "str.call";
                break;
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    public static void sort() {
        NClicks.getInstance().enqueue("str.sort", 0, 0);//정렬(정렬영역 토글)
    }
    
    /**
     * Types 0, 1 and 2 pick the three sort codes; type 5 matches no case and sends no click.
     */
    public static void sortWorkList(int type) {
        String clickcr = null;
        switch (type) {
            case 0:
                clickcr = "str.update";//최근갱신 순(정렬영역에서 최근갱신 순)
                break;
            case 1:
                clickcr = "str.add";//선택추가 순(정렬영역에서 선택추가 순)
                break;
            case 2:
                clickcr = "str.letter";//가나다 순(정렬영역에서 가나다 순)
                break;
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    // 작가별
    public static void sortAuthorList(int type) {
        // Sends the same codes as sortWorkList for the same type, so a by-author sort of type 2 is
        // also recorded as str.letter.
        String clickcr = null;
        switch (type) {
            case 0:
                clickcr = "str.update";
                break;
            case 1:
                clickcr = "str.add";
                break;
            case 2:
                clickcr = "str.letter";
                break;
        }
        
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, 0, 0);
        }
    }
    
    /**
     * index and id are passed through unchanged as the two enqueue arguments after str.list.
     */
    public static void list(int index, int id) {
        NClicks.getInstance().enqueue("str.list", index, id);//목록(작품 목록에서 목록 클릭-작품상세 가기)
    }
    
    public static void more() {
        NClicks.getInstance().enqueue("str.more", 0, 0);//더보기(하단 더보기 클릭 시)
    }
    
    public static void top() {
        NClicks.getInstance().enqueue("str.top", 0, 0);//맨 위로(하단 맨 위로 클릭)
    }
}
