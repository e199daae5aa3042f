/*
 * Builds a screen from a toolbar and a radio group of three option rows, each a layout with a text
 * and a radio button, and only collects these views into fields. setVariable accepts a
 * SettingViewModel and stores it, and executeBindings writes nothing to the views.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.my.setting.SettingViewModel;
import com.nhn.android.nbooks.R;

public class SettingScreenStyleActivityBindingImpl extends SettingScreenStyleActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to the slot indexes mapBindings fills; slot 0 is the root, so 13 slots are
     * needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_setting, 1);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_setting_title, 2);
        sViewsWithIds.put(com.naver.series.R.id.radio_group_novelviewer, 3);
        sViewsWithIds.put(com.naver.series.R.id.layout_light, 4);
        sViewsWithIds.put(com.naver.series.R.id.textview_light, 5);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_setting_light, 6);
        sViewsWithIds.put(com.naver.series.R.id.layout_dark, 7);
        sViewsWithIds.put(com.naver.series.R.id.textview_dark, 8);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_setting_dark, 9);
        sViewsWithIds.put(com.naver.series.R.id.layout_default, 10);
        sViewsWithIds.put(com.naver.series.R.id.textview_default, 11);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_setting_default, 12);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags;

    public SettingScreenStyleActivityBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private SettingScreenStyleActivityBindingImpl(DataBindingComponent component,
            View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, e.g. slot 9 first, not slot order;
        // the 0 means no observed fields.
        super(component, root, 0, (RadioButton) bindings[9],
                (RadioButton) bindings[12], (RadioButton) bindings[6],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[4], (RadioGroup) bindings[3],
                (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[5],
                (Toolbar) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with the full-refresh bit 0x2 and schedules a pass, so
        // hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // 221 is the view model id; any other id returns false so the caller knows this layout
        // lacks that variable.
        if (221 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // Only stores the model: executeBindings reads nothing from it, so no bit is set here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
