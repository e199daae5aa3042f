/*
 * Maps the toolbar layout's views into the base class fields and keeps the dirty-flag state that
 * ViewDataBinding expects, without writing any view values. A static table gives each view id an
 * index in the bindings array, and the private constructor casts each slot to its field's type.
 * invalidateAll and executeBindings only set and clear mDirtyFlags under the instance lock.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerSettingsToolbarBindingImpl extends LayoutViewerSettingsToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an index in the bindings array, with index 0 left for the root. The
        // seven ids therefore fill indexes 1 to 7, and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewer_back, 1);
        sViewsWithIds.put(R.id.viewer_title, 2);
        sViewsWithIds.put(R.id.viewer_display_volume, 3);
        sViewsWithIds.put(R.id.viewer_bookmark, 4);
        sViewsWithIds.put(R.id.viewer_episode_list, 5);
        sViewsWithIds.put(R.id.viewer_settings, 6);
        sViewsWithIds.put(R.id.imageview_new_dot_settings, 7);
    }

    public LayoutViewerSettingsToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutViewerSettingsToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the table above. For example, viewer_bookmark is put at index
        // 4, so bindings[4] becomes viewerBookmark. Reordering either side would hand a view to
        // the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (TextView) bindings[2]
            );
        // Only the root's tag is cleared here; the seven id-mapped views are left as they are.
        this.layoutViewerToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable exists, and hasPendingBindings
                // reports true until executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass. No view value is set here, and hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
