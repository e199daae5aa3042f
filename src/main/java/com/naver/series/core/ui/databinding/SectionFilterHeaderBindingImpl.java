/*
 * Binds the filter header layout to its views. The static table gives each child view a slot,
 * mapBindings fills a nine-slot array with the root at slot 0, and the constructor passes those
 * views to the superclass. The layout has no variables, so executeBindings only clears the dirty
 * flag that invalidateAll set. dirtyFlags is read and written only under the instance lock.
 */
package com.naver.series.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.core.ui.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;

public class SectionFilterHeaderBindingImpl extends SectionFilterHeaderBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdToIndex;


    static {
        includedLayouts = null;

        // Each id's value is its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the eight children take slots 1 to 8.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.textview_home_list_header_title, 1);
        viewIdToIndex.put(R.id.non_serial_only_filter_container, 2);
        viewIdToIndex.put(R.id.non_serial_only_switch, 3);
        viewIdToIndex.put(R.id.non_serial_only_switch_textview, 4);
        viewIdToIndex.put(R.id.terminate_container, 5);
        viewIdToIndex.put(R.id.terminate_switch, 6);
        viewIdToIndex.put(R.id.terminate_switch_textview, 7);
        viewIdToIndex.put(R.id.btn_sort, 8);
    }


    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;


    public SectionFilterHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: the root at slot 0 plus the eight mapped ids, the highest
        // being btn_sort at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }

    private SectionFilterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match viewIdToIndex. For example, the sort Button is bindings[8]
        // because btn_sort maps to 8, and any mismatch hands over the wrong view or throws a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (AdjustableSwitchCompat) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AdjustableSwitchCompat) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        this.layoutFilterHeader.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that happens; no view is written.
            dirtyFlags = 0;
        }
    }

}
