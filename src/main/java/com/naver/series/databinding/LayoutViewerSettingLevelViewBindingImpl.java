/*
 * Binds the viewer-setting level layout: its views are looked up once into a nine-slot array and
 * exposed as typed fields, and since no data variables are declared a rebind only clears the
 * pending flag. The constructor maps the views, clears their tags, then calls invalidateAll so
 * that executeBindings runs once before the first frame.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerSettingLevelViewBindingImpl extends LayoutViewerSettingLevelViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.imageview_new_dot, 2);
        sViewsWithIds.put(R.id.section, 3);
        sViewsWithIds.put(R.id.button_decrease, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.button_increase, 6);
        sViewsWithIds.put(R.id.text_current_level, 7);
        sViewsWithIds.put(R.id.text_max_level, 8);
    }

    public LayoutViewerSettingLevelViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 passed to mapBindings is the array size: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutViewerSettingLevelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on the root layout once it has been mapped to slot 0.
        this.viewerSizeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here; any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound in this layout, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object a, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set so the binding counts as pending before its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
