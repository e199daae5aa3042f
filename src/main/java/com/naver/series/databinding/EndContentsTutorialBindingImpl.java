/*
 * Holds the tutorial views and sets one text view from a string resource; there are no variables
 * or observed fields. invalidateAll sets the only dirty bit, 0x1, and executeBindings sets the
 * text only when that bit was taken.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;

public class EndContentsTutorialBindingImpl extends EndContentsTutorialBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image and close button are found by id at slots 2 and 3. The root (slot 0) and
        // textView3 (slot 1) are found by binding tag, filling the four slots.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public EndContentsTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EndContentsTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textDownloadSettings is given null because this layout has no such view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , null
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tag once textView3 is held in its field.
        this.textView3.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit executeBindings tests, so this is what makes the text get set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bit is taken and cleared under the lock, so a second invalidation during the
            // pass schedules another one.
            mDirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // The text comes from a fixed resource, so it is set only on a full invalidation, with
            // null as the second text argument.
            TextBindingAdapterKt.setTextHtmlIfNull(this.textView3, this.textView3.getResources().getString(R.string.end_tutorial_download_setting), null);
        }
    }
}
