/*
 * Binds a footer layout that has no variables of its own. Its root ConstraintLayout holds three
 * included sub-layouts (usage info, terminated usage info and footer) and one ConstraintLayout
 * that is only found by id. Construction maps the view tree into a five-slot array, passes the
 * sub-bindings to the base class, registers them as contained bindings and marks everything dirty.
 * mDirtyFlags has one bit per included binding plus 0x8 for a full invalidation. invalidateAll,
 * setLifecycleOwner and executeBindings each pass the call on to all three children, so the
 * children refresh along with the parent.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class EndContentsItemFooterBindingImpl extends EndContentsItemFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 matches the binding slots: 0 is the root, 1 to 3 are the included layouts
        // and 4 is the view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes hang off the root at index 0, and the parallel arrays put "item_usage_info"
        // in bindings[1], "item_terminated_usage_info" in bindings[2] and "item_footer" in
        // bindings[3].
        sIncludes.setIncludes(0, 
            new String[] {"item_usage_info", "item_terminated_usage_info", "item_footer"},
            new int[] {1, 2, 3},
            new int[] {com.naver.series.R.layout.item_usage_info, 
                com.naver.series.R.layout.item_terminated_usage_info, 
                com.naver.series.R.layout.item_footer});
        sViewsWithIds = new SparseIntArray();
        // This container has an id but no expression, so it is only looked up and stored in slot
        // 4.
        sViewsWithIds.put(com.naver.series.R.id.layout_has_stopped_volume, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public EndContentsItemFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[5] using sIncludes and sViewsWithIds,
        // and the private constructor reads every field from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EndContentsItemFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives each included binding an observable slot, and these
        // slot numbers are the localFieldId values that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (ItemFooterBinding) bindings[3]
            , (ItemTerminatedUsageInfoBinding) bindings[2]
            , (ItemUsageInfoBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Registering the sub-bindings as contained lets them report their changes to this
        // binding.
        setContainedBinding(this.footerBusinessLicense);
        setContainedBinding(this.itemTerminatedUsageInfo);
        setContainedBinding(this.itemUsageInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so any single child bit is dropped,
                // because a full pass covers every child.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        itemUsageInfo.invalidateAll();
        itemTerminatedUsageInfo.invalidateAll();
        footerBusinessLicense.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the children outside it, and the first one
            // found with work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemUsageInfo.hasPendingBindings()) {
            return true;
        }
        if (itemTerminatedUsageInfo.hasPendingBindings()) {
            return true;
        }
        if (footerBusinessLicense.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemUsageInfo.setLifecycleOwner(lifecycleOwner);
        itemTerminatedUsageInfo.setLifecycleOwner(lifecycleOwner);
        footerBusinessLicense.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 go to the footer, usage info and terminated usage info handlers, which
        // set 0x1, 0x2 and 0x4. They do this only for fieldId 0 and return false for other field
        // ids.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterLicense((com.naver.series.core.ui.databinding.ItemFooterBinding) object, fieldId);
            case 1 :
                return onChangeUsageInfo((ItemUsageInfoBinding) object, fieldId);
            case 2 :
                return onChangeTerminatedUsageInfo((ItemTerminatedUsageInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterLicense(com.naver.series.core.ui.databinding.ItemFooterBinding FooterLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsageInfo(ItemUsageInfoBinding UsageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTerminatedUsageInfo(ItemTerminatedUsageInfoBinding TerminatedUsageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised during the pass
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemUsageInfo);
        executeBindingsOn(itemTerminatedUsageInfo);
        executeBindingsOn(footerBusinessLicense);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FooterLicense
        flag 1 (0x2L): UsageInfo
        flag 2 (0x4L): TerminatedUsageInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
