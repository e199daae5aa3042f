/*
 * Binds the "no more volume" card: a checkbox and label that follow isConcern, and two title lines
 * whose string resources depend on termination. Each setter ORs its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings takes and clears the bits under the object
 * lock, unboxes null inputs as false, and updates only the views whose input bit or the
 * full-refresh bit is set. The constructor captures seven view slots from the root and ends with
 * invalidateAll, so the first pass fills every view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Dirty bits: 0x1 isConcern, 0x2 termination, 0x4 full refresh; 0x8 to 0x40 are branch bits set
 * during executeBindings.
 */
public class LayoutViewerEndViewNoMoreVolumeBindingImpl extends LayoutViewerEndViewNoMoreVolumeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry ids but no expressions, so they get fixed slots 5 and 6 beyond the
        // tagged views 0 to 4.
        sViewsWithIds.put(R.id.layout_concern, 5);
        sViewsWithIds.put(R.id.concern_clickable, 6);
    }
    // views
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutViewerEndViewNoMoreVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewNoMoreVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 checkbox, 6 clickable area, 4 label, 5 concern layout, 1 and 2 the two
        // titles; 0 is the root card.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.concernCheckbox.setTag(null);
        this.concernText.setTag(null);
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleNoMore1.setTag(null);
        this.titleNoMore2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x6, so a full refresh updates both groups of
                // views.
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
        // Ids 102 and 200 are the generated ids for isConcern and termination; any other id
        // returns false.
        if (102 == variableId) {
            setIsConcern((java.lang.Boolean) variable);
        }
        else if (200 == variableId) {
            setTermination((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConcern(@Nullable java.lang.Boolean isConcern) {
        this.mIsConcern = isConcern;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setTermination(@Nullable java.lang.Boolean termination) {
        this.mTermination = termination;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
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
            // The bits are taken and cleared under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isConcern = mIsConcern;
        java.lang.Boolean termination = mTermination;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsConcern = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermination = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore1AndroidStringViewerEndViewLast1AndroidStringViewerEndViewRecent1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore2AndroidStringViewerEndViewLast2AndroidStringViewerEndViewRecent2 = null;

        // Mask 0x5 means isConcern changed or a full refresh; safeUnbox turns null into false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isConcern)
                androidxDatabindingViewDataBindingSafeUnboxIsConcern = androidx.databinding.ViewDataBinding.safeUnbox(isConcern);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(termination)
                androidxDatabindingViewDataBindingSafeUnboxTermination = androidx.databinding.ViewDataBinding.safeUnbox(termination);
            // The branch bits record which pair of strings was chosen.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTermination) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTermination) {
                        // Example: termination true gives viewer_end_view_last_1 and last_2; false
                        // or null gives recent_1 and recent_2.
                        androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore1AndroidStringViewerEndViewLast1AndroidStringViewerEndViewRecent1 = titleNoMore1.getResources().getString(R.string.viewer_end_view_last_1);
                }
                else {
                        androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore1AndroidStringViewerEndViewLast1AndroidStringViewerEndViewRecent1 = titleNoMore1.getResources().getString(R.string.viewer_end_view_recent_1);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxTermination) {
                        androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore2AndroidStringViewerEndViewLast2AndroidStringViewerEndViewRecent2 = titleNoMore2.getResources().getString(R.string.viewer_end_view_last_2);
                }
                else {
                        androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore2AndroidStringViewerEndViewLast2AndroidStringViewerEndViewRecent2 = titleNoMore2.getResources().getString(R.string.viewer_end_view_recent_2);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checkbox state and the label's enabled state both follow the same unboxed value;
            // null gives unchecked and disabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.concernCheckbox, androidxDatabindingViewDataBindingSafeUnboxIsConcern);
            this.concernText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsConcern);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both titles change only together, under the termination or full-refresh bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNoMore1, androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore1AndroidStringViewerEndViewLast1AndroidStringViewerEndViewRecent1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNoMore2, androidxDatabindingViewDataBindingSafeUnboxIsConcernTitleNoMore2AndroidStringViewerEndViewLast2AndroidStringViewerEndViewRecent2);
        }
    }
}
