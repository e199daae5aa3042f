/*
 * Binds the small portrait thumbnail section layout, with no variables or expressions to evaluate.
 * Construction collects four views into an array, passes them up, tags the root with this binding
 * and requests an initial rebind. The dirty flag, guarded by the instance lock, is the only state:
 * invalidateAll sets it and executeBindings resets it to zero.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SectionVerticalListWithSmallPortraitThumbnailBindingImpl extends SectionVerticalListWithSmallPortraitThumbnailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array. Slot 0 is the root, so slots 1 to 3 go to the
        // title, the button and the list.
        sViewsWithIds.put(com.naver.series.R.id.text_view_title, 1);
        sViewsWithIds.put(com.naver.series.R.id.btn_more, 2);
        sViewsWithIds.put(com.naver.series.R.id.recycler_view, 3);
    }

    public SectionVerticalListWithSmallPortraitThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four entries: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionVerticalListWithSmallPortraitThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // sectionContainer is the root view held in bindings[0], so its plain tag is cleared
        // before setRootTag stores this binding on it.
        this.sectionContainer.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
