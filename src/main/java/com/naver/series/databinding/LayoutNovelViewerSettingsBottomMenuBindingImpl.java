/*
 * Concrete binding for the novel viewer's bottom settings menu; the layout has no variables and no
 * expressions, so a rebind only clears the dirty flag. The public constructor maps the root and
 * seven id-bearing views into an 8-slot array through sViewsWithIds. The private constructor casts
 * each slot into the matching field of LayoutNovelViewerSettingsBottomMenuBinding. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutNovelViewerSettingsBottomMenuBindingImpl extends LayoutNovelViewerSettingsBottomMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run 1 to 7 in the order the ids are put here; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewer_seekbar_percent, 1);
        sViewsWithIds.put(R.id.viewer_seekbar, 2);
        sViewsWithIds.put(R.id.toggle_view_type, 3);
        sViewsWithIds.put(R.id.continue_viewing, 4);
        sViewsWithIds.put(R.id.viewer_comment, 5);
        sViewsWithIds.put(R.id.viewer_prev, 6);
        sViewsWithIds.put(R.id.viewer_next, 7);
    }
    /**
     * Every bit is set at first, but invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutNovelViewerSettingsBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots in the base constructor's order. For example, R.id.continue_viewing
        // is in slot 4 and goes first, and R.id.toggle_view_type is in slot 3 and goes second.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[4]
            , (ToggleButton) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (AppCompatSeekBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag under the lock keeps hasPendingBindings consistent
        // with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
