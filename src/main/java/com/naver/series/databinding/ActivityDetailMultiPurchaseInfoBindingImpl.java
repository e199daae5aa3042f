/*
 * Fills the multi-purchase detail screen from a view model that exposes two LiveData sources: a
 * purchase history and its detail. Dirty bits track what changed: 0x1 the history value, 0x2 the
 * detail value, 0x4 the included basic-info binding, 0x8 a new view model, and 0x10 a full
 * invalidation. executeBindings recomputes only the half whose bits are set. History feeds the
 * included binding's setters, while detail feeds three formatted pass-count texts and the discount
 * group's visibility. Lifecycle, invalidation and pending checks are forwarded to the included
 * binding, whose own bindings run at the end of each pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.my.model.PurchaseHistoryDetail;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel;
import com.naver.series.my.purchase.model.PurchaseHistory;

public class ActivityDetailMultiPurchaseInfoBindingImpl extends ActivityDetailMultiPurchaseInfoBinding {

    // Binding source ids
    private static final int BINDING_SOURCE_0 = 0;
    /**
     * Local field ids for the history and detail observers. They must match cases 0 and 1 in
     * onFieldChange, because id 2 is taken by the included binding.
     */
    private static final int BINDING_SOURCE_1 = 1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view in slot 1 and its binding goes to slot 6. The table is
        // sized 19 to match the slot count passed to mapBindings.
        includes.setIncludes(1,
            new String[]{"my_purchase_common_basic_info"},
            new int[]{6},
            new int[]{R.layout.my_purchase_common_basic_info});
    }
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 7 to 18 are views found by id. Slots 0 to 5 are tagged views read directly in the
        // constructor.
        viewIdMap.put(co.vellezo.R.id.toolbar, 7);
        viewIdMap.put(R.id.title_price, 8);
        viewIdMap.put(R.id.price_info_group, 9);
        viewIdMap.put(R.id.price_guideline_start, 10);
        viewIdMap.put(R.id.price_guideline_end, 11);
        viewIdMap.put(R.id.title_regular_price, 12);
        viewIdMap.put(R.id.multi_purchase_border_1, 13);
        viewIdMap.put(R.id.discount_list, 14);
        viewIdMap.put(R.id.multi_purchase_discount_title, 15);
        viewIdMap.put(R.id.multi_purchase_border_2, 16);
        viewIdMap.put(R.id.title_payment_method, 17);
        viewIdMap.put(R.id.payment_method_group, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView totalPassCountText;
    // state
    private long dirtyFlags = -1L;
    /**
     * Creates a new Instance of this class and binds it to a root View and its descendant Views.
     *
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @param root The root View of this binding's View hierarchy. This View is the View that was inflated when creating this Binding.
     */
    public ActivityDetailMultiPurchaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    private ActivityDetailMultiPurchaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the two LiveData sources and the included binding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // amountRegularPrice and group2 are assigned by the parent constructor, so their lookup
        // tags can only be cleared after super returns.
        this.amountRegularPrice.setTag(null);
        this.group2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.totalPassCountText = (android.widget.TextView) bindings[4];
        this.totalPassCountText.setTag(null);
        // Makes this binding the container of the included one, so that binding's rebind requests
        // go through this one.
        setContainedBinding(this.purchaseBasicInfo);
        this.textView9.setTag(null);
        setRootTag(root);
        // Called last, once every field including purchaseBasicInfo is set, because invalidateAll
        // reaches into the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit, which every mask in executeBindings includes.
                // The included binding is invalidated too, so it redraws in the same pass.
                dirtyFlags = 0x10L;
        }
        purchaseBasicInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (purchaseBasicInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the only variable id accepted; any other id returns false.
        if (221 == variableId) {
            setViewModel((com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1a masks, so a new model makes both halves recompute.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so LiveData bound in the included layout
        // follows the same lifecycle as this one.
        purchaseBasicInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the handler for that source; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseHistory((androidx.lifecycle.LiveData<com.naver.series.my.purchase.model.PurchaseHistory>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseHistoryDetail((androidx.lifecycle.LiveData<com.naver.series.my.model.PurchaseHistoryDetail>) object, fieldId);
            case 2 :
                return onChangePurchaseBasicInfo((com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseHistory(androidx.lifecycle.LiveData<com.naver.series.my.purchase.model.PurchaseHistory> ViewModelPurchaseHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseBasicInfo(com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding PurchaseBasicInfo, int fieldId) {
        // Only field id 0 sets 0x4. Since 0x4 is in neither recompute mask, such a change just
        // leads to a pass that runs the included binding's own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseHistoryDetail(androidx.lifecycle.LiveData<com.naver.series.my.model.PurchaseHistoryDetail> ViewModelPurchaseHistoryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the bits in one locked step, so a change made during the pass sets
            // fresh bits for the next one.
            this.dirtyFlags = 0;
        }
        DetailMultiPurchaseInfoViewModel viewModel = this.mViewModel;
        boolean hasDiscountPass = false;
        // Primitive, so a missing history value reaches setPurchaseDate as 0, while the other
        // history fields stay null.
        long viewModelPurchaseHistoryUseDate = 0;
        String purchaseCountText = null;
        String totalUsePassCountText = null;
        String totalDiscountPassCountText = null;
        String needPassCountText = null;
        Long viewModelPurchaseHistoryRefundDate = null;
        Integer viewModelPurchaseHistoryLendRightDayCount = null;
        String viewModelPurchaseHistoryUseType = null;
        String viewModelPurchaseHistoryTitle = null;

        // 0x1b is every bit except 0x4. For example, flags of 0x2 after a detail change pass here,
        // fail 0x19 and pass 0x1a, so only the detail half recomputes.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<PurchaseHistory> viewModelPurchaseHistory = null;
                if (viewModel != null) {
                    // read viewModel.purchaseHistory
                    viewModelPurchaseHistory = viewModel.getPurchaseHistory();
                }
                // Re-registers the history observer each time this half runs, so a newly set view
                // model's LiveData is the one watched.
                updateLiveDataRegistration(BINDING_SOURCE_0, viewModelPurchaseHistory);

                PurchaseHistory viewModelPurchaseHistoryValue = null;
                if (viewModelPurchaseHistory != null) {
                    // read ViewModel.purchaseHistory.getValue()
                    viewModelPurchaseHistoryValue = viewModelPurchaseHistory.getValue();
                }

                String viewModelPurchaseHistoryVolumeDescription = null;
                String viewModelPurchaseHistoryUseDescription = null;
                // With use and volume descriptions A and B, the combined count text below becomes
                // A B. If either part is missing, Java string concatenation writes it as the text
                // null.
                if (viewModelPurchaseHistoryValue != null) {
                    viewModelPurchaseHistoryVolumeDescription = viewModelPurchaseHistoryValue.getVolumeDescription();
                    viewModelPurchaseHistoryUseDate = viewModelPurchaseHistoryValue.getUseDate();
                    viewModelPurchaseHistoryRefundDate = viewModelPurchaseHistoryValue.getRefundDate();
                    viewModelPurchaseHistoryLendRightDayCount = viewModelPurchaseHistoryValue.getLendRightDayCount();
                    viewModelPurchaseHistoryUseType = viewModelPurchaseHistoryValue.getUseType();
                    viewModelPurchaseHistoryTitle = viewModelPurchaseHistoryValue.getTitle();
                    viewModelPurchaseHistoryUseDescription = viewModelPurchaseHistoryValue.getUseDescription();
                }
                // volume and use description, separated by a space
                purchaseCountText = viewModelPurchaseHistoryVolumeDescription + " " + viewModelPurchaseHistoryUseDescription;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<PurchaseHistoryDetail> viewModelPurchaseHistoryDetail = null;
                if (viewModel != null) {
                    // read viewModel.purchaseHistoryDetail
                    viewModelPurchaseHistoryDetail = viewModel.getPurchaseHistoryDetail();
                }
                updateLiveDataRegistration(BINDING_SOURCE_1, viewModelPurchaseHistoryDetail);

                PurchaseHistoryDetail viewModelPurchaseHistoryDetailValue = null;
                if (viewModelPurchaseHistoryDetail != null) {
                    // read ViewModel.purchaseHistoryDetail.getValue()
                    viewModelPurchaseHistoryDetailValue = viewModelPurchaseHistoryDetail.getValue();
                }

                Integer viewModelPurchaseHistoryDetailValueTotalUsePassCount = null;
                Integer viewModelPurchaseHistoryDetailTotalDiscountPassCount = null;
                int viewModelPurchaseHistoryDetailValueNeedPassCount = 0;
                if (viewModelPurchaseHistoryDetailValue != null) {
                    // read ViewModel.purchaseHistoryDetail.getValue().totalUsePassCount
                    viewModelPurchaseHistoryDetailValueTotalUsePassCount = viewModelPurchaseHistoryDetailValue.getTotalUsePassCount();
                    // read ViewModel.purchaseHistoryDetail.getValue().totalDiscountPassCount
                    viewModelPurchaseHistoryDetailTotalDiscountPassCount = viewModelPurchaseHistoryDetailValue.getTotalDiscountPassCount();
                    // read ViewModel.purchaseHistoryDetail.getValue().needPassCount
                    viewModelPurchaseHistoryDetailValueNeedPassCount = viewModelPurchaseHistoryDetailValue.getNeedPassCount();
                }

                // Each string is read from its target view's resources and formatted with a count.
                // The total and needed pass texts share one format resource.
                totalUsePassCountText = totalPassCountText.getResources().getString(R.string.multi_purchase_cookie_prix_info_unit, viewModelPurchaseHistoryDetailValueTotalUsePassCount);
                totalDiscountPassCountText = textView9.getResources().getString(R.string.multi_purchase_cookie_prix_info_discount_unit, viewModelPurchaseHistoryDetailTotalDiscountPassCount);
                // safeUnbox turns a missing discount count into 0, so a count of 2 gives true
                // while 0 or null gives false.
                hasDiscountPass = safeUnbox(viewModelPurchaseHistoryDetailTotalDiscountPassCount) > 0;
                needPassCountText = amountRegularPrice.getResources().getString(R.string.multi_purchase_cookie_prix_info_unit, viewModelPurchaseHistoryDetailValueNeedPassCount);
            }
        }
        // 0x1a lies inside 0x1b, so whenever these views are written, the detail half above has
        // just computed their values.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.amountRegularPrice, needPassCountText);
            ViewBindingAdapterKt.showHideDeprecated(this.group2, hasDiscountPass);
            TextViewBindingAdapter.setText(this.totalPassCountText, totalUsePassCountText);
            TextViewBindingAdapter.setText(this.textView9, totalDiscountPassCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Hands the history values to the included binding's variables. executeBindingsOn
            // below then runs its pending bindings in this same pass.
            this.purchaseBasicInfo.setLendOrBuy(viewModelPurchaseHistoryUseType);
            this.purchaseBasicInfo.setLendRightDayCount(viewModelPurchaseHistoryLendRightDayCount);
            this.purchaseBasicInfo.setPurchaseCount(purchaseCountText);
            this.purchaseBasicInfo.setPurchaseDate(viewModelPurchaseHistoryUseDate);
            this.purchaseBasicInfo.setRefundDate(viewModelPurchaseHistoryRefundDate);
            this.purchaseBasicInfo.setTitle(viewModelPurchaseHistoryTitle);
        }
        // run the included layout's bindings
        executeBindingsOn(this.purchaseBasicInfo);
    }
}
