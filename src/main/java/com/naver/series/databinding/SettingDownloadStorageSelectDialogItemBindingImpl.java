/*
 * Binds one selectable row: a radio button with a title text and a description text. Each of the
 * four setters stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings then takes the bits and updates only the views whose inputs changed. The enabled
 * flag sets both the radio button's enabled state and the two text colours.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;

public class SettingDownloadStorageSelectDialogItemBindingImpl extends SettingDownloadStorageSelectDialogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 checked, 0x2 title, 0x4 description, 0x8 enabled, 0x10 full refresh; after
     * construction every read and write holds the lock on this.
     */
    private long dirtyFlags;

    public SettingDownloadStorageSelectDialogItemBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View root) {
        // Four slots: 0 is the root, and 1 to 3 hold the tagged radio button and the two text
        // views; with no id map, only tagged views are collected.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingDownloadStorageSelectDialogItemBindingImpl(DataBindingComponent component,
            View root, Object[] bindings) {
        // The 0 means no observable fields are watched; views go in the base constructor's
        // parameter order, not slot order.
        super(component, root, 0, (RadioButton) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.radiobutton.setTag(null);
        this.textviewRemain.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 0x10 and schedules the first pass, so every view is filled
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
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
        // A value of the wrong type for its id throws ClassCastException at the cast; ids this
        // layout lacks return false and change nothing.
        if (28 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else if (57 == variableId) {
            setDescription((String) variable);
        }
        else if (70 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the bits under the lock, so a setter called while views are written
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.checked;
        String title = this.title;
        String description = this.description;
        Boolean enabled = this.enabled;
        boolean checkedValue = false;
        boolean enabledValue = false;

        // Each mask pairs one input bit with the full-refresh bit, e.g. 0x11 is checked or
        // refresh; a null Boolean unboxes to false.
        if ((dirtyFlags & 0x11L) != 0) {
            checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x18L) != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        int remainTextColor = 0;
        int titleTextColor = 0;

        // Example: setEnabled(false) leaves bits 0x8, so 0x18 matches, enabledValue is false and
        // both texts take R.color.t04 instead of t03 and t01, while the checked state and both
        // texts are not written.
        if ((dirtyFlags & 0x18L) != 0) {
                remainTextColor = enabledValue ? ViewDataBinding.getColorFromResource(textviewRemain, R.color.t03)
                        : ViewDataBinding.getColorFromResource(textviewRemain, R.color.t04);
                titleTextColor = enabledValue ? ViewDataBinding.getColorFromResource(textviewTitle, R.color.t01)
                        : ViewDataBinding.getColorFromResource(textviewTitle, R.color.t04);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radiobutton, checkedValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.radiobutton.setEnabled(enabledValue);
            this.textviewRemain.setTextColor(remainTextColor);
            this.textviewTitle.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textviewRemain, description);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textviewTitle, title);
        }
    }

}
