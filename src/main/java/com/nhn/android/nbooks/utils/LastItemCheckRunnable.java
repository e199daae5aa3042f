package com.nhn.android.nbooks.utils;

/**
 * 리스트 최하단 아이템 확인 러너블
 * 
 */
public class LastItemCheckRunnable implements Runnable {


    public static final long LAST_ITEM_CHECK_RUNNABLE_DELAY = 200;
    
    // 어댑터 전체 아이템 개수
    private int adapterTotalCount;
    // 부분 로딩 리스트 전체 아이템 개수
    private int totalItemCount;
    // 현재 view에서 보여지는 마지막 아이템의 index
    private int lastItemIndex;
    // 마지막 아이템 보여주는 여부
    private boolean isViewLastItem;
    

    public void setAdapterTotalCount(int adapterTotalCount) {
        this.adapterTotalCount = adapterTotalCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setLastItemIndex(int lastItemIndex) {
        this.lastItemIndex = lastItemIndex;
    }

    public boolean isViewLastItem() {
        return isViewLastItem;
    }

    public void setViewLastItem(boolean isViewLastItem) {
        this.isViewLastItem = isViewLastItem;
    }

    @Override
    public void run() {
        // Sets the flag only when the last visible index equals the loaded count and the adapter
        // holds more items. All three setters must be called before run.
        if (lastItemIndex == totalItemCount && totalItemCount < adapterTotalCount) {
            // 전체 데이터 개수 > 부분 로딩 데이터 개수이면서 아이템 index가 전부 보여진다면
            // 마지막 아이템을 보여준다.
            setViewLastItem(true);
        } else {
            setViewLastItem(false);
        }
    }
}
