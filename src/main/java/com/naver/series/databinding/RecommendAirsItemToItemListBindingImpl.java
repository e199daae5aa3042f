/*
 * Keeps the item-to-item recommendation views in step with an AirsItemToItemListV2Feature.
 * setFeature registers for the feature's property changes and sets bit 0x1. onChangeFeature maps
 * each observed property to its own bit, from 0x2 to 0x80. executeBindings reads a property and
 * updates its view only when that property's bit, the whole-feature bit 0x1 or the invalidate-all
 * bit 0x100 is set. The refresh headline is set from two string resources and only on a full
 * invalidation.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsItemToItemListBindingImpl extends RecommendAirsItemToItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids 9 to 14 are views found by id and passed to the base class with no expressions bound
        // here; slots 0 to 8 are views located by binding tag.
        sViewsWithIds.put(R.id.section_title, 9);
        sViewsWithIds.put(R.id.btn_option, 10);
        sViewsWithIds.put(R.id.container_recyclerview, 11);
        sViewsWithIds.put(R.id.divider_line, 12);
        sViewsWithIds.put(R.id.section_refresh, 13);
        sViewsWithIds.put(R.id.btn_option_close, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final TextView mboundView8;

    public RecommendAirsItemToItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, which matches the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RecommendAirsItemToItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.naver.series.common.widget.HighlightTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only views located by binding tag are cleared; the views found by id in slots 9 to 14
        // are left as they are.
        this.contentsRecyclerview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textviewRefresh.setTag(null);
        this.textviewRefreshPage1.setTag(null);
        this.textviewRefreshPage2.setTag(null);
        this.titleDescription.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so after this call every
                // property is read and every view is set, including the refresh headline.
                mDirtyFlags = 0x100L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79, the feature, is accepted; any other id returns false and changes nothing.
        if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature) {
        // Moves the property listener at local field 0 from any previous feature to this one.
        updateRegistration(0, Feature);
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // Tells listeners on this binding that its feature variable changed, before the rebind is
        // scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature, int fieldId) {
        // Each known field id sets one bit. For example, id 205 sets 0x2, which only the title
        // mask 0x103 tests, and id 98 sets 0x80, the information bit. Unknown ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass queue
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureTitle = null;
        java.util.List featureContentsList = null;
        java.lang.String featureCurrentSeed = null;
        java.lang.String featureDescription = null;
        java.lang.String featureTotalSeedCount = null;
        java.lang.String featureInformation = null;
        // Reads the field once, so every read in this pass uses the same feature object.
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature = mFeature;
        boolean featureInfoPopupVisibility = false;

        // 0x1ff is every bit, so this outer test passes whenever anything is dirty. With a null
        // feature, all locals keep null or false and the views below receive those values.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if (Feature != null) {
                    // Example: a title change sets 0x2, so only masks containing 0x2, 0x1 or 0x100
                    // match. 0x103 matches, so the title is read and only titleText is updated;
                    // 0x105 for the description does not match.
                    if ((dirtyFlags & 0x103L) != 0) {
                        // read Feature.title
                        featureTitle = Feature.getTitle();
                    }
                    if ((dirtyFlags & 0x109L) != 0) {
                        // read Feature.contentsList
                        featureContentsList = Feature.getContentsList();
                    }
                    if ((dirtyFlags & 0x111L) != 0) {
                        // read Feature.currentSeed
                        featureCurrentSeed = Feature.getCurrentSeed();
                    }
                    if ((dirtyFlags & 0x105L) != 0) {
                        // read Feature.description
                        featureDescription = Feature.getDescription();
                    }
                    if ((dirtyFlags & 0x141L) != 0) {
                        // read Feature.infoPopupVisibility
                        featureInfoPopupVisibility = Feature.getInfoPopupVisibility();
                    }
                    if ((dirtyFlags & 0x121L) != 0) {
                        // read Feature.totalSeedCount
                        featureTotalSeedCount = Feature.getTotalSeedCount();
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read Feature.information
                        featureInformation = Feature.getInformation();
                    }
                }
        }

        if ((dirtyFlags & 0x109L) != 0) {

                com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, featureContentsList);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                // The container mboundView7 follows infoPopupVisibility and mboundView8 shows the
                // information text. Each has its own bit, so either can change alone.
                com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView7, featureInfoPopupVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, featureInformation);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // Bound only on invalidate-all because both inputs are string resources, not
                // feature properties. The accent string is passed before the full description.
                com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.textviewRefresh, this.textviewRefresh.getResources().getString(R.string.item_to_content_seed_desc_accent), this.textviewRefresh.getResources().getString(R.string.item_to_content_seed_desc));
        }
        if ((dirtyFlags & 0x111L) != 0) {

                // currentSeed and totalSeedCount go to the two page labels and update separately,
                // through bits 0x10 and 0x20.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewRefreshPage1, featureCurrentSeed);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewRefreshPage2, featureTotalSeedCount);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, featureDescription);
        }
        if ((dirtyFlags & 0x103L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, featureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: feature
        0x2L: feature.title
        0x4L: feature.description
        0x8L: feature.contentsList
        0x10L: feature.currentSeed
        0x20L: feature.totalSeedCount
        0x40L: feature.infoPopupVisibility
        0x80L: feature.information
        0x100L: invalidate all
    */
}
