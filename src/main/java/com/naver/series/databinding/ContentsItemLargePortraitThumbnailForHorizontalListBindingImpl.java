/*
 * Binds a large portrait-thumbnail item for a horizontal list, with the bottom-badge layout nested
 * as a child binding. Construction maps ten slots, registers the badge as the only observed field
 * and invalidates both bindings. A badge change marks this binding dirty, and a rebind just runs
 * the badge's pending bindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class ContentsItemLargePortraitThumbnailForHorizontalListBindingImpl extends ContentsItemLargePortraitThumbnailForHorizontalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root at 0, badge binding at 1, and the eight id views at 2 to 9. The
        // superclass constructor receives them cast in its own parameter order, not in slot order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {1},
            new int[] {R.layout.layout_item_bottom_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.author_name, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.text_free_volume_count, 6);
        sViewsWithIds.put(R.id.middle_dot, 7);
        sViewsWithIds.put(R.id.sale_volume_count_description, 8);
        sViewsWithIds.put(R.id.today_end, 9);
    }

    /**
     * Two bits are used: 0x1 for a badge change and 0x2 for invalidateAll. A badge change after a
     * rebind leaves 0x1 set, so hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1;

    public ContentsItemLargePortraitThumbnailForHorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags reset before the badge runs, so a notification arriving meanwhile marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomBadge);
    }

    private ContentsItemLargePortraitThumbnailForHorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (LayoutItemBottomBadgeBinding) bindings[1]
                , (TextView) bindings[5]
                , (RoundConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
        );
        setContainedBinding(bottomBadge);
        this.layoutContentsItem.setTag(null);

        setRootTag(root);
        // Starts with everything dirty so the first scheduled rebind runs the badge's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Reports true even when only the badge has pending work.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, keeping the badge's lifecycle-aware updates tied to the same owner.
        this.bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the badge registered by setContainedBinding; no other field is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onBottomBadgeChanged((LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomBadgeChanged(LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty with 0x1 and returns true to request a
            // rebind; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
