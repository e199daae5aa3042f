/*
 * Holds the single shared list of favorite works (Content items) for a paged, sortable and
 * category-filtered screen with a delete edit mode. The lazily created instance keeps the loaded
 * items, the server-reported total, and the sort and category indexes. setFavoriteListData
 * replaces or extends the items. The items' delete flags drive isSeletedItem and
 * getSeletedItemList, and that selection is passed to deleteItem, which lowers the total. destroy
 * releases both the list and the instance.
 */
package com.nhn.android.nbooks.favorite;

import android.content.Context;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.FavoriteListData;

import java.util.ArrayList;

public class FavoriteWorkItemList implements FavoriteItemList<Content, FavoriteListData> {

    private static final String TAG = "FavoriteWorkItemList";

    private static FavoriteItemList<Content, FavoriteListData> instance = null;
    
    private int total = 0; // 전체 아이템 갯수
    private int sortIndex = 0;
    /**
     * Unlike the author and hashtag lists, this list stores a category index that getCategoryIndex
     * returns.
     */
    private int categoryIndex = 0;
    private ArrayList<Content> favoriteList = new ArrayList<Content>();
    
    private FavoriteWorkItemList() {
        
    }

    public static FavoriteItemList<Content, FavoriteListData> getInstance() {
        
        if (instance == null) {
            instance = new FavoriteWorkItemList();
        }
        return instance;
    }

    @Override
    public void destroy() {
        clearList();
        
        // A caller still holding this object afterwards gets 0 from size and getTotalCount, and
        // getInstance returns a new object.
        favoriteList = null;
        
        if (instance != null) {
            instance = null;
        }
    }
    
    @Override
    public void clearList() {
        if (favoriteList != null) {
            favoriteList.clear();
        }
    }
    
    @Override
    public int size() {
        return (favoriteList == null) ? 0 : favoriteList.size();
    }

    @Override
    public int getTotalCount() {
        // Returns 0 while nothing is loaded, even if total still holds a stale count.
        return (favoriteList == null || favoriteList.size() == 0) ? 0 : total;
    }
    
    @Override
    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public void setSortIndex(int sortIdx) {
        sortIndex = sortIdx;
    }
    
    @Override
    public int getCategoryIndex() {
        return categoryIndex;
    }
    
    @Override
    public void setCategoryIndex(int categoryIdx) {
        categoryIndex = categoryIdx;
    }
    
    @Override
    public ArrayList<Content> getFavoriteContentList() {
        return favoriteList;
    }
    
    /**
     * 리스트 데이터 연결 및 확장 처리
     * 
     * @param context
     * @param data
     * @param isDataExpanded 조회되어있는 데이터에서 확장되었는지 기초조회로 받아왔는지 여부
     */
    @Override
    public void setFavoriteListData(Context context, FavoriteListData data, boolean isDataExpanded) {
        
        if (favoriteList != null) {
            // total is updated even when contentList is null, e.g. 20 loaded items followed by an
            // expanded page of 20 gives 40, while a base query replaces them.
            total = data.total;
            ArrayList<Content> list = data.contentList;
            if (list != null) {
                if (isDataExpanded == false) {
                    favoriteList.clear();
                }
                
                for (Content item : list) {
                    favoriteList.add(item);
                }
            }
        }
    }
    
    @Override
    public void setAllChecked(boolean isAllChecked) {
        
        if (favoriteList != null) {
            for (Content content: favoriteList) {
                content.setDeleteChecked(isAllChecked);
            }
        }
    }

    @Override
    public boolean isSeletedItem() {
        boolean selected = false;
        // The loop ends at the first checked item.
        for (Content content: favoriteList) {
            if (content.isDeleteChecked() == true) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    @Override
    public ArrayList<Content> getSeletedItemList() {
        // Null rather than an empty list when no item is checked, so callers null-check.
        ArrayList<Content> deleteList = null;
        for (Content content: favoriteList) {
            if (content.isDeleteChecked() == true) {
                if (deleteList == null) {
                    deleteList = new ArrayList<Content>();
                }
                deleteList.add(content);
            }
        }
        
        return deleteList;
    }

    @Override
    public void deleteItem(ArrayList<Content> list) {

        if (list != null) {
            boolean removed = favoriteList.removeAll(list);
            if (removed) {
                // Reduces total by the whole list size once removeAll reports any removal, e.g.
                // total 50 after deleting four works gives 46.
                total -= list.size();
            }
        }
    }
}
