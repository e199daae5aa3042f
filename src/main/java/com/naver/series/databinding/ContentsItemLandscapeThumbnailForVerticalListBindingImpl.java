/*
 * Binds a landscape-thumbnail list item layout that includes the bottom-badge layout as a nested
 * binding. The constructor maps sixteen slots, registers the badge as local field 0 and
 * invalidates both bindings. A change reported by the badge later sets a dirty bit, and a rebind
 * runs the badge's own pending bindings, which is the only work a rebind does here.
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
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public class ContentsItemLandscapeThumbnailForVerticalListBindingImpl extends ContentsItemLandscapeThumbnailForVerticalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, the included badge at 1 and fourteen id views at 2 to 15.
        // setIncludes(0, ...) says the badge layout sits directly under slot 0 and its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {1},
            new int[] {R.layout.layout_item_bottom_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_home_list_item_thumbnail, 2);
        sViewsWithIds.put(R.id.property_badge, 3);
        sViewsWithIds.put(R.id.promotion_badge, 4);
        sViewsWithIds.put(R.id.right_bottom_badge, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.author_text_view, 7);
        sViewsWithIds.put(R.id.synopsis_text_view, 8);
        sViewsWithIds.put(R.id.free_volume_count_text_view, 9);
        sViewsWithIds.put(R.id.middle_dot1, 10);
        sViewsWithIds.put(R.id.sale_volume_count_description, 11);
        sViewsWithIds.put(R.id.middle_dot2, 12);
        sViewsWithIds.put(R.id.termination_description, 13);
        sViewsWithIds.put(R.id.daily_free_end_date_description, 14);
        sViewsWithIds.put(R.id.edited_by_admin_description, 15);
    }

    /**
     * Bit 0x1 marks a badge change and 0x2 a full invalidation; -1 covers both until the
     * constructor runs.
     */
    private long mDirtyFlags = -1;

    public ContentsItemLandscapeThumbnailForVerticalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the nested badge runs, so a change reported
            // during that run sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(extraBadge);
    }

    private ContentsItemLandscapeThumbnailForVerticalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (LayoutItemBottomBadgeBinding) bindings[1]
                , (TextView) bindings[9]
                , (RoundImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
        );
        // Makes the badge local field 0, so its change notifications arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(extraBadge);
        this.layoutContentsItem.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the first or any forced rebind refreshes the
        // badge as well.
        extraBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, since executeBindings is what runs it.
        if (extraBadge.hasPendingBindings()) {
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
        // The badge gets the same owner so its lifecycle-aware updates follow this item.
        this.extraBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExtraBadgeChanged((LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onExtraBadgeChanged(LayoutItemBottomBadgeBinding extraBadge, int fieldId) {
        switch (fieldId) {
            // Any property id other than 0 is ignored and returns false; id 0 sets bit 0x1, and
            // returning true lets the base class schedule a rebind.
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
