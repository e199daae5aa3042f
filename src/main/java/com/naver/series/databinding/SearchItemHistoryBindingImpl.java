/*
 * Fills a search history row from a SearchHistoryData item. setItem, or setVariable with the
 * matching id, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies and clears the flags, reads the query and last search date, and writes them to the two
 * text views. Setters and the rebind pass share mDirtyFlags under this object's lock. No
 * observable slots are registered, so a change inside an existing item appears only after setItem
 * is called again.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchItemHistoryBindingImpl extends SearchItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, the two text views are found through their binding tags, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.series.common.ui.SingleLineLayout mboundView0;
    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public SearchItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.naver.series.common.ui.SingleLineLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewSearchHistory.setTag(null);
        this.textviewSearchHistorydate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 138 is accepted; any other id returns false, so the caller knows nothing was
        // stored. setItem sends the same id through notifyPropertyChanged.
        if (138 == variableId) {
            setItem((com.naver.series.repository.model.SearchHistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.repository.model.SearchHistoryData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock means that a setItem racing with this
        // pass sets a fresh bit and gets its own rebind, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.repository.model.SearchHistoryData item = mItem;
        String itemSearchQuery = null;
        long itemLastSearchDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the query null and the date 0, so the title text is set to
                // null and the date adapter receives 0.
                if (item != null) {
                    // read item.lastSearchDate
                    itemLastSearchDate = item.getLastSearchDate();
                    // read item.searchQuery
                    itemSearchQuery = item.getSearchQuery();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSearchHistory, itemSearchQuery);
            // The timestamp, a null argument and the pattern string "MM.dd" are all passed
            // unchanged to setSimpleDate, which does the formatting.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSimpleDate(this.textviewSearchHistorydate, itemLastSearchDate, null, "MM.dd");
        }
    }

}
