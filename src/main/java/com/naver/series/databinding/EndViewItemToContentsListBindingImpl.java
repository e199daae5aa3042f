/*
 * Binds the contents-list layout to one observable feature object. The feature's title,
 * description, list, seed counters, info popup flag and information text flow into the views, and
 * a click on the refresh section calls the feature's nextSeed. setFeature registers the feature as
 * local field 0, so its property-change events reach onFieldChange, which maps each field id to
 * its own dirty bit. executeBindings then calls only the getters whose bits are set and updates
 * just those views. Bit 0x40 is a full rebind, and only that bit attaches the click listener and
 * sets the highlighted refresh text.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature;

public class EndViewItemToContentsListBindingImpl extends EndViewItemToContentsListBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expression fill slots 10 to 12. Slots 0 to 9 hold the views
        // that have expressions, so the array has 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_option, 10);
        sViewsWithIds.put(R.id.container_recyclerview, 11);
        sViewsWithIds.put(R.id.btn_option_close, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout infoPopupLayout;
    @NonNull
    private final android.widget.TextView informationText;
    /**
     * Built once in the constructor with this class as its listener and source id 1, so clicks on
     * the refresh section reach _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;
    private long mDirtyFlags = -1L;

    public EndViewItemToContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EndViewItemToContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the feature, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.naver.series.common.widget.HighlightTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentsRecyclerview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoPopupLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.infoPopupLayout.setTag(null);
        this.informationText = (android.widget.TextView) bindings[9];
        this.informationText.setTag(null);
        this.sectionRefresh.setTag(null);
        this.textviewRefresh.setTag(null);
        this.textviewRefreshPage1.setTag(null);
        this.textviewRefreshPage2.setTag(null);
        this.textviewTitle.setTag(null);
        this.textviewTitleDescription.setTag(null);
        setRootTag(root);
        // Assigned in the constructor before invalidateAll, so the listener exists before the
        // first full pass attaches it to sectionRefresh.
        refreshClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and every mask in executeBindings contains it, so
                // the next pass refreshes every view and reattaches the listener.
                mDirtyFlags = 0x40L;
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
        // Only id 79 is accepted. The value is cast to the feature type, and an object of any
        // other non-null type raises ClassCastException.
        if (79 == variableId) {
            setFeature((com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable EndViewAirsItemToContentsListFeature Feature) {
        // updateRegistration stops observing the previous feature and starts observing this one as
        // local field 0, so its property changes reach onFieldChange. A null feature only drops
        // the old registration.
        updateRegistration(0, Feature);
        this.feature = Feature;
        synchronized(this) {
            // Every getter mask in executeBindings contains 0x1, so a new feature refreshes all
            // its values. Only the listener and highlight block, which tests 0x40 alone, is not
            // rerun.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered object. Any other id returns false, and no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature feature, int fieldId) {
        // Field id 0 is the library's all-properties notification, so it sets the same bit as
        // replacing the feature and causes every getter to be read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown field id leaves the flags unchanged and returns false, so the change causes
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locals start as null or false, so with a null feature every block that runs passes
        // null text, a null list, or false for the popup.
        java.util.List currentList = null;
        java.lang.String totalSeedCount = null;
        boolean infoPopupVisibility = false;
        java.lang.String title = null;
        java.lang.String description = null;
        java.lang.String currentSeed = null;
        java.lang.String information = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature feature = this.feature;
        // 0x7f covers all seven bits in use. When none is set, no getter is called at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x45L) != 0)) {
                    if (feature != null) {
                        currentSeed = feature.getCurrentSeed();
                    }
            }
            // Example: an event with field id 46 sets 0x2. 0x2 & 0x43 is nonzero while every other
            // mask gives 0, so only getCurrentList runs and only the list call below fires.
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (feature != null) {
                        currentList = feature.getCurrentList();
                    }
            }
            // Title and description depend on 0x1 and 0x40 alone, so they refresh only when the
            // whole feature changes or on a full rebind, and never on a single-property event.
            if (((dirtyFlags & 0x41L) != 0)) {
                    if (feature != null) {
                        title = feature.getTitle();
                        description = feature.getDescription();
                    }
            }
            // Example: field id 210 sets 0x8, and only 0x49 contains it, so getTotalSeedCount and
            // the second page text are the only work done.
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (feature != null) {
                        totalSeedCount = feature.getTotalSeedCount();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (feature != null) {
                        infoPopupVisibility = feature.getInfoPopupVisibility();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (feature != null) {
                        information = feature.getInformation();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The list is always rebound from a fresh getter call in the same pass; with a null
            // feature it receives null.
            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.contentsRecyclerview, currentList);
        }
        // The listener and the highlighted message depend on no variable, so they run only on
        // invalidate all and are not repeated when the feature is replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.sectionRefresh.setOnClickListener(refreshClickListener);
            // Both strings are looked up through the view's own resources each time this block
            // runs, first the highlight string and then the full message.
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.textviewRefresh, this.textviewRefresh.getResources().getString(R.string.viewer_end_view_airs_seed_message_highlight), this.textviewRefresh.getResources().getString(R.string.viewer_end_view_airs_seed_message));
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Runs for a new feature or for field id 97 (bit 0x10). The flag read above is passed
            // as it is, or as false when the feature is null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.infoPopupLayout, infoPopupVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationText, information);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewRefreshPage1, currentSeed);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewRefreshPage2, totalSeedCount);
        }
        // The title and description views share one mask, so they always update in the same pass.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitleDescription, description);
        }
    }
    /**
     * Reached through refreshClickListener. It is the only listener built with this class, always
     * with id 1, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsItemToContentsListFeature feature = this.feature;
        boolean featureNotNull = false;

        featureNotNull = (feature) != (null);
        // A click while no feature is set does nothing instead of throwing.
        if (featureNotNull) {
            feature.nextSeed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): feature.currentList
        flag 2 (0x4L): feature.currentSeed
        flag 3 (0x8L): feature.totalSeedCount
        flag 4 (0x10L): feature.infoPopupVisibility
        flag 5 (0x20L): feature.information
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
