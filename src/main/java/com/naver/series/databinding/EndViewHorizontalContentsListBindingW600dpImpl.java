/*
 * Binds the title and title-prefix text views of the horizontal list layout's w600dp variant to
 * the bindable title and titlePrefix strings. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and rewrites
 * only the views whose inputs changed. The prefix view is shown or hidden according to whether the
 * prefix is empty.
 */
package com.naver.series.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class EndViewHorizontalContentsListBindingW600dpImpl extends EndViewHorizontalContentsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The section container and the list have ids but no bound expressions, so they are looked
        // up into slots 3 and 4; slots 0 to 2 take the root, the title and the prefix, for five
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_recyclerview, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EndViewHorizontalContentsListBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EndViewHorizontalContentsListBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cymenix.epubviewer.extension.nestedscrollablehost.NestedScrollableHost) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These three views come from slots with no id entry, and their tags are reset once they
        // have been mapped.
        this.rootLayout.setTag(null);
        this.textviewTitle.setTag(null);
        this.textviewTitlePrefix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate all is bit 0x4, which both the 0x5 mask and the 0x6 mask in
                // executeBindings include, so every bound view refreshes.
                mDirtyFlags = 0x4L;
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
        // Unknown variable ids leave the state unchanged and return false, so a caller can tell
        // the variable was not accepted.
        if (205 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (206 == variableId) {
            setTitlePrefix((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // Locked with the same monitor that executeBindings uses when it swaps out the flags, so
        // this bit is either seen by the current pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setTitlePrefix(@Nullable String TitlePrefix) {
        this.titlePrefix = TitlePrefix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers learn of the change now, and the view itself is updated only when the
        // scheduled rebind runs.
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen atomically. Bits set after this point trigger
            // another binding pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String titlePrefix = this.titlePrefix;

        boolean titlePrefixIsNotEmpty = false;
        // Example: after setTitlePrefix alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // emptiness test runs while the title block, whose mask is 0x5, is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null prefix counts as empty here, just as an empty string does.
            titlePrefixIsNotEmpty = !TextUtils.isEmpty(titlePrefix);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when title changed (0x1) or everything was invalidated (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitlePrefix, titlePrefix);
            // Text and visibility are updated together from the same snapshot of titlePrefix, so
            // they cannot disagree after a pass.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewTitlePrefix, titlePrefixIsNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): titlePrefix
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
