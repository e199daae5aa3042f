/*
 * Implements the fragment binding by tracking which bound values changed in a bit mask and
 * applying only the affected views on each rebind. The constructor locates 16 view slots, stores
 * the ones it needs and calls invalidateAll to schedule the first full bind. Each setter ORs one
 * bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes
 * and clears the mask, derives the count texts and visibility flags, and writes only the view
 * groups whose bits are set. Bit 0x10 marks a full refresh, and every section mask includes it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class MyTicketDetailFragmentBindingImpl extends MyTicketDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no sub-layouts, so no included bindings are mapped.
        sIncludes = null;
        // Maps view ids to slot indexes 7–15, which are views referenced without a binding
        // expression; slots 0–6 are the views that carry expressions and are found during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_my_ticket_detail_header, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.textview_my_ticket_item_link, 9);
        sViewsWithIds.put(R.id.container_header, 10);
        sViewsWithIds.put(R.id.layout_my_ticket_lend, 11);
        sViewsWithIds.put(R.id.layout_my_ticket_ever, 12);
        sViewsWithIds.put(R.id.textview_my_cookie_list, 13);
        sViewsWithIds.put(R.id.textview_my_cookie_amount, 14);
        sViewsWithIds.put(R.id.imageview_my_ticket_empty, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MyTicketDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, indexes 0 through 15, so the array covers every index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MyTicketDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // The tags on these slot 0–6 views served only to locate them during mapping, so they are
        // cleared once the references are stored.
        this.layoutMyTicketEmpty.setTag(null);
        this.layoutMyTicketFieldHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerviewMyTicketDetail.setTag(null);
        this.textviewMyTicketItemTitle.setTag(null);
        // Records this binding on the root view so a later bind() call on the same view can return
        // it.
        setRootTag(root);
        // Must run last, after every view reference is assigned, because the rebind it schedules
        // reads those references.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, which is enough because masks 0x11, 0x12, 0x14 and
                // 0x18 all contain it, so the next pass refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any setter or invalidateAll call and the executeBindings pass
            // that clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id must match the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (116 == variableId) {
            setIsTicketEmpty((Boolean) variable);
        }
        else if (134 == variableId) {
            setLendTicketCount((Integer) variable);
        }
        else if (21 == variableId) {
            setBuyTicketCount((Integer) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTicketEmpty(@Nullable Boolean IsTicketEmpty) {
        // The field is written before the dirty bit is set, so a rebind triggered by this call
        // reads the new value.
        this.mIsTicketEmpty = IsTicketEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setLendTicketCount(@Nullable Integer LendTicketCount) {
        this.mLendTicketCount = LendTicketCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setBuyTicketCount(@Nullable Integer BuyTicketCount) {
        this.mBuyTicketCount = BuyTicketCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable locals are registered, so field-change events never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter call during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTicketEmpty = this.mIsTicketEmpty;
        java.lang.Integer lendTicketCount = this.mLendTicketCount;
        java.lang.Integer buyTicketCount = this.mBuyTicketCount;
        java.lang.String title = this.mTitle;
        boolean isTicketEmptyNull = false;
        boolean lendTicketCountNotNull = false;
        boolean buyTicketCountNotNull = false;
        java.lang.String buyTicketCountText = null;
        java.lang.String lendTicketCountText = null;
        boolean showEmptyLayout = false;
        boolean isTicketNotEmpty = false;
        boolean showTicketList = false;

        // 0x11 means either the empty flag changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {

                // read isTicketEmpty == null
                isTicketEmptyNull = (isTicketEmpty) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(isTicketEmptyNull) {
                        // The derived bits record which null branch applies; only 0x200, for the
                        // non-null case, is tested later, to decide whether to compute
                        // isTicketNotEmpty.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read lendTicketCount != null
                lendTicketCountNotNull = (lendTicketCount) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(lendTicketCountNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read buyTicketCount != null
                buyTicketCountNotNull = (buyTicketCount) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(buyTicketCountNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
                // Formats the buy-count string with the value, or with 0 when it is null. For
                // example, a null buy count shows the same text as a count of 0.
                buyTicketCountText = mboundView3.getResources().getString(R.string.my_ticket_buy_count, (buyTicketCountNotNull) ? (buyTicketCount.intValue()) : (0));
        }
        // showEmptyLayout stays false when the flag is null, so only an explicit TRUE shows the
        // empty layout.
        if ((dirtyFlags & 0x11L) != 0 && !isTicketEmptyNull) {
                showEmptyLayout = isTicketEmpty.booleanValue();
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // safeUnbox would map null to false, but this branch runs only when the flag is
                // non-null.
                isTicketNotEmpty = !ViewDataBinding.safeUnbox(isTicketEmpty);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                lendTicketCountText = mboundView2.getResources().getString(R.string.my_ticket_lend_count, (lendTicketCountNotNull) ? (lendTicketCount.intValue()) : (0));
        }
        // The outcomes are: FALSE gives showEmptyLayout false and showTicketList true; TRUE gives
        // the reverse; null leaves both false.
        if ((dirtyFlags & 0x11L) != 0 && !isTicketEmptyNull) {
                showTicketList = isTicketNotEmpty;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The empty layout and the field header are driven by showHide, while the list uses
            // invisibleUnless with the same showTicketList value.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.layoutMyTicketEmpty, showEmptyLayout);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.layoutMyTicketFieldHeader, showTicketList);
            com.naver.series.common.databinding.ViewBindingAdapterKt.invisibleUnless(this.recyclerviewMyTicketDetail, showTicketList);
        }
        // The lend and buy texts go to the two tag-located TextViews in slots 2 and 3, which are
        // kept private because they have no public field.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lendTicketCountText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, buyTicketCountText);
        }
        // 0x18 means the title changed or a full refresh is pending; a null title is passed
        // through unchanged to the TextView adapter.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMyTicketItemTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTicketEmpty
        flag 1 (0x2L): lendTicketCount
        flag 2 (0x4L): buyTicketCount
        flag 3 (0x8L): title
        flag 4 (0x10L): null
        flag 5 (0x20L): buyTicketCount == null
        flag 6 (0x40L): buyTicketCount != null
        flag 7 (0x80L): isTicketEmpty != null
        flag 8 (0x100L): isTicketEmpty == null
        flag 9 (0x200L): isTicketEmpty != null
        flag 10 (0x400L): isTicketEmpty == null
        flag 11 (0x800L): lendTicketCount == null
        flag 12 (0x1000L): lendTicketCount != null
    flag mapping end*/
}
