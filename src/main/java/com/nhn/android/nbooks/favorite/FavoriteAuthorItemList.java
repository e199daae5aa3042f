/*
 * Holds the single shared list of favorite authors behind a paged list with a delete edit mode.
 * One lazily created instance keeps the loaded items, the server-reported total and the sort
 * index. setFavoriteListData fills or extends the list, and setAllChecked or the items' own delete
 * flags mark the selection. getSeletedItemList collects that selection for deleteItem, which
 * removes the items and lowers the total. destroy drops the list and the instance, so the next
 * getInstance call starts empty.
 */
package com.nhn.android.nbooks.favorite;

import android.content.Context;

import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.entry.FavoriteAuthorListData;

import java.util.ArrayList;

public class FavoriteAuthorItemList implements FavoriteItemList<AuthorDetail, FavoriteAuthorListData> {
    private static final String TAG = "FavoriteAuthorItemList";

    private static FavoriteItemList<AuthorDetail, FavoriteAuthorListData> instance = null;
    
    private int total = 0; // 전체 아이템 갯수
    private int sortIndex = 0;
    private ArrayList<AuthorDetail> favoriteList = new ArrayList<AuthorDetail>();
    
    private FavoriteAuthorItemList() {
        
    }

    public static FavoriteItemList<AuthorDetail, FavoriteAuthorListData> getInstance() {
        
        if (instance == null) {
            instance = new FavoriteAuthorItemList();
        }
        return instance;
    }

    @Override
    public void destroy() {
        clearList();
        
        // From here on, an old reference to this object sees a null list, so size and
        // getTotalCount return 0, while getInstance builds a new object.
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
        // Returns 0 whenever nothing is loaded, even if total still holds an earlier server count.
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
    
    /**
     * Authors have no category, so the index is ignored and getCategoryIndex always answers 0.
     */
    @Override
    public void setCategoryIndex(int categoryIdx) {
    }
    
    @Override
    public int getCategoryIndex() {
        return 0;
    }
    
    @Override
    public ArrayList<AuthorDetail> getFavoriteContentList() {
        return favoriteList;
    }

    @Override
    public void setFavoriteListData(Context context, FavoriteAuthorListData data, boolean dataExpand) {
        
        if (favoriteList != null) {
            // total is taken even when contentList is null. A false dataExpand replaces the loaded
            // items and a true one appends another page, e.g. 20 loaded plus 20 more gives 40.
            total = data.total;
            ArrayList<AuthorDetail> list = data.contentList;
            if (list != null) {
                if (dataExpand == false) {
                    favoriteList.clear();
                }
                
                for (AuthorDetail item : list) {
                    favoriteList.add(item);
                }
            }
        }
    }
    
    @Override
    public void setAllChecked(boolean isAllChecked) {
        
        if (favoriteList != null) {
            for (AuthorDetail content: favoriteList) {
                content.setDeleteChecked(isAllChecked);
            }
        }
    }

    @Override
    public boolean isSeletedItem() {
        boolean selected = false;
        for (AuthorDetail content: favoriteList) {
            if (content.isDeleteChecked() == true) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    @Override
    public ArrayList<AuthorDetail> getSeletedItemList() {
        // Stays null unless some item is checked, so callers test for null, not for an empty list.
        ArrayList<AuthorDetail> deleteList = null;
        for (AuthorDetail content: favoriteList) {
            if (content.isDeleteChecked() == true) {
                if (deleteList == null) {
                    deleteList = new ArrayList<AuthorDetail>();
                }
                deleteList.add(content);
            }
        }
        
        return deleteList;
    }

    @Override
    public void deleteItem(ArrayList<AuthorDetail> list) {

        if (list != null) {
            boolean removed = favoriteList.removeAll(list);
            if (removed) {
                // Lowers total by the whole list size once removeAll reports any removal, e.g.
                // total 30 with two checked authors gives 28.
                total -= list.size();
            }
        }
    }
    
}
