/*
 * Concrete binding for story_tab_main_contents_item. The public constructor maps the layout's
 * views into an array by position, and the private one hands slots 1 to 9 to the parent's fields.
 * A single dirty flag, guarded by the instance lock, records whether a rebind is pending.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * This layout has no variables or observed fields. Binding only tracks a dirty flag and never
 * writes to the views.
 */
public class StoryTabMainContentsItemBindingImpl extends StoryTabMainContentsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_title, 1);
        sViewsWithIds.put(R.id.contents_container, 2);
        sViewsWithIds.put(R.id.imageview_thumbnail, 3);
        sViewsWithIds.put(R.id.textview_contents_title, 4);
        sViewsWithIds.put(R.id.textview_author, 5);
        sViewsWithIds.put(R.id.textview_middle_dot, 6);
        sViewsWithIds.put(R.id.textview_download_count, 7);
        sViewsWithIds.put(R.id.btn_concern, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    public StoryTabMainContentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sIncludes null, no included layouts are mapped, only the root and the nine ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StoryTabMainContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            );
        // Starting at -1 keeps the flag nonzero until invalidateAll below sets it to 1 and
        // requests the first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up was 0, so there are no observed fields and a field change
        // never marks the binding dirty.
        return false;
    }
}
