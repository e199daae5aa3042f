/*
 * Wires banner_item's views into BannerItemBinding and keeps its two included layouts in step with
 * it; the layout has no variables. mapBindings fills 7 slots: slot 0 is the root ScalableLayout,
 * slots 1 and 2 are the included book-cover and character bindings, and slots 3 to 6 are the views
 * with ids. Each included binding is registered as a child, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to both of them.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.widget.ScalableLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public class BannerItemBindingImpl extends BannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly in the root (slot 0): banner_item_book goes to slot 1 and
        // banner_item_character to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"banner_item_book", "banner_item_character"},
            new int[] {1, 2},
            new int[] {R.layout.banner_item_book, R.layout.banner_item_character});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.top_description, 4);
        sViewsWithIds.put(R.id.novel_name, 5);
        sViewsWithIds.put(R.id.novel_sub, 6);
    }
    private long mDirtyFlags = -1L;

    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives each include an observer slot; slot 0 is layoutCharacter
        // and slot 1 is layoutBookCover, the reverse of the include order, as onFieldChange shows.
        super(bindingComponent, root, 2
            , (RoundImageView) bindings[3]
            , (ScalableLayout) bindings[0]
            , (BannerItemBookBinding) bindings[1]
            , (BannerItemCharacterBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root.
        this.layoutBanner.setTag(null);
        setContainedBinding(this.layoutBookCover);
        setContainedBinding(this.layoutCharacter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; bits 0x1 and 0x2 mark a change in the character
                // include and the book-cover include.
                mDirtyFlags = 0x4L;
        }
        layoutBookCover.invalidateAll();
        layoutCharacter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own bits
        // are zero.
        if (layoutBookCover.hasPendingBindings()) {
            return true;
        }
        if (layoutCharacter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCharacter((BannerItemCharacterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBookCover((BannerItemBookBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCharacter(BannerItemCharacterBinding LayoutCharacter, int fieldId) {
        // Only field id 0 from the character include marks bit 0x1; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutBookCover(BannerItemBookBinding LayoutBookCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow this banner's lifecycle.
        layoutBookCover.setLifecycleOwner(lifecycleOwner);
        layoutCharacter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, then runs each include's pending bindings in turn; the banner sets
            // no view values of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBookCover);
        executeBindingsOn(layoutCharacter);
    }
}
