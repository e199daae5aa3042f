/*
 * Connects the daily free participation list layout's views to their fields and fills in one text
 * when binding. The public constructor collects seven views into a slot array. The private
 * constructor passes slots 1 to 6 to the parent, keeps slot 0 as the root layout, then lets
 * invalidateAll set the single dirty bit. The next executeBindings clears that bit and writes the
 * empty-list message from a string resource. The layout declares no variables and observes no
 * fields, so only invalidateAll causes that write.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;

public class DailyFreeParticipationListFragmentBindingImpl extends DailyFreeParticipationListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0, the root, and slot 1, the message text, have no
        // entry here.
        sViewsWithIds.put(R.id.daily_free_recyclerview, 2);
        sViewsWithIds.put(R.id.layout_daily_free_empty, 3);
        sViewsWithIds.put(R.id.imageview_empty, 4);
        sViewsWithIds.put(R.id.button_daily_free_novel, 5);
        sViewsWithIds.put(R.id.button_daily_free_comic, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DailyFreeParticipationListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6, match the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DailyFreeParticipationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the comic button is slot 6 and the novel button
        // slot 5, so both lists must be edited together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and on the message view, the one view that
        // executeBindings writes.
        this.rootLayout.setTag(null);
        this.textviewDailyFreeEmptyMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the message is rewritten only after a full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            // The string is loaded through the message view's own Resources and passed to
            // setTextHtmlIfNull with a null third argument.
            TextBindingAdapterKt.setTextHtmlIfNull(this.textviewDailyFreeEmptyMessage, textviewDailyFreeEmptyMessage.getResources().getString(R.string.daily_free_empty_message), null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
