/*
 * Wires the effect sub-layout without any expressions. All five child views are found by id, and
 * nothing is observed or written during binding. The dirty flag still goes through the usual
 * cycle: invalidateAll sets it to 0x1 and executeBindings clears it, so hasPendingBindings reports
 * true only until the first pass runs.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutNovelViewerSettingsEffectBindingImpl extends LayoutNovelViewerSettingsEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_effect_title, 1);
        sViewsWithIds.put(R.id.viewer_effect, 2);
        sViewsWithIds.put(R.id.viewer_effect_none, 3);
        sViewsWithIds.put(R.id.viewer_effect_slide, 4);
        // Slot indices 1 to 5 must match the casts in the private constructor. For example, slot 5
        // feeds the 3d button and slot 3 feeds the none button.
        sViewsWithIds.put(R.id.viewer_effect_3d, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutNovelViewerSettingsEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root at 0 plus the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed, and onFieldChange accordingly always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RadioGroup) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root tag is cleared, because the children were found by id and not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store, so the id and value are ignored and true is returned for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
