/*
 * Binds the notice-item layout. mapBindings fills a four-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 3 hold the title label, its guideline and the description text,
 * found by the ids in viewsWithIds. With no variables or observed fields, binding only moves the
 * dirty flag back to 0 in executeBindings. The flag is -1 after construction and 1 after
 * invalidateAll.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class EventDetailNoticeItemBindingImpl extends EventDetailNoticeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label_title, 1);
        viewsWithIds.put(R.id.label_title_guild_line, 2);
        viewsWithIds.put(R.id.text_description, 3);
    }

    public EventDetailNoticeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count 4 must be one more than the largest slot number in viewsWithIds (3); otherwise
        // mapBindings has no array index for that view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value; nothing here holds a bound variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private EventDetailNoticeItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, ((TextView) bindings[1]), ((Guideline) bindings[2]), ((TextView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
