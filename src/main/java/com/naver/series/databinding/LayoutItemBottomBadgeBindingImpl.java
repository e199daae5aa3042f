/*
 * Binds two badge lists onto a single badge TextView. Each setter stores its list, sets its own
 * dirty bit and requests a rebind. executeBindings clears the bits and, if any bit is set, passes
 * both current lists to ThumbnailBadgeBindingAdapterKt.setBadges in one call. A change to either
 * list therefore redraws the text from both.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;

import java.util.List;

public class LayoutItemBottomBadgeBindingImpl extends LayoutItemBottomBadgeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutItemBottomBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the badge text at 1, both reached by tag since
        // no IDs are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutItemBottomBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // All bits stay set until invalidateAll narrows them to 4.
        this.mDirtyFlags = -1;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag((Object) null);
        this.badgeText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation and falls inside mask 7, so the first pass applies
            // the badges even if neither list was set, passing null for both.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.naver.series.BR.extrabadges == variableId) {
            setExtrabadges((List) variable);
        }
        else if (com.naver.series.BR.extrabadgesEntity == variableId) {
            setExtrabadgesEntity((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observed field can report a change.
        return false;
    }

    @Override
    public void setExtrabadges(@Nullable List primaryBadges) {
        this.primaryBadges = primaryBadges;
        synchronized (this) {
            // Bit 1 marks the primary list; bit 2 (below) marks the secondary one.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setExtrabadgesEntity(@Nullable List secondaryBadges) {
        this.secondaryBadges = secondaryBadges;
        synchronized (this) {
            // Setting only the secondary list leaves the flags at 2, which still passes mask 7 and
            // reapplies both lists.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both lists are read in the same pass, so the adapter always receives the current pair.
        List primaryBadges2 = this.primaryBadges;
        List secondaryBadges2 = this.secondaryBadges;
        if ((dirtyFlags & 7) != 0) {
            ThumbnailBadgeBindingAdapterKt.setBadges(this.badgeText, primaryBadges2, secondaryBadges2);
        }
    }
}
