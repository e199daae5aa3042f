/*
 * Connects the font settings layout to its binding: the constructor finds the root
 * ConstraintLayout and seven id-tagged views, hands all seven to the superclass, and marks the
 * binding dirty. The layout binds no variables or observables, so a rebind pass only clears
 * mDirtyFlags. hasPendingBindings reports true from invalidateAll until the next executeBindings.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutNovelViewerSettingsFontBindingImpl extends LayoutNovelViewerSettingsFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these ids take slots 1 to 7 and the array size passed below is 8.
        sViewsWithIds.put(R.id.font_family_textview, 1);
        sViewsWithIds.put(R.id.font_family_container, 2);
        sViewsWithIds.put(R.id.viewer_font_family, 3);
        sViewsWithIds.put(R.id.font_bon_gothic, 4);
        sViewsWithIds.put(R.id.font_nanum_gothic, 5);
        sViewsWithIds.put(R.id.font_nanum_myeongjo, 6);
        sViewsWithIds.put(R.id.font_maru_buri, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public LayoutNovelViewerSettingsFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array by the indices in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not index order: slot 4 (font_bon_gothic)
        // comes first, slot 2 (font_family_container) second, and slot 3, the RadioGroup, last.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
