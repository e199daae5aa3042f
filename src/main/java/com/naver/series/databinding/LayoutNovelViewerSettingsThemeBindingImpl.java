/*
 * Binds the novel viewer's theme settings layout. At construction it finds the layout's views by
 * id, passes them to the parent binding's constructor, and from then on tracks a single dirty bit.
 * The static id table gives each view a slot in the array that mapBindings fills, with slot 0
 * holding the root ConstraintLayout. The constructor reads those same slots back when it casts the
 * views. The class has no bindable variables or observed fields, so executeBindings pushes nothing
 * to the views and only clears the pending flag that invalidateAll set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutNovelViewerSettingsThemeBindingImpl extends LayoutNovelViewerSettingsThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the bindings array. The constructor casts
        // bindings[n] using these same numbers, so changing a slot here without changing the
        // matching cast would hand the wrong view to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_theme, 1);
        sViewsWithIds.put(R.id.theme_container, 2);
        sViewsWithIds.put(R.id.radio_group_viewer_theme, 3);
        sViewsWithIds.put(R.id.viewer_theme_white, 4);
        sViewsWithIds.put(R.id.viewer_theme_light_gray, 5);
        sViewsWithIds.put(R.id.viewer_theme_dark_gray, 6);
        sViewsWithIds.put(R.id.viewer_theme_black, 7);
        sViewsWithIds.put(R.id.viewer_theme_brown, 8);
        sViewsWithIds.put(R.id.viewer_theme_light_green, 9);
        sViewsWithIds.put(R.id.viewer_theme_dark_green, 10);
        sViewsWithIds.put(R.id.blue_light_filter, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. The invalidateAll call in the constructor narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutNovelViewerSettingsThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots: the root at index 0, plus the eleven ids registered above
        // at indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutNovelViewerSettingsThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The zero is the count of observed local fields, which matches onFieldChange tracking
        // none.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.naver.series.common.widget.DrawableDividerHorizontalScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then tags the root with
        // this binding. invalidateAll comes last, so the first rebind is requested only after
        // every field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, a rebind only resets the flags, under the same lock the
        // other methods use. After this, hasPendingBindings returns false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the one bit this binding defines instead of ORing into
                // them, then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given a count of zero observed fields, so no field change can
        // ever mark this binding dirty.
        return false;
    }
}
