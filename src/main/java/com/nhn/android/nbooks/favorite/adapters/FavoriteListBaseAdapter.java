package com.nhn.android.nbooks.favorite.adapters;

import android.content.Context;

import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

/**
 * 
 * @class FavoriteListBaseAdapter
 * @description 즐겨찾기 리스트 adapter의 base 클래스. 
 *
 */
public abstract class FavoriteListBaseAdapter extends AbstractChartAdapter {
    /** context */
    protected Context context;
    /** list  */
    protected ArrayList<Object> favoriteItemList;
        
    /** list.size() < ChartRequest.PAGE_SIZE 이면  ChartRequest.PAGE_SIZE를 채우기 위해 전체 height를 줄여주고 빈공간에 end divider를 보이게하기위해 사용함.*/
    protected boolean bShowLoadmore = false;
    
    /** total count of list */
    private int total;
    

    /** 알람 버튼 표시 여부 */
    protected boolean isAlarmBtnVisible = false;
    
    /** generator  */
    public FavoriteListBaseAdapter(Context context) {
        this(context, false);
    }

    /** generator  */
    public FavoriteListBaseAdapter(Context context,boolean bAddAlarmBtn){
        
        // Keeps the caller's context for resources and view creation.
        this.context = context;
        this.isAlarmBtnVisible = bAddAlarmBtn;
    }
    
    @Override
    public String getLastUpdate() {
        return null;
    }

    public int getCount() {
        // Zero for an unset or empty list.
        if(favoriteItemList == null || favoriteItemList.size() <= 0) return 0;
        
        return favoriteItemList.size();
    }

    public Object getItem(int position, int viewtype) {
        // Always null. Items are read through getItemByPosition.
        return null;
    }

    /** get one item by index  */
    public Object getItemByPosition(int position){
        // Null for an unset or empty list, or a position at or past its size.
        if(favoriteItemList == null || favoriteItemList.size() == 0 || favoriteItemList.size() <= position)
            return null;
        
        return favoriteItemList.get(position);
    }
    
    @Override
    public int getTotalCount() {
        // Only what setTotalCount stored. It starts at 0 and is not derived from the list size.
        return total;
    }

    
    public void setTotalCount(int total) {
        this.total = total;
    }

    
    public void setDataSet(ContentListRequest request) {
        
    }

    /** set item collection  */
    public void setContentList(Object obj) {
        // Unchecked cast that keeps the caller's list itself. Later changes made by the caller
        // show up in this adapter.
        favoriteItemList = (ArrayList<Object>) obj;
    }
    
    /** list.size() < ChartRequest.PAGE_SIZE 이면  ChartRequest.PAGE_SIZE를 채우기 위해 전체 height를 줄여주고 빈공간에 end divider를 보이게. */
    public void isShowLoadmore(boolean bShow) {
        bShowLoadmore = bShow;
    }
    
    public void clearList() {
        super.clearList();
        // This empties the list object handed to setContentList, which the caller also holds.
        if(favoriteItemList != null) favoriteItemList.clear();
    }

    /** get position by the item's seq  */
    public abstract int getPosition(int seconday_id);

}
