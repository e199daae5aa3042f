/*
 * Concrete binding for the editable right-contents row. It copies the RightContents item's author,
 * title with state badge, thumbnail and last payment date into the row's views, and it applies the
 * check flag to the checkbox. Both setters store the value, set one bit in mDirtyFlags and request
 * a rebind. executeBindings takes a snapshot of the bits and updates only the views whose inputs
 * changed. Nothing is observed, so the views change only when a setter or invalidateAll runs.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LockerItemRightContentEditBindingImpl extends LockerItemRightContentEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text container is found by id. The other six views, in slots 0 to 5, are
        // located through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.text_container, 6);
    }
    // flags: 0x1 rightContent, 0x2 check, 0x4 everything
    private long mDirtyFlags = -1L;

    public LockerItemRightContentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LockerItemRightContentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed, so onFieldChange never
        // leads to a rebind.
        super(bindingComponent, root, 0
            , (com.naver.series.common.widget.HighlightTextView) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.series.common.widget.HighlightTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[2]
            );
        this.authorName.setTag(null);
        this.checkItem.setTag(null);
        this.dateTextView.setTag(null);
        this.lockerRightLayout.setTag(null);
        this.rightContentTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 176 is the id of rightContent and 26 the id of check; any other id leaves both untouched
        // and returns false.
        if (176 == variableId) {
            setRightContent((com.naver.series.locker.model.RightContents) variable);
        }
        else if (26 == variableId) {
            setCheck((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightContent(@Nullable com.naver.series.locker.model.RightContents RightContent) {
        this.mRightContent = RightContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setCheck(@Nullable Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter called during binding set new bits
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        com.naver.series.locker.model.RightContents rightContent = mRightContent;
        java.lang.Boolean check = mCheck;
        java.lang.String authorNameRightContentDisplayAuthorName = null;
        com.naver.series.domain.model.badge.StateBadge rightContentStateBadge = null;
        java.lang.String thumbnailUrl = null;
        java.lang.String paymentDateFormat = null;
        java.lang.String rightContentTitleRightContentTitle = null;
        boolean checkItemCheck = false;
        long rightContentLastPaymentDate = 0;

        // 0x5 is rightContent plus everything. With a null item the strings and badge stay null
        // and lastPaymentDate stays 0, and those defaults are still passed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rightContent != null) {
                    // read rightContent.displayAuthorName
                    authorNameRightContentDisplayAuthorName = rightContent.getDisplayAuthorName();
                    // read rightContent.stateBadge
                    rightContentStateBadge = rightContent.getStateBadge();
                    // read rightContent.thumbnail
                    thumbnailUrl = rightContent.getThumbnail();
                    // read rightContent.lastPaymentDate
                    rightContentLastPaymentDate = rightContent.getLastPaymentDate();
                    // read rightContent.title
                    rightContentTitleRightContentTitle = rightContent.getTitle();
                }


                // read dateTextView.getResources().getString(R.string.payment_date)
                paymentDateFormat = dateTextView.getResources().getString(R.string.payment_date);
        }
        // 0x6 is check plus everything. safeUnbox turns a null check into false, so the box shows
        // as unchecked.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(check)
                checkItemCheck = androidx.databinding.ViewDataBinding.safeUnbox(check);
        }
        // For example, setCheck alone sets 0x2, and 0x2 & 0x5 is 0, so the text and image views
        // are not touched and only the checkbox is updated.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorNameRightContentDisplayAuthorName);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSimpleDate(this.dateTextView, rightContentLastPaymentDate, paymentDateFormat, null);
            // Only the badge and the title vary here; the age restriction, the extra string and
            // both float arguments are always passed as null.
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.rightContentTitle, rightContentStateBadge, (com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity) null, (java.lang.String) null, (java.lang.CharSequence) rightContentTitleRightContentTitle, (java.lang.Float) null, (java.lang.Float) null);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.thumbnail, thumbnailUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkItem, checkItemCheck);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

}
