/*
 * Concrete binding for legend_item. The layout holds no variables or expressions, so the only
 * observed field is the included bottom-badge binding. Invalidation, pending-binding checks,
 * lifecycle owner and execution are all forwarded to that child. Without this forwarding the badge
 * would never be bound.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class LegendItemBindingImpl extends LegendItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root at 0, the included badge at 1, and the five id-only views at 2–6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include is declared on the root (index 0), and its binding is stored in slot 1 using
        // the layout_item_bottom_badge layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {1},
            new int[] {R.layout.layout_item_bottom_badge});
        // These views have ids but no binding tags, so they are matched by id into the given slot
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_legend_novels_thumbnail, 2);
        sViewsWithIds.put(R.id.right_bottom_badge, 3);
        sViewsWithIds.put(R.id.textview_legend_novels_title, 4);
        sViewsWithIds.put(R.id.textview_legend_novels_author, 5);
        sViewsWithIds.put(R.id.textview_legend_novels_viewcount, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LegendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LegendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which tracks changes to the bottomBadge child binding.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[1]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the child so the base class treats it as part of this binding.
        this.setContainedBinding(this.bottomBadge);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Here it only marks the binding pending, because
                // executeBindings ignores the flag value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh reaches the badge layout.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, even when this binding's own
        // flags are zero.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner, or any LiveData it observes would have no lifecycle to
        // follow.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // All real binding work is done by the child; this binding only clears its own flags
        // first.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
    }
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): null
    flag mapping end*/
}
