/*
 * Concrete footer binding that turns the extended flag into the footer label and its trailing
 * arrow icon. setExtended and invalidateAll set bits in dirtyFlags under the instance lock and
 * then request a rebind. executeBindings later takes and clears those bits in one synchronized
 * step. If either low bit was set, it writes both the string and the drawable to footerText. The
 * constructor ends with invalidateAll, so the first pass always applies the current value.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;

public class EndBundleVolumeListExtendedFooterBindingImpl extends EndBundleVolumeListExtendedFooterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 1: extended changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView footerText;

    public EndBundleVolumeListExtendedFooterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 2 views. The private constructor reads the root from index 0 and
        // the text view from index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean isExtended;
        String text;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets new bits for the next pass, and those bits are not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.extended;
        Drawable drawable = null;
        long changedFlags = flags & 3;
        if (changedFlags != 0) {
            // safeUnbox turns a null extended into false, so an unset flag shows the collapsed
            // state.
            isExtended = ViewDataBinding.safeUnbox(bool);
            if (changedFlags != 0) {
                long extraFlags;
                if (isExtended) {
                    flags |= 8;
                    extraFlags = 32;
                } else {
                    flags |= 4;
                    extraFlags = 16;
                }
                flags |= extraFlags;
            }
            // Example: extended true picks ic_arrow_close_12 and R.string.collapse. False or null
            // picks ic_arrow_open_12 and R.string.view_all.
            drawable = AppCompatResources.getDrawable(this.footerText.getContext(), isExtended ? R.drawable.ic_arrow_close_12 : R.drawable.ic_arrow_open_12);
            text = this.footerText.getResources().getString(isExtended ? R.string.collapse : R.string.view_all);
        } else {
            text = null;
        }
        // When neither low bit is set, nothing is written, so footerText keeps whatever an earlier
        // pass gave it.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.footerText, drawable);
            TextViewBindingAdapter.setText(this.footerText, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, which also overwrites the initial -1. Bit
            // 2 alone still passes the flags & 3 test, so a full rebind redraws both.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override // com.naver.series.databinding.EndBundleVolumeListExtendedFooterBinding
    public void setExtended(@Nullable Boolean bool) {
        this.extended = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The id 75 is the only one setVariable accepts, so generic setVariable calls reach this
        // setter.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (75 != variableId) {
            return false;
        }
        setExtended((Boolean) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private EndBundleVolumeListExtendedFooterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0]);
        this.bundleVolumeFooter.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.footerText = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
