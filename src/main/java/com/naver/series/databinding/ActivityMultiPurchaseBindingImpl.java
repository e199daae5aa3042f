/*
 * Binds the multi-purchase screen's layout to a set of plain variables, a view model and an
 * included basic-info layout. Each setter stores its value, sets a bit in mDirtyFlags under a
 * lock, notifies listeners and asks for a rebind. executeBindings then takes and clears those
 * bits, recomputes only the texts and visibility flags whose input bits are set, writes them to
 * the views, and forwards some values to the included basic-info binding. The network-error and
 * basic-info child bindings are invalidated, checked for pending work, given the lifecycle owner
 * and executed along with this binding. The view model's download-after-purchase LiveData is
 * observed through local field slot 1, so a change to its value refreshes only the checkbox.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMultiPurchaseBindingImpl extends ActivityMultiPurchaseBinding  {

    /**
     * Describes the two included layouts: which parent slot holds each one, the layout name, and
     * the slot where its child binding is stored in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 slots, one per tagged or id-found view, matching the 37 passed to mapBindings and the
        // highest index, 36.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The layout in slot 2 (layoutCookieInfo) includes the network error cover, whose binding
        // lands at index 23 and reaches the superclass as layoutNetworkError.
        sIncludes.setIncludes(2, 
            new String[] {"network_error_cover"},
            new int[] {23},
            new int[] {com.naver.series.R.layout.network_error_cover});
        // The layout in slot 3 (layoutBottom) includes the basic-info layout, whose binding lands
        // at index 22 and is kept in mboundView3.
        sIncludes.setIncludes(3, 
            new String[] {"my_purchase_common_basic_info"},
            new int[] {22},
            new int[] {com.naver.series.R.layout.my_purchase_common_basic_info});
        // Views at indices 24 to 36 are found by resource id rather than by binding tag; none of
        // them is written by executeBindings, so they are only handed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.app_bar_layout_end, 24);
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 25);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_button_info, 26);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_button_close, 27);
        sViewsWithIds.put(com.naver.series.R.id.multi_purchase_border_1, 28);
        sViewsWithIds.put(com.naver.series.R.id.multi_purchase_discount_title, 29);
        sViewsWithIds.put(com.naver.series.R.id.multi_purchase_discount_list, 30);
        sViewsWithIds.put(com.naver.series.R.id.multi_purchase_border_2, 31);
        sViewsWithIds.put(com.naver.series.R.id.title_free_ticket, 32);
        sViewsWithIds.put(com.naver.series.R.id.use_free_ticket, 33);
        sViewsWithIds.put(com.naver.series.R.id.use_free_ticket_yes, 34);
        sViewsWithIds.put(com.naver.series.R.id.use_free_ticket_no, 35);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_agree_purchase, 36);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * The views at indices 0 to 21 carry binding tags; the ones held here are private because only
     * executeBindings writes to them.
     */
    @NonNull
    private final android.widget.TextView textviewFreeTicketCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutUseTicket;
    @NonNull
    private final android.widget.TextView textviewLendOrBuy;
    @NonNull
    private final android.widget.TextView textviewUseTicketCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutUseFreeTicket;
    @NonNull
    private final android.widget.TextView textviewUsePassCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutDeficient;
    @NonNull
    private final android.widget.TextView textviewDeficientCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutCookieInfo;
    @NonNull
    private final android.widget.LinearLayout layoutBottom;
    /**
     * Included basic-info binding that receives lendOrBuy, lendRightDayCount, purchaseCount and
     * title during executeBindings, and is invalidated and executed together with this binding.
     */
    @Nullable
    private final com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding mboundView3;
    @NonNull
    private final android.widget.TextView textviewNeedPassCount;
    @NonNull
    private final android.widget.TextView textviewDiscountCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutPassCount;
    @NonNull
    private final android.widget.TextView textviewPurchasePassCount;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutFreeBuy;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8000
     * before any binding runs. Bits 0x1 to 0x4000 are per input, 0x8000 means refresh everything,
     * and every read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityMultiPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view, uses sIncludes and sViewsWithIds to fill a 37-slot
        // array with views and included bindings, and the private constructor then unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMultiPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is layoutNetworkError and slot 1 is
        // the view model's LiveData, matching the cases in onFieldChange. The cast arguments must
        // stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[18]
            , (com.naver.series.databinding.NetworkErrorCoverBinding) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            );
        // Clearing each bound view's tag after lookup removes the marker mapBindings used to find
        // it.
        this.buttonText.setTag(null);
        this.checkboxDirectDownload.setTag(null);
        // Registers the included network-error binding as a child of this binding.
        setContainedBinding(this.layoutNetworkError);
        this.layoutPriceOfContent.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewFreeTicketCount = (android.widget.TextView) bindings[10];
        this.textviewFreeTicketCount.setTag(null);
        this.layoutUseTicket = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.layoutUseTicket.setTag(null);
        this.textviewLendOrBuy = (android.widget.TextView) bindings[12];
        this.textviewLendOrBuy.setTag(null);
        this.textviewUseTicketCount = (android.widget.TextView) bindings[13];
        this.textviewUseTicketCount.setTag(null);
        this.layoutUseFreeTicket = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.layoutUseFreeTicket.setTag(null);
        this.textviewUsePassCount = (android.widget.TextView) bindings[15];
        this.textviewUsePassCount.setTag(null);
        this.layoutDeficient = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.layoutDeficient.setTag(null);
        this.textviewDeficientCount = (android.widget.TextView) bindings[17];
        this.textviewDeficientCount.setTag(null);
        this.layoutCookieInfo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutCookieInfo.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[3];
        this.layoutBottom.setTag(null);
        this.mboundView3 = (com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding) bindings[22];
        setContainedBinding(this.mboundView3);
        this.textviewNeedPassCount = (android.widget.TextView) bindings[5];
        this.textviewNeedPassCount.setTag(null);
        this.textviewDiscountCount = (android.widget.TextView) bindings[6];
        this.textviewDiscountCount.setTag(null);
        this.layoutPassCount = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.layoutPassCount.setTag(null);
        this.textviewPurchasePassCount = (android.widget.TextView) bindings[8];
        this.textviewPurchasePassCount.setTag(null);
        this.layoutFreeBuy = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.layoutFreeBuy.setTag(null);
        // These three views are held in superclass fields and are written by executeBindings like
        // the private ones.
        this.textviewFreeBuyUsageInfo.setTag(null);
        this.textviewMultiPurchaseUsageInfo.setTag(null);
        this.toolbarTitle.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Must come last, because it calls into mboundView3 and layoutNetworkError, which are
        // assigned only above; it schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with 0x8000 alone. That is enough, since every guard mask in
        // executeBindings includes 0x8000, so one full pass recomputes every derived value.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        mboundView3.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock, while the children are asked afterward through their
        // own methods; any pending child work makes this binding report pending too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to the typed setters and returns false for an unknown id so
        // the caller can tell the layout lacks that variable. A value of the wrong type throws
        // ClassCastException from the cast; for example, setVariable(42, 3) calls setCount(3) and
        // sets bit 0x400.
        boolean variableSet = true;
        if (213 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setHasFreeTicket((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setFreeBuyUsageInfo((java.util.List<java.lang.String>) variable);
        }
        else if (80 == variableId) {
            setFilterType((com.naver.series.end.download.viewmodel.FilterType) variable);
        }
        else if (145 == variableId) {
            setMultiPurchaseUsageInfo((java.util.List<java.lang.String>) variable);
        }
        else if (189 == variableId) {
            setServiceType((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setLendDays((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setBuyType((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (205 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAbleToUseFreeTicket((java.lang.Boolean) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.end.download.viewmodel.MultiPurchaseViewModel) variable);
        }
        else if (62 == variableId) {
            setDiscounts((com.naver.series.end.model.MultiPurchaseValidateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        // Each tracked setter follows the same order: store the field, OR its bit under the lock,
        // notify with the same id used in setVariable, then request a rebind. Bit 0x4 belongs to
        // mask 0x8604, so a new unit rebuilds the purchase count text.
        this.unit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setHasFreeTicket(@Nullable java.lang.Boolean HasFreeTicket) {
        this.hasFreeTicket = HasFreeTicket;
    }
    @Override
    public void setFreeBuyUsageInfo(@Nullable java.util.List<java.lang.String> FreeBuyUsageInfo) {
        this.freeBuyUsageInfo = FreeBuyUsageInfo;
        synchronized(this) {
            // Bit 0x10 drives only the bullet text of the free-buy usage info view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setFilterType(@Nullable com.naver.series.end.download.viewmodel.FilterType FilterType) {
        this.filterType = FilterType;
        synchronized(this) {
            // Bit 0x20 drives the toolbar title and which of the two usage-info views is shown.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setMultiPurchaseUsageInfo(@Nullable java.util.List<java.lang.String> MultiPurchaseUsageInfo) {
        this.multiPurchaseUsageInfo = MultiPurchaseUsageInfo;
        synchronized(this) {
            // Bit 0x40 drives only the bullet text of the multi-purchase usage info view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setServiceType(@Nullable java.lang.String ServiceType) {
        this.serviceType = ServiceType;
    }
    @Override
    public void setLendDays(@Nullable java.lang.Integer LendDays) {
        this.lendDays = LendDays;
        synchronized(this) {
            // Bit 0x100 drives only the lendRightDayCount forwarded to the included binding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setBuyType(@Nullable java.lang.String BuyType) {
        this.buyType = BuyType;
        synchronized(this) {
            // Bit 0x200 is in both 0x8200 and 0x8604, so a new buyType refreshes the lend/buy
            // label, the included binding's lendOrBuy and the purchase count text.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x400 is only in 0x8604, so a new count rebuilds only the purchase count text.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x800 drives only the title forwarded to the included binding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setAbleToUseFreeTicket(@Nullable java.lang.Boolean AbleToUseFreeTicket) {
        this.ableToUseFreeTicket = AbleToUseFreeTicket;
        synchronized(this) {
            // Bit 0x1000 is in 0x9000, which controls whether layoutFreeBuy is shown.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.end.download.viewmodel.MultiPurchaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in 0xa002, so the next pass reads the new view model's LiveData and
            // moves the observer in slot 1 to it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setDiscounts(@Nullable com.naver.series.end.model.MultiPurchaseValidateModel Discounts) {
        this.discounts = Discounts;
        synchronized(this) {
            // Bit 0x4000 is in 0xc000, which recomputes every count text, the button text and the
            // related layout visibilities.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so LiveData expressions in the whole tree observe
        // under one lifecycle; LiveData-based bindings update only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed local field changes, with localFieldId equal to the slot used at
        // registration. A true result makes the base class schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNetworkError((com.naver.series.databinding.NetworkErrorCoverBinding) object, fieldId);
            case 1 :
                return onChangeDownloadAfterMultiPurchase((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNetworkError(com.naver.series.databinding.NetworkErrorCoverBinding LayoutNetworkError, int fieldId) {
        // Only fieldId 0, a change to the whole object, is acted on; any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadAfterMultiPurchase(androidx.lifecycle.LiveData<java.lang.Boolean> DownloadAfterMultiPurchase, int fieldId) {
        // Sets bit 0x2, which is only in mask 0xa002, so a new LiveData value updates just the
        // download checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values even if setters run meanwhile.
        java.lang.String unit = this.unit;
        java.util.List<java.lang.String> freeBuyUsageInfo = this.freeBuyUsageInfo;
        com.naver.series.end.download.viewmodel.FilterType filterType = this.filterType;
        java.util.List<java.lang.String> multiPurchaseUsageInfo = this.multiPurchaseUsageInfo;
        java.lang.Integer lendDays = this.lendDays;
        java.lang.String buyType = this.buyType;
        java.lang.Integer Count = this.count;
        java.lang.String title = this.title;
        java.lang.Boolean ableToUseFreeTicket = this.ableToUseFreeTicket;
        com.naver.series.end.download.viewmodel.MultiPurchaseViewModel viewModel = this.viewModel;
        com.naver.series.end.model.MultiPurchaseValidateModel discounts = this.discounts;
        // These defaults are only written to views when their block has run, because each view
        // write below is guarded by the same mask as the block that computes its value.
        java.lang.String lendOrBuyTicketText = null;
        java.lang.String purchaseCountText = null;
        java.lang.String toolbarTitleText = null;
        boolean filterTypeIsFreeBuy = false;
        boolean filterTypeIsNotFreeBuy = false;
        boolean showFreeBuy = false;
        boolean downloadAfterPurchaseChecked = false;
        java.lang.Integer useTicketCount = null;
        boolean hasDiscounts = false;
        boolean hasDeficient = false;
        boolean hasDiscountPass = false;
        java.lang.String needPassCountText = null;
        java.lang.String purchasePassCountText = null;
        java.lang.String usePassCountText = null;
        java.lang.String deficientCountText = null;
        java.lang.String freeLendTicketCountText = null;
        java.lang.String useTicketCountText = null;
        java.lang.String buttonTextText = null;
        java.lang.String discountCountText = null;

        // 0x8604 combines full refresh, buyType, count and unit, which are the inputs of the
        // purchase count text.
        if ((dirtyFlags & 0x8604L) != 0) {
            // The lend/buy label depends only on buyType, so it uses the narrower mask 0x8200.
            if ((dirtyFlags & 0x8200L) != 0) {
                // read buyType == "BUY"
                boolean buyTypeIsBuy = (buyType) == ("BUY");
                // Branch bits such as 0x20000 and 0x10000 are ORed only into the local copy to
                // record which side of a condition was taken. They are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x8200L) != 0) {
                    if(buyTypeIsBuy) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                lendOrBuyTicketText = ((buyTypeIsBuy) ? (textviewLendOrBuy.getResources().getString(com.naver.series.R.string.multi_purchase_having_ticket)) : (textviewLendOrBuy.getResources().getString(com.naver.series.R.string.multi_purchase_lending_ticket)));
            }
            // read "BUY".equals(buyType)
            boolean buyTypeEqualsBuy = "BUY".equals(buyType);
            // Count and unit fill the format arguments of the title resource, so the text always
            // reflects both current values.
            java.lang.String purchaseTitle = getRoot().getResources().getString(com.naver.series.R.string.multi_purchase_purchase_title, Count, unit);
            if((dirtyFlags & 0x8604L) != 0) {
                if(buyTypeEqualsBuy) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The buy or lend word is appended to the formatted title; for example, buyType "BUY"
            // appends R.string.buy, while null or any other value appends R.string.lend.
            purchaseCountText = purchaseTitle + getRoot().getResources().getString(((buyTypeEqualsBuy) ? (com.naver.series.R.string.buy) : (com.naver.series.R.string.lend)));
        }
        if ((dirtyFlags & 0x8020L) != 0) {
                // read filterType != SERVICE_NONRIGHT_FREE
                filterTypeIsNotFreeBuy = (filterType) != (com.naver.series.end.download.viewmodel.FilterType.SERVICE_NONRIGHT_FREE);
                // read filterType == SERVICE_NONRIGHT_FREE
                filterTypeIsFreeBuy = (filterType) == (com.naver.series.end.download.viewmodel.FilterType.SERVICE_NONRIGHT_FREE);
            if((dirtyFlags & 0x8020L) != 0) {
                if(filterTypeIsFreeBuy) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
                toolbarTitleText = toolbarTitle.getResources().getString(((filterTypeIsFreeBuy) ? (com.naver.series.R.string.title_free_buy) : (com.naver.series.R.string.title_select_download)));
        }
        if ((dirtyFlags & 0x9000L) != 0) {
                // safeUnbox turns a null Boolean into false, so layoutFreeBuy stays hidden until
                // ableToUseFreeTicket is explicitly true.
                showFreeBuy = androidx.databinding.ViewDataBinding.safeUnbox(ableToUseFreeTicket);
        }
        // 0xa002 combines full refresh, a LiveData value change and a view model change.
        if ((dirtyFlags & 0xa002L) != 0) {
                // read viewModel.downloadAfterMultiPurchase
                androidx.lifecycle.LiveData<java.lang.Boolean> downloadAfterMultiPurchase = (viewModel != null) ? (viewModel.getDownloadAfterMultiPurchase()) : (null);
                // Registers the current LiveData in slot 1 and drops any earlier one, so later
                // value changes arrive through onFieldChange case 1; a null view model passes null
                // and leaves nothing observed.
                updateLiveDataRegistration(1, downloadAfterMultiPurchase);
                // A missing view model, missing LiveData or null value all unbox to false, leaving
                // the checkbox unchecked.
                downloadAfterPurchaseChecked = androidx.databinding.ViewDataBinding.safeUnbox((downloadAfterMultiPurchase != null) ? (downloadAfterMultiPurchase.getValue()) : (null));
        }
        if ((dirtyFlags & 0xc000L) != 0) {
                java.lang.Integer needPassCount = null;
                java.lang.Integer purchasePassCount = null;
                java.lang.Integer usePassCount = null;
                // Starts at 0, and the boxed counts start at null, so a null discounts hides the
                // deficient layout and formats null counts.
                int deficientCount = 0;
                java.lang.Integer freeLendTicketCount = null;
                java.lang.Integer discountPassCount = null;
                if (discounts != null) {
                    needPassCount = discounts.getNeedPassCount();
                    purchasePassCount = discounts.getPurchasePassCount();
                    usePassCount = discounts.getUsePassCount();
                    deficientCount = discounts.getDeficientCount();
                    freeLendTicketCount = discounts.getFreeLendTicketCount();
                    discountPassCount = discounts.getDiscountPassCount();
                    // useTicketCount is declared outside this block because it is read again after
                    // the block, when showUseTicket is computed.
                    useTicketCount = discounts.getUseTicketCount();
                }
                // read discounts != null
                hasDiscounts = (discounts) != (null);
            // Bit 0x200000 (discounts non-null) is the only branch bit read later in this method,
            // by useTicketCountPositive.
            if((dirtyFlags & 0xc000L) != 0) {
                if(hasDiscounts) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // The count getters' values go straight into the format arguments, so a null
                // discounts formats null counts into these strings.
                needPassCountText = textviewNeedPassCount.getResources().getString(com.naver.series.R.string.multi_purchase_cookie_prix_info_unit, needPassCount);
                purchasePassCountText = textviewPurchasePassCount.getResources().getString(com.naver.series.R.string.multi_purchase_cookie_prix_info_unit, purchasePassCount);
                usePassCountText = textviewUsePassCount.getResources().getString(com.naver.series.R.string.multi_purchase_currency_cookie_unit, usePassCount);
                // read discounts.deficientCount > 0
                hasDeficient = deficientCount > 0;
                deficientCountText = textviewDeficientCount.getResources().getString(com.naver.series.R.string.multi_purchase_currency_cookie_unit, deficientCount);
                freeLendTicketCountText = textviewFreeTicketCount.getResources().getString(com.naver.series.R.string.ticket_unit, freeLendTicketCount);
                // A null discountPassCount unboxes to 0, which hides layoutPriceOfContent and
                // formats 0 into the discount text.
                int discountPassCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(discountPassCount);
                useTicketCountText = textviewUseTicketCount.getResources().getString(com.naver.series.R.string.ticket_unit, useTicketCount);
            if((dirtyFlags & 0xc000L) != 0) {
                if(hasDeficient) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                buttonTextText = buttonText.getResources().getString(((hasDeficient) ? (com.naver.series.R.string.multi_purchase_button_text_not_enough) : (com.naver.series.R.string.multi_purchase_button_text)));
                // read discounts.discountPassCount > 0
                hasDiscountPass = discountPassCountUnboxed > 0;
                discountCountText = textviewDiscountCount.getResources().getString(com.naver.series.R.string.multi_purchase_cookie_prix_info_discount_unit, discountPassCountUnboxed);
        }
        // read discounts.useTicketCount > 0, only evaluated when discounts != null
        boolean useTicketCountPositive = ((dirtyFlags & 0x200000L) != 0) && (androidx.databinding.ViewDataBinding.safeUnbox(useTicketCount) > 0);
        // The use-ticket layout is shown only when this pass recomputed discounts, discounts is
        // non-null and the use-ticket count is positive; the value is used only inside the 0xc000
        // block below.
        boolean showUseTicket = ((dirtyFlags & 0xc000L) != 0) && hasDiscounts && useTicketCountPositive;

        // layoutUseFreeTicket and layoutPassCount follow hasDiscounts, layoutDeficient follows
        // hasDeficient, and layoutPriceOfContent follows hasDiscountPass.
        if ((dirtyFlags & 0xc000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, buttonTextText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutPriceOfContent, hasDiscountPass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewFreeTicketCount, freeLendTicketCountText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutUseTicket, showUseTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUseTicketCount, useTicketCountText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutUseFreeTicket, hasDiscounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUsePassCount, usePassCountText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutDeficient, hasDeficient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDeficientCount, deficientCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewNeedPassCount, needPassCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDiscountCount, discountCountText);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutPassCount, hasDiscounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPurchasePassCount, purchasePassCountText);
        }
        // Runs only on a full refresh, so buttonText's selected state is reset once and not on
        // later partial updates.
        if ((dirtyFlags & 0x8000L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.buttonText, false);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxDirectDownload, downloadAfterPurchaseChecked);
        }
        // The label and the raw buyType share the 0x8200 guard, so the included binding sees the
        // same buyType the label was built from.
        if ((dirtyFlags & 0x8200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewLendOrBuy, lendOrBuyTicketText);
            this.mboundView3.setLendOrBuy(buyType);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.mboundView3.setLendRightDayCount(lendDays);
        }
        if ((dirtyFlags & 0x8604L) != 0) {
            this.mboundView3.setPurchaseCount(purchaseCountText);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.mboundView3.setTitle(title);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutFreeBuy, showFreeBuy);
        }
        // The two usage-info views are toggled with opposite flags, so switching filterType swaps
        // which one is visible.
        if ((dirtyFlags & 0x8020L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewFreeBuyUsageInfo, filterTypeIsFreeBuy);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewMultiPurchaseUsageInfo, filterTypeIsNotFreeBuy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, toolbarTitleText);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // Renders the free-buy usage list with setBulletText, passing the fixed 5.0F argument
            // and two null arguments.
            com.naver.series.common.databinding.TextBindingAdapterKt.setBulletText(this.textviewFreeBuyUsageInfo, freeBuyUsageInfo, 5.0F, null, null);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            com.naver.series.common.databinding.TextBindingAdapterKt.setBulletText(this.textviewMultiPurchaseUsageInfo, multiPurchaseUsageInfo, 5.0F, null, null);
        }
        // Children run after this binding has pushed its values into mboundView3, so the included
        // layout applies them in the same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(layoutNetworkError);
    }
    /* flag mapping
        0x1L: layoutNetworkError
        0x2L: viewModel.downloadAfterMultiPurchase
        0x4L: unit
        0x10L: freeBuyUsageInfo
        0x20L: filterType
        0x40L: multiPurchaseUsageInfo
        0x100L: lendDays
        0x200L: buyType
        0x400L: count
        0x800L: title
        0x1000L: ableToUseFreeTicket
        0x2000L: viewModel
        0x4000L: discounts
        0x8000L: invalidate all
        0x10000L / 0x20000L: buyType == "BUY" false / true
        0x40000L / 0x80000L: filterType == SERVICE_NONRIGHT_FREE false / true
        0x100000L / 0x200000L: discounts != null false / true
        0x400000L / 0x800000L: "BUY".equals(buyType) false / true
        0x1000000L / 0x2000000L: discounts.deficientCount > 0 false / true
    flag mapping end*/
}
