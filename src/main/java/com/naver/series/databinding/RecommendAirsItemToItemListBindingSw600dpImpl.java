/*
 * Pushes the values of one observed feature object into the title, description, seed counter,
 * information popup and content list views of a list section. setFeature and the feature's
 * property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and rewrites only the views whose mask
 * matches. Bit 0x1 marks a whole-feature change, and bits 0x2 through 0x80 mark single properties.
 * 0x100 marks a full invalidation, the only case that also sets the resource-based refresh text.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsItemToItemListBindingSw600dpImpl extends RecommendAirsItemToItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 13 of the bindings array, none of which executeBindings writes.
     * Slots 0 to 8 are located through tags on the bound views, which the constructor clears once
     * they are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 9);
        sViewsWithIds.put(R.id.btn_option, 10);
        sViewsWithIds.put(R.id.divider_line, 11);
        sViewsWithIds.put(R.id.section_refresh, 12);
        sViewsWithIds.put(R.id.btn_option_close, 13);
    }

    /**
     * Pending-change bits, read and written only inside synchronized(this). The initial -1 marks
     * everything pending until the constructor's invalidateAll narrows it to 0x100, which every
     * mask in executeBindings still includes.
     */
    private long mDirtyFlags = -1;

    /**
     * Bound views held privately, taken from slots 0, 7 and 8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout informationLayout;
    @NonNull
    private final android.widget.TextView informationText;

    public RecommendAirsItemToItemListBindingSw600dpImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RecommendAirsItemToItemListBindingSw600dpImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the feature's listener registration. The third
        // view argument receives null, since no slot is mapped for it.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.naver.series.common.widget.HighlightTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );

        this.contentsRecyclerview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.informationLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.informationLayout.setTag(null);
        this.informationText = (android.widget.TextView) bindings[8];
        this.informationText.setTag(null);
        this.textviewRefresh.setTag(null);
        this.textviewRefreshPage1.setTag(null);
        this.textviewRefreshPage2.setTag(null);
        this.titleDescription.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. Because every mask in executeBindings
        // contains 0x100, this one bit rebinds every view.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 79 is stored. Any other id returns false so the caller knows it was not handled,
        // and an object of another type under id 79 fails the cast with ClassCastException.
        boolean variableSet = true;
        // variable id of "feature"
        if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature) {
        // updateRegistration moves the listener for local field 0 onto the new feature, or drops
        // it for null, before the field is stored. Bit 0x1 then makes every feature-dependent view
        // reread. notifyPropertyChanged(79) informs observers of this binding, and requestRebind
        // schedules the pass.
        updateRegistration(0, Feature);
        this.feature = Feature;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onFeatureChanged((com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a feature property id into one dirty bit, from 0x1 for the whole object up to 0x80 for
     * information. Returning true asks for a rebind, while an unlisted id returns false and sets
     * nothing.
     */
    private boolean onFeatureChanged(com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature, int fieldId) {
        // whole feature
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // feature.title
        else if (fieldId == 205) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // feature.description
        else if (fieldId == 57) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // feature.contentsList
        else if (fieldId == 36) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // feature.currentSeed
        else if (fieldId == 47) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // feature.totalSeedCount
        else if (fieldId == 210) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // feature.infoPopupVisibility
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // feature.information
        else if (fieldId == 98) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when the feature is null, because the same mask gates
        // both the read and the write. A null feature therefore clears the texts, hides the popup
        // and hands a null list to the recycler.
        java.lang.String featureInformation = null;
        boolean featureInfoPopupVisibility = false;
        java.lang.String featureTitle = null;
        java.lang.String featureCurrentSeed = null;
        java.lang.String featureDescription = null;
        java.lang.String featureTotalSeedCount = null;
        java.util.List featureContentsList = null;
        com.naver.series.recommend.ui.RecommendHomeSectionFeature.AirsItemToItemListV2Feature Feature = feature;

        // Each inner mask is a property's bit plus 0x1 and 0x100. Example: a description change
        // leaves dirtyFlags at 0x4, only mask 0x105 matches, so only getDescription is read and
        // only titleDescription is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (Feature != null) {
                    // read feature.information
                    featureInformation = Feature.getInformation();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (Feature != null) {
                    // read feature.infoPopupVisibility
                    featureInfoPopupVisibility = Feature.getInfoPopupVisibility();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (Feature != null) {
                    // read feature.title
                    featureTitle = Feature.getTitle();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (Feature != null) {
                    // read feature.currentSeed
                    featureCurrentSeed = Feature.getCurrentSeed();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (Feature != null) {
                    // read feature.description
                    featureDescription = Feature.getDescription();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (Feature != null) {
                    // read feature.totalSeedCount
                    featureTotalSeedCount = Feature.getTotalSeedCount();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (Feature != null) {
                    // read feature.contentsList
                    featureContentsList = Feature.getContentsList();
                }
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {

            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, featureContentsList);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.informationLayout, featureInfoPopupVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationText, featureInformation);
        }
        // Reached only on a full invalidation, because both strings come from resources and no
        // feature change needs to reset them.
        if ((dirtyFlags & 0x100L) != 0) {

            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.textviewRefresh, this.textviewRefresh.getResources().getString(R.string.item_to_content_seed_desc_accent), this.textviewRefresh.getResources().getString(R.string.item_to_content_seed_desc));
        }
        if ((dirtyFlags & 0x111L) != 0) {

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
}
