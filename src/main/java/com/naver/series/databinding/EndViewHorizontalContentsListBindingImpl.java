/*
 * Keeps the title and prefix text views in step with the title and titlePrefix variables. The
 * setters store a value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and writes only the views whose inputs changed. The prefix view's
 * visibility depends on whether its text is empty.
 */
package com.naver.series.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class EndViewHorizontalContentsListBindingImpl extends EndViewHorizontalContentsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two views with no bound expression are located by id, into slots 3 and 4. Slots
        // 0 to 2 hold the root and the two text views, which gives five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_recyclerview, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EndViewHorizontalContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EndViewHorizontalContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cymenix.epubviewer.extension.nestedscrollablehost.NestedScrollableHost) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The three views in slots 0 to 2 have no id entry, and their tags are cleared here once
        // they have been located.
        this.rootLayout.setTag(null);
        this.textviewTitle.setTag(null);
        this.textviewTitlePrefix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all. Both masks tested in executeBindings, 0x5 and 0x6,
                // contain it, so every bound view is rewritten.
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
        // Each known variable id goes to its setter. Any other id returns false, which tells the
        // caller the variable is not part of this layout.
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
        // The lock matches the one in executeBindings, so setting this bit cannot interleave with
        // that method's read-and-reset of the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the title property are notified at once, while the text view is only
        // updated on the rebind that requestRebind schedules.
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setTitlePrefix(@Nullable String TitlePrefix) {
        this.titlePrefix = TitlePrefix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // The flags are copied and cleared together under the lock. A setter that runs during
            // binding therefore sets a fresh bit for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String titlePrefix = this.titlePrefix;

        boolean titlePrefixIsNotEmpty = false;
        // Mask 0x6 is titlePrefix (0x2) or invalidate all (0x4). For example, after only setTitle
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the emptiness check and the prefix view are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // TextUtils.isEmpty returns true for both null and an empty string, so either value
            // gives false here.
            titlePrefixIsNotEmpty = !TextUtils.isEmpty(titlePrefix);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is title (0x1) or invalidate all (0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitlePrefix, titlePrefix);
            // The visibility call is in the same block as the text, so the prefix text and its
            // shown state always change in the same pass.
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
