/*
 * Binds the recommend_airs_new_to_item_list layout, which has no data variables or expressions.
 * The constructor casts seventeen id-bearing views plus the root out of an 18-slot bindings array
 * into the superclass fields. The rebinding cycle only sets and clears one dirty bit.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RecommendAirsNewToItemListBindingImpl extends RecommendAirsNewToItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 17. Any slot changed here must also
        // change in the constructor's casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_title, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_image, 3);
        sViewsWithIds.put(R.id.btn_option, 4);
        sViewsWithIds.put(R.id.btn_more, 5);
        sViewsWithIds.put(R.id.guideline_title_text, 6);
        sViewsWithIds.put(R.id.barrier_title_text, 7);
        sViewsWithIds.put(R.id.container_recyclerview, 8);
        sViewsWithIds.put(R.id.contents_recyclerview, 9);
        sViewsWithIds.put(R.id.divider_line, 10);
        sViewsWithIds.put(R.id.section_refresh, 11);
        sViewsWithIds.put(R.id.textview_refresh, 12);
        sViewsWithIds.put(R.id.textview_refresh_page_1, 13);
        sViewsWithIds.put(R.id.textview_refresh_page_2, 14);
        sViewsWithIds.put(R.id.information_layout, 15);
        sViewsWithIds.put(R.id.information_text, 16);
        sViewsWithIds.put(R.id.information_close, 17);
    }

    /**
     * Starts at -1, is narrowed to 0x1 by the constructor's invalidateAll, and is zero after each
     * executeBindings; guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendAirsNewToItemListBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 18 covers slot 0 for the root plus the seventeen ids above.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RecommendAirsNewToItemListBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never requests a rebind. Each
        // cast must match both the slot assigned above and the superclass parameter's type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.naver.series.common.widget.HighlightTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );

        // The root's tag is cleared once it is mapped, and setRootTag then links this binding to
        // the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag rather than ORing it; hasPendingBindings stays true until the next
            // pass.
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
        // No variables exist here, so nothing is stored and true is returned for any id.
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
        // The only work is the flag reset, since no view depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
