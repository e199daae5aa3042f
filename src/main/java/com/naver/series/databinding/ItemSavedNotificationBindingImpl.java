/*
 * Copies the fields of a SavedNotificationData into the five item views. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask under the binding's lock. When either bit is set, it reads message, received
 * time, icon URL and title once and pushes them to the views. The texts go through
 * TextViewBindingAdapter, and the time and icon go through CustomBindingAdapterKt.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.repository.model.SavedNotificationData;

public class ItemSavedNotificationBindingImpl extends ItemSavedNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all bits set, and the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSavedNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // All five views are found by tag into slots 0 to 4, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSavedNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order is: 0 layout, 1 icon, 2 title, 3 content, 4 date. The super call's argument
        // order is content, date, icon, layout, title, so the indices must stay paired this way.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
                (RoundImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // Clears the tags that mapBindings used, now that each view is held in a field.
        this.itemSavedNotificationContent.setTag(null);
        this.itemSavedNotificationDate.setTag(null);
        this.itemSavedNotificationIcon.setTag(null);
        this.itemSavedNotificationLayout.setTag(null);
        this.itemSavedNotificationTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String mItemMessage;
        long mItemReceivedTime;
        java.lang.String mItemIconUrl;
        java.lang.String mItemTitle;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavedNotificationData item = mItem;
        // A null item yields null texts, a null icon URL and time 0L, so a reused row is blanked
        // rather than keeping old values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                mItemMessage = item.getMessage();
                mItemReceivedTime = item.getReceivedTime();
                mItemIconUrl = item.getIconUrl();
                mItemTitle = item.getTitle();
            } else {
                mItemMessage = null;
                mItemReceivedTime = 0L;
                mItemIconUrl = null;
                mItemTitle = null;
            }
        } else {
            mItemMessage = null;
            mItemReceivedTime = 0L;
            mItemIconUrl = null;
            mItemTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemSavedNotificationContent, mItemMessage);
            // The raw long is handed on, and CustomBindingAdapterKt.getFormatedTimeString does the
            // formatting into the date view.
            CustomBindingAdapterKt.getFormatedTimeString(this.itemSavedNotificationDate, mItemReceivedTime);
            CustomBindingAdapterKt.loadNotificationIcon(this.itemSavedNotificationIcon, mItemIconUrl);
            TextViewBindingAdapter.setText(this.itemSavedNotificationTitle, mItemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable SavedNotificationData Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the id that setVariable matches, 122.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged; a value of another type fails
        // the cast.
        if (122 == variableId) {
            setItem((SavedNotificationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
