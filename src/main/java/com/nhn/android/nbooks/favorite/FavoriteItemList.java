/*
 * Declares the contract shared by the favorite lists, where T is the item type and L is the
 * response object that setFavoriteListData loads. Implementations hold loaded items, a server
 * total, sort and category indexes, and the delete-check selection used in edit mode.
 */
package com.nhn.android.nbooks.favorite;

import android.content.Context;

import java.util.ArrayList;

public interface FavoriteItemList<T, L> {
    
    ////////////////////////////////////////////
    // 생명주기 제어
    
    /**
     * 리스트 삭제
     */
    public void destroy();

    /**
     * 리스트 삭제
     */
    public void clearList();

    public int size();
    public int getTotalCount();
    
    public void setSortIndex(int sortIdx);
    public int getSortIndex();
    public void setCategoryIndex(int categoryIdx);
    public int getCategoryIndex();
    
    public ArrayList<T> getFavoriteContentList();
    public void setFavoriteListData(Context context, L data, boolean dataExpand);
    
    ////////////////////////////////////////////
    // 편집모드
    
    public void setAllChecked(boolean isAllChecked);
    public boolean isSeletedItem();
    public ArrayList<T> getSeletedItemList();
    public void deleteItem(ArrayList<T> list);
}
