/*
 * Binds the sw600dp variant of the ranking contents layout, where the feature's title is the only
 * value that reaches a view. setFeature registers the feature as observable slot 0, sets dirty bit
 * 0x1 and requests a rebind. executeBindings copies and clears the bits and rewrites titleText
 * when bit 0x1 or the full-invalidate bit 0x4 is set. setCollapsed stores its value and nothing
 * more, so the collapsed value drives no view in this layout.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class RecommendRankingContentsListBindingSw600dpImpl extends RecommendRankingContentsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are located by view id; slot 0 is the root and slot 1 the title, which
        // carries a binding tag.
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.ranking_recycler_view_1, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.ranking_recycler_view_2, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendRankingContentsListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecommendRankingContentsListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls fill base-constructor positions for views absent from this layout, so those
        // base fields are null when this class backs the binding.
        super(bindingComponent, root, 1
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass writes the title even when no feature is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask, so a full invalidation rewrites the title.
                mDirtyFlags = 0x4L;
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
        // Accepts ids 91 and 34 just as RecommendRankingContentsListBindingImpl does, so a caller
        // can set both variables on either variant without checking which one was inflated.
        if (91 == variableId) {
            setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature) variable);
        }
        else if (34 == variableId) {
            setCollapsed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature Feature) {
        // Moves the slot 0 observer onto the new feature so that its later notifications reach
        // onFieldChange.
        updateRegistration(0, Feature);
        this.feature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(@Nullable Boolean Collapsed) {
        this.collapsed = Collapsed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature Feature, int fieldId) {
        // Only fieldId 0 marks the feature dirty and returns true; any other property id causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setFeature from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature feature = this.feature;
        java.lang.String featureTitle = null;

        // A null feature leaves featureTitle null, and that null is what gets written into
        // titleText.
        if ((dirtyFlags & 0x5L) != 0) {
                if (feature != null) {
                    // read feature.title
                    featureTitle = feature.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 2 (0x4L): null
    flag mapping end*/
}
