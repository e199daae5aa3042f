/*
 * Drives the novel viewer's night-mode overlay. setIsNightMode stores the flag, marks bit 0x1 and
 * requests a rebind, and executeBindings then shows or hides the overlay view from that flag. The
 * other three views are only exposed through the base class fields.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.nbooks.R;

public class ActivityNovelViewerBindingImpl extends ActivityNovelViewerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewer_container, 2);
        sViewsWithIds.put(com.naver.series.R.id.viewer_settings_container, 3);
        sViewsWithIds.put(com.naver.series.R.id.reward_event_push, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.view.View nightModeOverlay;

    public ActivityNovelViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the overlay, found by their tags, plus the three views mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNovelViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.series.viewer.event.RewardEventPushView) bindings[4]
            , (com.naver.series.viewer.ViewerContainerLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nightModeOverlay = (android.view.View) bindings[1];
        this.nightModeOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full rebind reapplies the overlay even
                // when the flag never changed.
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
        // variable id of the layout's isNightMode binding variable
        boolean variableSet = true;
        // Any other id is not a variable of this layout, so false is returned and nothing changes.
        if (41 == variableId) {
            setIsNightMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNightMode(Boolean IsNightMode) {
        // The value is stored before its bit is marked so the next binding pass reads it;
        // notifyPropertyChanged informs listeners of the property.
        this.mIsNightMode = IsNightMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter that runs during the pass schedule
            // another pass rather than be lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNightMode = mIsNightMode;

        boolean data_isNightMode = false;

        // safeUnbox treats a night-mode flag that was never set (null) as false.
        if ((dirtyFlags & 0x3L) != 0) {


                // read isNightMode ? true : false
                data_isNightMode = ViewDataBinding.safeUnbox(isNightMode) ? true : false;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.nightModeOverlay, data_isNightMode);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never trigger a rebind.
        return false;
    }

    /* dirty flag bits
        0x1: isNightMode
        0x2: rebind everything
    */
}
