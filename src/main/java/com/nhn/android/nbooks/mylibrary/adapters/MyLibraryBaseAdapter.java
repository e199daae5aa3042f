/*
 * Supplies the shared state for the library grid and list adapters: the current content list and
 * the detail, edit and group flags that subclasses read when they build and fill rows.
 * setContentList swaps in a new list and flags and switches view reuse off; each subclass's
 * makeView switches it back on once it has built a view for the current flags. Count and lookup by
 * position both guard against a missing or empty list. Subclasses supply the search by content id
 * and volume.
 */
package com.nhn.android.nbooks.mylibrary.adapters;

import android.content.Context;

import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

public abstract class MyLibraryBaseAdapter extends AbstractChartAdapter {
    private static final String TAG = "MyLibraryBaseAdapter";
    /**
     * Holds LibraryGroupItem entries in group mode and LibraryItem entries otherwise, as the
     * subclasses cast them.
     */
    protected ArrayList<Object> myLibContentList;
    protected boolean isDetail = true;
    protected boolean isEditMode = false;
    protected boolean isGroupMode = false;
    protected IMyLibraryCheckedChangeListener changeListener;
    protected Context context;
    protected boolean isLogin;

    public MyLibraryBaseAdapter(Context context, boolean isLogin) {
        this.context = context;
        this.isLogin = isLogin;
    }

    @Override
    public int getTotalCount() {
        // Equals the current list size, or 0 when no list has been set.
        return getCount();
    }

    @Override
    public void setDataSet(ContentListRequest request) {
    }

    @Override
    public Object getItem(int position, int viewtype) {
        return null;
    }

    @Override
    public String getLastUpdate() {
        return null;
    }

    @Override
    public void clearList() {
        // The list is the very object handed to setContentList, so clearing it here also empties
        // the caller's list.
        super.clearList();
        if (myLibContentList != null)
            myLibContentList.clear();
    }

    public void setContentList(Object items, boolean isDetail, boolean isEditMode, boolean isGroupMode) {
        // The argument must be an ArrayList, and only its reference is stored, not a copy.
        myLibContentList = (ArrayList<Object>) items;
        this.isDetail = isDetail;
        this.isEditMode = isEditMode;
        this.isGroupMode = isGroupMode;
        setReuseView(false);
    }

    @Override
    public int getCount() {
        int num = 0;
        if (myLibContentList != null && myLibContentList.size() > 0) {
            num = myLibContentList.size();
        }
        return num;
    }

    public Object getItemByPosition(int position) {
        // Returns null when no list is set, the list is empty or the position is past the end; for
        // example, size 3 and position 3 gives null.
        if (myLibContentList == null || myLibContentList.size() == 0 || myLibContentList.size() <= position) {
            return null;
        }
        return (Object) myLibContentList.get(position);
    }

    public void setCheckedChangeListener(IMyLibraryCheckedChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Returns the index of the entry matching the content id and volume, or -1 when none matches.
     */
    public abstract int getPosition(int cid, int vol);

}
