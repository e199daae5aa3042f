/*
 * Binds the gift box screen's four variables to its views. Each setter stores a value, sets a
 * dirty bit and requests a rebind; executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. The cookie oven button follows showCookieOvenIcon, and its
 * tooltip shows only when both the icon flag and the tooltip flag are true. isEmpty swaps the
 * empty-state layout against the list layout, and the header count appears only for a non-null
 * count.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.nbooks.R;

public class ActivityGiftboxBindingImpl extends ActivityGiftboxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 5 are missing from this map because those views are located through their tags
     * rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_giftbox, 6);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_giftbox_title, 7);
        sViewsWithIds.put(com.naver.series.R.id.layout_giftbox_header, 8);
        sViewsWithIds.put(com.naver.series.R.id.textview_giftbox_header_title, 9);
        sViewsWithIds.put(com.naver.series.R.id.imageview_giftbox_header_icon, 10);
        sViewsWithIds.put(R.id.recyclerview_giftbox, 11);
        sViewsWithIds.put(com.naver.series.R.id.imageview_giftbox_empty, 12);
        sViewsWithIds.put(com.naver.series.R.id.textview_giftbox_empty, 13);
    }
    /**
     * All bits are set at the start, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces them with the rebind-everything bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final androidx.constraintlayout.widget.ConstraintLayout emptyStateLayout;
    private final android.widget.TextView headerGiftCountView;
    private final androidx.constraintlayout.widget.ConstraintLayout recyclerLayout;

    public ActivityGiftboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGiftboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags served only to find these views during mapBindings, so they are reset here;
        // setRootTag then marks the root so a later bind on it returns this binding.
        this.btnCookieOven.setTag(null);
        this.cookieOvenTooltip.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.emptyStateLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.emptyStateLayout.setTag(null);
        this.headerGiftCountView = (android.widget.TextView) bindings[4];
        this.headerGiftCountView.setTag(null);
        this.recyclerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.recyclerLayout.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view, including the one-time tooltip text, gets a
        // value before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending variable bits, which is harmless
                // because 0x10 is in each mask that tests a variable bit.
                mDirtyFlags = 0x10L;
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
        // variable ids of the layout's binding variables
        boolean variableSet = true;
        // An id from another layout falls through and returns false, so the caller knows nothing
        // was set; a value of the wrong type fails the cast.
        if (216 == variableId) {
            setShowCookieOvenIcon((Boolean) variable);
        }
        else if (111 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (123 == variableId) {
            setCookieOvenTooltipVisibility((Boolean) variable);
        }
        else if (88 == variableId) {
            setIssuableFreeTicketCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCookieOvenIcon(Boolean ShowCookieOvenIcon) {
        // The value is stored before its bit is marked so the coming pass reads it;
        // notifyPropertyChanged informs listeners of the property, and requestRebind schedules
        // executeBindings.
        this.mShowCookieOvenIcon = ShowCookieOvenIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setCookieOvenTooltipVisibility(Boolean CookieOvenTooltipVisibility) {
        this.mCookieOvenTooltipVisibility = CookieOvenTooltipVisibility;
        synchronized(this) {
            // Bit 0x4 lies in the 0x15 mask, so changing only the tooltip flag also re-reads
            // showCookieOvenIcon, which gates the tooltip.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setIssuableFreeTicketCount(String IssuableFreeTicketCount) {
        this.mIssuableFreeTicketCount = IssuableFreeTicketCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCookieOvenIcon = mShowCookieOvenIcon;
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.Boolean cookieOvenTooltipVisibility = mCookieOvenTooltipVisibility;
        java.lang.String issuableFreeTicketCount = mIssuableFreeTicketCount;

        boolean cookieOvenTooltipVisibility_data_safeUnbox = false;
        boolean data_showCookieOvenIcon = false;
        boolean data_isEmpty = false;
        boolean data_isEmptyViewRecyclerLayoutViewGONE1 = false;
        int data_isEmptyViewRecyclerLayoutViewGONE = 0;
        boolean data_issuableFreeTicketCount_0 = false;
        java.lang.String issuableFreeTicketCountAndroidStringGiftboxHeaderGiftCountIssuableFreeTicketCount = null;
        int data_isEmptyViewEmptyStateLayoutViewGONE1 = 0;
        int data_issuableFreeTicketCountViewHeaderGiftCountViewVISIBLEViewGONE = 0;

        // Mask 0x15 covers the icon bit, the tooltip bit and a full rebind, because the tooltip
        // depends on the icon flag; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x15L) != 0) {


                // read showCookieOvenIcon ? true : false
                data_showCookieOvenIcon = ViewDataBinding.safeUnbox(showCookieOvenIcon) ? true : false;
            if((dirtyFlags & 0x15L) != 0) {
                if(data_showCookieOvenIcon) {
                        // Bit 0x100 marks the icon as shown, and only then is the tooltip flag
                        // read below; with the icon hidden the tooltip value stays false whatever
                        // was set.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // For isEmpty true the list layout gets GONE and the empty-state layout VISIBLE; for false
        // or null it is the reverse.
        if ((dirtyFlags & 0x12L) != 0) {


                // read isEmpty ? true : false
                data_isEmpty = ViewDataBinding.safeUnbox(isEmpty) ? true : false;

            if((dirtyFlags & 0x12L) != 0) {
                if(data_isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                data_isEmptyViewRecyclerLayoutViewGONE1 = (true) ? data_isEmpty : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(data_isEmptyViewRecyclerLayoutViewGONE1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isEmpty ? View.GONE : View.VISIBLE
                data_isEmptyViewRecyclerLayoutViewGONE = ((boolean) ((data_isEmpty) ? (true) : false)) ? android.view.View.GONE : android.view.View.VISIBLE;


                // read isEmpty ? View.VISIBLE : View.GONE
                data_isEmptyViewEmptyStateLayoutViewGONE1 = ((boolean) ((data_isEmpty) ? (false) : true)) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The header string is formatted even when the count is null, but the view is then set to
        // GONE; a count of "3" gives the formatted text with VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {


            // read issuableFreeTicketCount != null
            data_issuableFreeTicketCount_0 = (issuableFreeTicketCount) != (null);
            // read @string/giftbox_header_gift_count
            issuableFreeTicketCountAndroidStringGiftboxHeaderGiftCountIssuableFreeTicketCount = headerGiftCountView.getResources().getString(com.naver.series.R.string.giftbox_header_gift_count, issuableFreeTicketCount);
            if((dirtyFlags & 0x18L) != 0) {
                if(data_issuableFreeTicketCount_0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read issuableFreeTicketCount != null ? View.VISIBLE : View.GONE
                data_issuableFreeTicketCountViewHeaderGiftCountViewVISIBLEViewGONE = ((boolean) ((data_issuableFreeTicketCount_0) ? (true) : false)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: icon true and tooltip true set 0x100 and read true, so the tooltip shows; icon
        // false skips this read and the tooltip stays hidden.
        if ((dirtyFlags & 0x100L) != 0) {


                // read cookieOvenTooltipVisibility ? true : false
                cookieOvenTooltipVisibility_data_safeUnbox = ViewDataBinding.safeUnbox(cookieOvenTooltipVisibility) ? true : false;
        }

        if ((dirtyFlags & 0x11L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.btnCookieOven, data_showCookieOvenIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.cookieOvenTooltip, cookieOvenTooltipVisibility_data_safeUnbox && data_showCookieOvenIcon);
        }
        // Only invalidateAll sets 0x10, so the tooltip's fixed text is applied on the first pass
        // and on full rebinds, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.cookieOvenTooltip, cookieOvenTooltip.getResources().getString(com.naver.series.R.string.free_cookie_here), (java.lang.String) null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both layouts update in the same pass, so after it completes exactly one of them is
            // visible.
            this.emptyStateLayout.setVisibility(data_isEmptyViewEmptyStateLayoutViewGONE1);
            this.recyclerLayout.setVisibility(data_isEmptyViewRecyclerLayoutViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerGiftCountView, issuableFreeTicketCountAndroidStringGiftboxHeaderGiftCountIssuableFreeTicketCount);
            this.headerGiftCountView.setVisibility(data_issuableFreeTicketCountViewHeaderGiftCountViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // field change to react to.
        return false;
    }

    /* dirty flag bits
        0x1: showCookieOvenIcon
        0x2: isEmpty
        0x4: cookieOvenTooltipVisibility
        0x8: issuableFreeTicketCount
        0x10: rebind everything
        0x80 / 0x100: showCookieOvenIcon false / true
        0x20 / 0x40, 0x200 / 0x400: isEmpty false / true
        0x800 / 0x1000: issuableFreeTicketCount null / not null
    */
}
