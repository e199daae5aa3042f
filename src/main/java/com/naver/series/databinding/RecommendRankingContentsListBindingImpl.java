/*
 * Binds a ranking contents section layout to two inputs, a RankingContentsListFeature and a
 * nullable Boolean collapsed value, and pushes them into the title, the group filter button, the
 * "more" views and the second ranking list. Each setter stores its input, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose inputs changed. The feature is registered as
 * an observable in local slot 0, so its own change notifications also mark it dirty through
 * onFieldChange and onChangeFeature. invalidateAll sets the one bit that both update masks
 * include, which forces a full pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class RecommendRankingContentsListBindingImpl extends RecommendRankingContentsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id into slots 6 to 10 of the array that
        // mapBindings fills; slots 0 to 5 hold the views whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.container_recyclerview, 7);
        sViewsWithIds.put(R.id.ranking_recycler_view_1, 8);
        sViewsWithIds.put(R.id.list_barrier, 9);
        sViewsWithIds.put(R.id.btn_collapse, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View moreView;
    @NonNull
    private final android.widget.TextView moreText;

    public RecommendRankingContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array, one entry per view index 0 to 10,
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecommendRankingContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its declared order; the two nulls take the positions
        // of views this layout does not provide. A local field count of 1 matches the single
        // observed slot used by setFeature.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for other code.
        this.groupFilterButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreView = (android.view.View) bindings[4];
        this.moreView.setTag(null);
        this.moreText = (android.widget.TextView) bindings[5];
        this.moreText.setTag(null);
        this.rankingRecyclerView2.setTag(null);
        this.titleText.setTag(null);
        // invalidateAll runs after setRootTag so that the first executeBindings writes every bound
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x4 is set, but both masks in executeBindings (0x5 and 0x6) include it, so one
        // pass refreshes the feature-driven and the collapsed-driven views alike.
        synchronized(this) {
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
        // Id 91 goes to setFeature and 34 to setCollapsed, the same ids those setters report
        // through notifyPropertyChanged; any other id returns false, telling the caller this
        // layout has no such variable.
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
        // Moves the slot 0 observer from the previous feature to this one, so later notifications
        // from the new feature reach onFieldChange.
        updateRegistration(0, Feature);
        this.mFeature = Feature;
        // The lock guards mDirtyFlags because executeBindings reads and clears it under the same
        // lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(@Nullable Boolean Collapsed) {
        // collapsed is not registered as an observable, so this setter is the only path that sets
        // bit 0x2.
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the feature registered in setFeature; every other slot id returns
                // false.
                return onChangeFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature Feature, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; notifications for any other property id
        // are ignored and cause no rebind.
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
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.RankingContentsListFeature feature = this.mFeature;
        java.lang.Boolean collapsed = this.mCollapsed;
        java.lang.String featureTitle = null;
        boolean notCollapsed = false;
        boolean feature_isRankingGroupMenuEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCollapsed = false;
        java.lang.String collapsedMoreTextAndroidStringMoreMoreTextAndroidStringCollapse = null;

        // Mask 0x5 is the feature bit plus the full-invalidate bit; with a null feature the title
        // stays null and the group menu flag false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (feature != null) {
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.isRankingGroupMenuEnabled()
                    feature_isRankingGroupMenuEnabled = feature.isRankingGroupMenuEnabled();
                }
        }
        // Mask 0x6 is the collapsed bit plus the full-invalidate bit; safeUnbox turns a null
        // collapsed into false, so null behaves like expanded.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(collapsed)
                androidxDatabindingViewDataBindingSafeUnboxCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(collapsed);
        if((dirtyFlags & 0x6L) != 0) {
            // Bits 0x10 and 0x8 record in the local copy which branch of collapsed was taken, as
            // listed in the flag mapping below.
            if(androidxDatabindingViewDataBindingSafeUnboxCollapsed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read !androidx.databinding.ViewDataBinding.safeUnbox(collapsed)
            notCollapsed = !androidxDatabindingViewDataBindingSafeUnboxCollapsed;
            // read androidx.databinding.ViewDataBinding.safeUnbox(collapsed) ? @string/more : @string/collapse
            collapsedMoreTextAndroidStringMoreMoreTextAndroidStringCollapse = ((androidxDatabindingViewDataBindingSafeUnboxCollapsed) ? (moreText.getResources().getString(R.string.more)) : (moreText.getResources().getString(R.string.collapse)));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.groupFilterButton, feature_isRankingGroupMenuEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureTitle);
        }
        // Example: with collapsed true, notCollapsed is false, so moreView and
        // rankingRecyclerView2 receive false, and moreText is enabled and shows R.string.more.
        // With false or null, the views receive true, and moreText is disabled and shows
        // R.string.collapse.
        if ((dirtyFlags & 0x6L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.moreView, notCollapsed);
            this.moreText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCollapsed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, collapsedMoreTextAndroidStringMoreMoreTextAndroidStringCollapse);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.rankingRecyclerView2, notCollapsed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): collapsed
        flag 2 (0x4L): null
        flag 3 (0x8L): collapsed is false
        flag 4 (0x10L): collapsed is true
    flag mapping end*/
}
