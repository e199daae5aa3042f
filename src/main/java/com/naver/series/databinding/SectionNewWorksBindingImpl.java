/*
 * Binds a section layout whose LinearLayout root holds a more button, a recycler view and a title
 * text view. The public constructor collects the four views into an array through viewIndexMap.
 * The private constructor passes slots 1 to 3 to the superclass, keeps slot 0 as the root and then
 * marks everything dirty. There are no binding variables, so executing bindings only resets
 * dirtyFlags, and every access to that field is guarded by synchronized(this).
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class SectionNewWorksBindingImpl extends SectionNewWorksBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // The three views are found by id. The root at index 0 is found by its tag.
        viewIndexMap.put(R.id.button_new_works_more, 1);
        viewIndexMap.put(R.id.recyclerview_new_works, 2);
        viewIndexMap.put(R.id.textview_section_new_works_title, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public SectionNewWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // 4 slots: the root and the three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    /**
     * The 0 passed to the superclass is the count of observed local fields.
     */
    private SectionNewWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; requestRebind runs outside the
                // lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, where dirtyFlags starts at -1, until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the view holder fills the views itself.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
