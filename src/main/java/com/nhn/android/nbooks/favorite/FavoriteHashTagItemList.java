/*
 * Keeps the single shared list of favorite hashtags for a paged screen that can enter a delete
 * edit mode. The lazily created instance stores the loaded tags, the total reported by the server
 * and the chosen sort index. Loading goes through setFavoriteListData, which either replaces or
 * extends the tags. Selection lives in each tag's delete flag, read by isSeletedItem and
 * getSeletedItemList, and deleteItem removes the chosen tags and reduces the total. After destroy,
 * getInstance creates a fresh, empty instance.
 */
package com.nhn.android.nbooks.favorite;

import android.content.Context;

import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.entry.HashTagDetail;

import java.util.ArrayList;

public class FavoriteHashTagItemList implements FavoriteItemList<HashTagDetail, FavoriteHashTagListData> {

    private static final String TAG = "FavoriteHashTagItemList";

    private static FavoriteItemList<HashTagDetail, FavoriteHashTagListData> instance = null;
    
    private int total = 0; // 전체 아이템 갯수
    private int sortIndex = 0;
    private ArrayList<HashTagDetail> favoriteHashTagList = new ArrayList<HashTagDetail>();
    
    private FavoriteHashTagItemList() {
        
    }

    public static FavoriteItemList<HashTagDetail, FavoriteHashTagListData> getInstance() {
        
        if (instance == null) {
            instance = new FavoriteHashTagItemList();
        }
        return instance;
    }

    @Override
    public void destroy() {
        clearList();
        
        // An old reference kept after this reports size 0 and total 0, while getInstance hands out
        // a new object with a new list.
        favoriteHashTagList = null;
        
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void clearList() {
        if (favoriteHashTagList != null) {
            favoriteHashTagList.clear();
        }
    }
    
    @Override
    public int size() {
        return (favoriteHashTagList == null) ? 0 : favoriteHashTagList.size();
    }
    
    @Override
    public int getTotalCount() {
        // An empty loaded list reports 0 regardless of the stored total.
        return (favoriteHashTagList == null || favoriteHashTagList.size() == 0) ? 0 : total;
    }
    
    @Override
    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public void setSortIndex(int sortIdx) {
        sortIndex = sortIdx;
    }
    
    /**
     * Hashtags have no category, so the index is dropped and getCategoryIndex returns 0.
     */
    @Override
    public void setCategoryIndex(int categoryIdx) {
    }
    
    @Override
    public int getCategoryIndex() {
        return 0;
    }
    
    @Override
    public ArrayList<HashTagDetail> getFavoriteContentList() {
        return favoriteHashTagList;
    }

    @Override
    public void setFavoriteListData(Context context, FavoriteHashTagListData data, boolean dataExpand) {
        
        if (favoriteHashTagList != null) {
            // The total is replaced even if contentList is null. dataExpand false clears the tags
            // before adding, and true adds the next page after them, e.g. 15 loaded plus 15 gives
            // 30.
            total = data.total;
            ArrayList<HashTagDetail> list = data.contentList;
            if (list != null) {
                if (dataExpand == false) {
                    favoriteHashTagList.clear();
                }
                
                for (HashTagDetail item : list) {
                    favoriteHashTagList.add(item);
                }
            }
        }
    }
    
    @Override
    public void setAllChecked(boolean isAllChecked) {
        
        if (favoriteHashTagList != null) {
            for (HashTagDetail content: favoriteHashTagList) {
                content.setDeleteChecked(isAllChecked);
            }
        }
    }

    @Override
    public boolean isSeletedItem() {
        boolean selected = false;
        // Stops at the first checked tag, since one is enough to report a selection.
        for (HashTagDetail content: favoriteHashTagList) {
            if (content.isDeleteChecked() == true) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    @Override
    public ArrayList<HashTagDetail> getSeletedItemList() {
        // Created only on the first checked tag, so the result is null when nothing is checked.
        ArrayList<HashTagDetail> deleteList = null;
        for (HashTagDetail content: favoriteHashTagList) {
            if (content.isDeleteChecked() == true) {
                if (deleteList == null) {
                    deleteList = new ArrayList<HashTagDetail>();
                }
                deleteList.add(content);
            }
        }
        
        return deleteList;
    }

    @Override
    public void deleteItem(ArrayList<HashTagDetail> list) {

        if (list != null) {
            boolean removed = favoriteHashTagList.removeAll(list);
            if (removed) {
                // Subtracts the full size of the passed list once removeAll reports a change, e.g.
                // total 12 after deleting three tags gives 9.
                total -= list.size();
            }
        }
    }
    
}
