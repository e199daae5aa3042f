/*
 * Implements the recommendation list binding by mapping the title, description and RecyclerView
 * from the root and copying fields of the bound item into them. setItem stores the item, sets bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot
 * of the flags and clears them under the lock. If either bit is set, it reads the title,
 * description and contents list and pushes them to the two TextViews and the list adapter. Nothing
 * is observed, so onFieldChange never marks anything dirty.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class EndContentsItemToItemListBindingImpl extends EndContentsItemToItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // section_title has an id but no expression, so it takes slot 4, after the three bound
        // views.
        sViewsWithIds.put(com.naver.series.R.id.section_title, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public EndContentsItemToItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EndContentsItemToItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 1 for titleText, 2 for descriptionText, 3 for recyclerview and 4 for
        // sectionTitle, and the count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.titleText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 122 is the same id setItem notifies with, and any other id returns false.
        if (122 == variableId) {
            setItem((com.naver.series.end.model.EndRecommendContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.end.model.EndRecommendContents Item) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear about the new item first, and then requestRebind schedules the
        // pass that applies it.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setItem that arrives after this snapshot sets the bit again and triggers another
            // pass, so no update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemDescription = null;
        com.naver.series.end.model.EndRecommendContents item = mItem;
        java.util.List<com.naver.series.data.model.recommend.AirsItemToItemContentsVO> itemContentsList = null;

        // The mask 0x3 covers an item change and a full invalidation. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views get filled. After
        // setItem the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three locals null, so both TextViews and the list receive
                // null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.contentsList
                    itemContentsList = item.getContentsList();
                }
        }
        // This uses the same mask as the read above, so the values are read and written in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.recyclerview, itemContentsList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
