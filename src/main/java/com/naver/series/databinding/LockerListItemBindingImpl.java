/*
 * Implements LockerListItemBinding. setRightContent marks bit 0 of mDirtyFlags and requests a
 * rebind. executeBindings then reads the content's thumbnail, badges, author, title and last
 * payment date and passes them to custom binding adapters. Every update is gated by the single
 * mask 0x3, so any change rebinds all five views together.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.naver.series.R;
import com.naver.series.locker.model.RightContents;

public class LockerListItemBindingImpl extends LockerListItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text container is found by id; the other slots are located by mapBindings
        // without this table.
        sViewsWithIds.put(R.id.text_container, 6);
    }

    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LockerListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five bound views and the text container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LockerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.naver.series.common.widget.HighlightTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.naver.series.common.widget.RoundImageView) bindings[1]
                , (com.naver.series.common.widget.HighlightTextView) bindings[3]
        );
        this.authorName.setTag(null);
        this.dateTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation bit; mask 0x3 covers both it and the content bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only one variable exists here; any other id returns false.
        if (59 == variableId) {
            setRightContent((com.naver.series.locker.model.RightContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightContent(RightContents RightContent) {
        this.mRightContent = RightContent;
        synchronized(this) {
            // Bit 0 is the only variable bit, so this always leads to a rebind of every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that changes made during binding are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> rightContentPropertyBadge = null;
        com.naver.series.domain.model.badge.StateBadge rightContentStateBadge = null;
        // This is never assigned, so setSimpleDate and setHighlightTextView both receive null for
        // this argument.
        java.lang.String rightContentStateBadgeAndroidStringNull = null;
        long rightContentLastPaymentDate = 0;
        java.lang.String rightContentTitle = null;
        java.lang.String rightContentDisplayAuthorName = null;
        java.lang.String rightContentThumbnail = null;
        android.content.res.Resources dateTextViewAndroidResources = null;
        com.naver.series.locker.model.RightContents rightContent = mRightContent;
        java.lang.String dateTextViewAndroidResourcesGetStringPaymentDate = null;

        // The payment_date resource string is read on each content change and passed to
        // setSimpleDate along with the date.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null content the adapters receive null strings, a null badge list and state
            // badge, and a payment date of zero.
            if (rightContent != null) {
                // read rightContent.thumbnail
                rightContentThumbnail = rightContent.getThumbnail();
                // read rightContent.propertyBadge
                rightContentPropertyBadge = rightContent.getPropertyBadgeList();
                // read rightContent.displayAuthorName
                rightContentDisplayAuthorName = rightContent.getDisplayAuthorName();
                // read rightContent.stateBadge
                rightContentStateBadge = rightContent.getStateBadge();
                // read rightContent.lastPaymentDate
                rightContentLastPaymentDate = rightContent.getLastPaymentDate();
                // read rightContent.title
                rightContentTitle = rightContent.getTitle();
            }


            // read dateTextView.getResources()
            dateTextViewAndroidResources = dateTextView.getResources();
            // read @string/payment_date
            dateTextViewAndroidResourcesGetStringPaymentDate = dateTextViewAndroidResources.getString(R.string.payment_date);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, rightContentDisplayAuthorName);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSimpleDate(this.dateTextView, rightContentLastPaymentDate, dateTextViewAndroidResourcesGetStringPaymentDate, rightContentStateBadgeAndroidStringNull);
            // The badge list is handed over as it is and may be null.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, rightContentPropertyBadge);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSamll(this.thumbnail, rightContentThumbnail);
            // The adapter receives the state badge and the title, with null for the Boolean and
            // both Float arguments.
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.titleName, rightContentStateBadge, (java.lang.Boolean)null, rightContentStateBadgeAndroidStringNull, rightContentTitle, (java.lang.Float)null, (java.lang.Float)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rightContent
        flag 1 (0x2L): null
    flag mapping end*/
}
