/*
 * Binds the recommend_airs_new_to_item layout, which carries no data variables or expressions. The
 * constructor maps eight id-bearing views plus the root into the superclass fields, and the
 * rebinding cycle only sets and clears a single dirty bit.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsNewToItemBindingImpl extends RecommendAirsNewToItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the ids fill slots 1 to 8, matching the nine-slot array
        // requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.property_badge, 2);
        sViewsWithIds.put(R.id.property_badge_prize, 3);
        sViewsWithIds.put(R.id.text_free_volume, 4);
        sViewsWithIds.put(R.id.right_bottom_badge, 5);
        sViewsWithIds.put(R.id.textview_score, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.author_text, 8);
    }

    /**
     * Nonzero between invalidateAll and the next executeBindings; after construction, only bit 0x1
     * is ever set.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendAirsNewToItemBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecommendAirsNewToItemBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // Local field count 0: there is no observable to register, so onFieldChange returns false
        // for any change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
        );

        // The root comes from slot 0, and its tag is cleared once it is mapped.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, since no view depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
