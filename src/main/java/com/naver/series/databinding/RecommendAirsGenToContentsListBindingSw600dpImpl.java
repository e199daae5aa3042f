/*
 * Binds the sw600dp list layout, which, unlike the default layout, has a second rounded container.
 * It maps six views and passes all five view fields to the base class, so
 * rankingRecyclerviewContainer2 is filled here. Its binding logic matches the default variant: one
 * dirty bit for the list item, one for a full rebind, and only the title text is updated.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsGenToContentsListBindingSw600dpImpl extends RecommendAirsGenToContentsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped slots 2 to 5 alternate between container and recycler view; slot 1, the title,
        // is found by tag.
        sViewsWithIds.put(R.id.ranking_recyclerview_container, 2);
        sViewsWithIds.put(R.id.ranking_recyclerview, 3);
        sViewsWithIds.put(R.id.ranking_recyclerview_container2, 4);
        sViewsWithIds.put(R.id.ranking_recyclerview2, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecommendAirsGenToContentsListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, one more than the default layout, to hold the second container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecommendAirsGenToContentsListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: recycler views (3, 5) first, containers
        // (2, 4) next, title last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[2]
            , (com.naver.series.common.widget.RoundConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; both masks in executeBindings include it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // variable id is the generated BR value
        boolean variableSet = true;
        // An unknown id returns false without touching the item.
        if (210 == variableId) {
            setGenToContents((com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenToContents(com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList GenToContents) {
        // The setter stores the item, marks 0x1 under the lock, notifies observers, then schedules
        // a rebind.
        this.mGenToContents = GenToContents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked step, so no concurrent bit is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.model.RecommendHomeItem.AirsGenToContentsList genToContents = mGenToContents;
        java.lang.String genToContentsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the title gets null text; for example, flags 0x1 match mask 0x3 and
            // the title reflects the missing item.
            if (genToContents != null) {
                // read genToContents.title
                genToContentsTitle = genToContents.getTitle();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, genToContentsTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): genToContents
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
