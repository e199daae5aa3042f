package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;

/**
 * 통합서재 nclick
 * 
 */
public class IntegratedLibraryNClicks {
    
    /**
     * A switch on a null enum throws NullPointerException, so type must not be null. Values
     * without a case leave the code null and the helper skips it; the switches below work the same
     * way.
     */
    public static void libraryViewType(LibraryOptionConstants.LibraryLayout type) {
        String clickcr = null;
        switch (type) {
            case GRID_TYPE:
                clickcr = "lib.cview";//[내서재 서브탭 일반보기탭 클릭 시], 일반보기타입
                break;
            case LIST_TYPE:
                clickcr = "lib.lview";//[내서재 서브탭 상세보기탭 클릭 시], 상세보기타입
                break;
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void sort(LibraryOptionConstants.LibraryContentSortType sort) {
        String clickcr = null;
        switch (sort) {
            case NEW:
                clickcr = "lib.recent";
                break;
            case TITLE:
                clickcr = "lib.title";
                break;
            case AUTHOR_NAME:
                clickcr = "lib.name";
                break;
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void libraryGroupMode(LibraryOptionConstants.LibraryGroupMode groupMode) {
        String clickcr = null;
        switch (groupMode) {
            case ON:
                clickcr = "lib.tviewon";//[내서재 서브탭 탭뷰 모드 ON( 작품기준) 클릭 시], 작품별모드, 작품별로 묶어서보기 탭상태
                break;
            case OFF:
                clickcr = "lib.tviewoff";//[내서재 서브탭 탭뷰 모드 OFF(선택/구매 순) 클릭 시], 작품별모드 해제, 선택/구매순탭상태
                break;
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void volumePageSort(LibraryOptionConstants.LibraryVolumeSortType sort) {
        String clickcr = null;
        switch (sort) {
            case NEW:
                clickcr = "lie.recent";//작품상세 최신순 선택 시
                break;
            case PUBLISH_DATE_ASC:
                clickcr = "lie.order";//작품상세 화작순 선택 시
                break;
            case PUBLISH_DATE_DESC:
                clickcr = "lie.backorder";//작품상세 역작순 선택 시
                break;
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void category(LibraryOptionConstants.LibraryCategory category) {
        String clickcr = null;
        switch (category) {
            case ALL:
                clickcr = "lib.all";//[내서재 서브탭 전체탭 클릭 시], 전체 카테고리 탭 선택
                break;
            case COMIC:
                clickcr = "lib.com";//[내서재 서브탭 만화탭 클릭 시], 만화 카테고리 탭 선택
                break;
            case NOVEL:
                clickcr = "lib.nov";//[내서재 서브탭 소설탭 클릭 시], 소설 카테고리 탭 선택
                break;
            case EBOOK:
                clickcr = "lib.book";//[내서재 서브탭 ebook 클릭 시], ebook 카테고리 탭 선택
                break;
        }
        requestNClick(clickcr, 0, 0);
    }
    
    
    // 내서재 
    public static void editSelectedAll(boolean isFromDetail) {//전체 선택/해제 클릭
        // The lie prefix is used when the action comes from the detail screen and lib when it
        // comes from the library list; the edit methods below follow the same split.
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.allcheck";
        } else {
            clickcr = "lib.allcheck";
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void editExpiredSelectedAll(boolean isFromDetail) {//만료 전체 선택/해제 클릭
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.expireall";
        } else {
            clickcr = "lib.expireall";
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void editDelete(boolean isFromDetail) {//삭제 클릭
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.delete";
        } else {
            clickcr = "lib.delete";
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void editItemCheck(boolean isFromDetail) {//편집모드에서 아이템 클릭 시
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.check";
        } else {
            clickcr = "lib.check";
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void editCancel(boolean isFromDetail) {//편집 종료 클릭 시
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.ecancel";
        } else {
            clickcr = "lib.ecancel";
        }
        requestNClick(clickcr, 0, 0);
    }
    
    public static void viewer(boolean isFromDetail, int contentId, int volumeNo) {//통합서재에서 목록 선택 시
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.list";
        } else {
            clickcr = "lib.list";
        }
        // volumeNo goes in the rank slot and contentId in the id slot, the reverse of the
        // parameter order. A volume of 0 or less sends no r parameter, and a content id of 0 or
        // less sends no i parameter.
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void download(boolean isFromDetail, int contentId, int volumeNo) {//통합서재에서 다운로드 선택 시
        String clickcr = null;
        if (isFromDetail) {
            clickcr = "lie.ldown";
        } else {
            clickcr = "lib.ldown";
        }
        // Same argument order as viewer: volumeNo as rank, contentId as id.
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void longTabViewer(boolean partMode, int contentId, int volumeNo) {//롱탭 -보기
        String clickcr = null;
        // partMode picks lie over lib, like isFromDetail above; the long-tap methods below all
        // pass volumeNo as rank and contentId as id.
        if (partMode) {
            clickcr = "lie.ltview";
        } else {
            clickcr = "lib.ltview";
        }
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void longTabDownload(boolean partMode, int contentId, int volumeNo) {//롱탭 - 다운로드
        String clickcr = null;
        if (partMode) {
            clickcr = "lie.ltdown";
        } else {
            clickcr = "lib.ltdown";
        }
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void longTabRunTitleEnd(boolean partMode, int contentId, int volumeNo) {//롱탭 - 작품보기 선택 시
        String clickcr = null;
        if (partMode) {
            clickcr = "lie.ltdetail";
        } else {
            clickcr = "lib.ltdetail";
        }
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void longTabShare(boolean partMode, int contentId, int volumeNo) {//롱탭 - 공유
        String clickcr = null;
        if (partMode) {
            clickcr = "lie.ltshare";
        } else {
            clickcr = "lib.ltshare";
        }
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    public static void longTabDelete(boolean partMode, int contentId, int volumeNo) {//롱탭 - 삭제
        String clickcr = null;
        if (partMode) {
            clickcr = "lie.ltdel";
        } else {
            clickcr = "lib.ltdel";
        }
        requestNClick(clickcr, volumeNo, contentId);
    }
    
    /**
     * Drops null codes so callers can pass an unmatched switch result straight through. rank and
     * id are forwarded unchanged.
     */
    private static void requestNClick(String clickcr, int rank, int id) {
        if (clickcr != null) {
            NClicks.getInstance().enqueue(clickcr, rank, id);
        }
    }
    
    /**
     * Dialog button clicks
     */
    public static void dialogBtn(int btnId) {
        // Any button id other than ok_btn or cancel_btn sends nothing.
        String clickcr = null;
        if (btnId == R.id.ok_btn) {
            clickcr = "lib.ok";//ok버튼
        } else if (btnId == R.id.cancel_btn) {
            clickcr = "lib.cancel";//cancel버튼
        }
        requestNClick(clickcr, 0, 0);
    }
}
