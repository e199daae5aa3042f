/*
 * Connects the bundle purchase layout to its three variables and keeps its views in sync through a
 * bitmask of dirty flags. Each setter, and each LiveData or nested-binding change callback, sets
 * one bit and requests a rebind. executeBindings then takes and clears the mask under the lock and
 * updates only the views whose inputs have a set bit. The feature object drives the title, counts,
 * button text and deficiency row, the view model drives the button selection and the
 * direct-download checkbox, and the usage list drives the bulleted text.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ActivityBundlePurchaseBindingImpl extends ActivityBundlePurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills nineteen slots. Index 0 is the root, and the two included layouts sit
        // at slots 12 and 13, declared inside the views at indexes 1 and 2. Ids 14 to 18 mark
        // views that are located by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"network_error_cover"},
            new int[] {13},
            new int[] {com.naver.series.R.layout.network_error_cover});
        sIncludes.setIncludes(2, 
            new String[] {"my_purchase_common_basic_info"},
            new int[] {12},
            new int[] {com.naver.series.R.layout.my_purchase_common_basic_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.app_bar_layout_end, 14);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_end, 15);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_title, 16);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_button_close, 17);
        sViewsWithIds.put(com.naver.series.R.id.checkbox_agree_purchase, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBundlePurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBundlePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the network-error binding and
        // field 1 is the agreePurchase LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[9]
            , (com.naver.series.databinding.NetworkErrorCoverBinding) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.buttonText.setTag(null);
        this.checkboxDirectDownload.setTag(null);
        // Registers the include as a child binding, so that it is tied to this binding rather than
        // standing alone.
        setContainedBinding(this.layoutNetworkError);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView12 = (com.naver.series.databinding.MyPurchaseCommonBasicInfoBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textviewMultiPurchaseUsageInfo.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings applies every value, even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is the network-error binding, 0x2 the agreePurchase LiveData,
                // 0x4 the usage info, 0x8 the feature and 0x10 the view model. 0x20 is set only
                // here and forces every branch of executeBindings. The field starts as all ones
                // until the constructor calls this method.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so a full refresh also redraws both included
        // layouts.
        mboundView12.invalidateAll();
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs both
        // of them through executeBindingsOn.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These variable ids match the ids passed to notifyPropertyChanged in the setters. An id
        // not listed leaves variableSet false, telling the caller the layout has no such variable.
        // A value of the wrong class for a known id throws ClassCastException at the cast, except
        // that the element type of the list is not checked.
        if (16 == variableId) {
            setBundlePurchaseUsageInfo((java.util.List<java.lang.String>) variable);
        }
        else if (79 == variableId) {
            setFeature((com.naver.series.end.bundle.ui.BundlePurchaseValidationFeature) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.end.bundle.BundlePurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBundlePurchaseUsageInfo(@Nullable java.util.List<java.lang.String> BundlePurchaseUsageInfo) {
        // The value is stored before the bit is set and the change is notified, so a rebind
        // triggered by the notification already sees the new list.
        this.bundlePurchaseUsageInfo = BundlePurchaseUsageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFeature(@Nullable com.naver.series.end.bundle.ui.BundlePurchaseValidationFeature Feature) {
        // Bit 0x8 reaches only the 0x28 branches: the button text, the three values handed to the
        // included basic-info layout, the three formatted count strings and the deficiency row.
        this.feature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.end.bundle.BundlePurchaseViewModel ViewModel) {
        // Bit 0x10 causes both agreePurchase and directDownloadAfterPurchase to be read again,
        // because the masks 0x32 and 0x30 both contain it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when the field was registered: 0 for the
        // network-error binding and 1 for agreePurchase. Returning true makes the base schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNetworkError((com.naver.series.databinding.NetworkErrorCoverBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAgreePurchase((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNetworkError(com.naver.series.databinding.NetworkErrorCoverBinding LayoutNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreePurchase(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreePurchase, int fieldId) {
        // fieldId 0 is the all-properties id used for a LiveData value change. Bit 0x2 reruns only
        // the agreePurchase branch, which reads getValue again and reselects the button.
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
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a setter running during the
            // update sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> BundlePurchaseUsageInfo = bundlePurchaseUsageInfo;
        com.naver.series.end.bundle.ui.BundlePurchaseValidationFeature Feature = feature;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgreePurchase = null;
        java.lang.String featureDeficientCountGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeatureDeficientCount = null;
        java.lang.String featureContentsTitle = null;
        java.lang.String featureBuyType = null;
        com.naver.series.end.bundle.BundlePurchaseViewModel viewModel = this.viewModel;
        java.lang.String featureButtonText = null;
        int featureGetPurchasePassCount = 0;
        boolean featureIsPassDeficient = false;
        int featurePassCountToUse = 0;
        java.lang.Integer featureDeficientCount = null;
        java.lang.String featurePassCountToUseGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeaturePassCountToUse = null;
        java.lang.String featureGetPurchasePassCountGetResourcesGetStringMultiPurchaseCookiePrixInfoUnitFeatureGetPurchasePassCount = null;
        java.lang.String featureTotalPurchaseCount = null;

        // Each mask pairs a source bit with 0x20. For example, after setFeature alone dirtyFlags
        // is 0x8: 0x8 & 0x28 is nonzero but 0x8 & 0x24 is zero, so only the feature-driven views
        // update.
        long dirtyFlagsAndBR_bundlePurchaseUsageInfo = dirtyFlags & 0x24L;
        long dirtyFlagsAndBR_feature = dirtyFlags & 0x28L;
        boolean bindingLiveDataGetValueIsTrue = false;
        java.lang.Boolean bindingLiveDataGetValue = null;
        boolean ViewModelDirectDownloadAfterPurchase = false;

        // 0x32 combines the LiveData bit 0x2, the view-model bit 0x10 and the full-refresh bit
        // 0x20. A new view model therefore makes the LiveData be fetched again.
        long dirtyFlagsAndBR_agreePurchase = dirtyFlags & 0x32L;
        if (dirtyFlagsAndBR_agreePurchase != 0) {
                if (viewModel != null) {
                    // read ViewModel.agreePurchase
                    viewModelAgreePurchase = viewModel.getAgreePurchase();
                }
            // Registering on every pass moves observation to the current view model's LiveData,
            // and drops it when the view model or the LiveData is null.
            updateLiveDataRegistration(1, viewModelAgreePurchase);

            if (viewModelAgreePurchase != null) {
                // read ViewModel.agreePurchase.getValue()
                bindingLiveDataGetValue = viewModelAgreePurchase.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.agreePurchase.getValue())
            bindingLiveDataGetValueIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(bindingLiveDataGetValue);
            // Nesting this check inside the 0x32 branch loses nothing, because every bit in 0x30
            // is also in 0x32.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.directDownloadAfterPurchase
                    ViewModelDirectDownloadAfterPurchase = viewModel.getDirectDownloadAfterPurchase();
                }
            }
        }
        if (dirtyFlagsAndBR_feature != 0) {
            // When Feature is null the defaults stand: the strings and deficientCount are null,
            // the counts are 0 and isPassDeficient is false. The resource strings are still
            // formatted using those defaults.
            if(Feature != null) {
                // read Feature.contentsTitle
                featureContentsTitle = Feature.getContentsTitle();
                // read Feature.purchasePassCount
                featureGetPurchasePassCount = Feature.getPurchasePassCount();
                // read Feature.totalPurchaseCount
                featureTotalPurchaseCount = Feature.getTotalPurchaseCount();
                // read Feature.isPassDeficient
                featureIsPassDeficient = Feature.isPassDeficient();
                // read Feature.deficientCount
                featureDeficientCount = Feature.getDeficientCount();
                // read Feature.buyType
                featureBuyType = Feature.getBuyType();
                // read Feature.passCountToUse
                featurePassCountToUse = Feature.getPassCountToUse();
                // read Feature.buttonText
                featureButtonText = Feature.getButtonText();
            }

            // read @string/multi_purchase_cookie_prix_info_unit
            featureGetPurchasePassCountGetResourcesGetStringMultiPurchaseCookiePrixInfoUnitFeatureGetPurchasePassCount = mboundView4.getResources().getString(R.string.multi_purchase_cookie_prix_info_unit, featureGetPurchasePassCount);
            // read @string/multi_purchase_currency_cookie_unit
            featureDeficientCountGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeatureDeficientCount = mboundView8.getResources().getString(R.string.multi_purchase_currency_cookie_unit, featureDeficientCount);
            // read @string/multi_purchase_currency_cookie_unit
            featurePassCountToUseGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeaturePassCountToUse = mboundView6.getResources().getString(R.string.multi_purchase_currency_cookie_unit, featurePassCountToUse);
        }

        // Uses the same mask as dirtyFlagsAndBR_feature. The three values for the included
        // basic-info layout go through its own setters, and that layout redraws in
        // executeBindingsOn below.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, featureButtonText);
            this.mboundView12.setLendOrBuy(featureBuyType);
            this.mboundView12.setPurchaseCount(featureTotalPurchaseCount);
            this.mboundView12.setTitle(featureContentsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, featureGetPurchasePassCountGetResourcesGetStringMultiPurchaseCookiePrixInfoUnitFeatureGetPurchasePassCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, featurePassCountToUseGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeaturePassCountToUse);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView7, featureIsPassDeficient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, featureDeficientCountGetResourcesGetStringMultiPurchaseCurrencyCookieUnitFeatureDeficientCount);
        }
        if (dirtyFlagsAndBR_agreePurchase != 0) {
            // The flag is false when the view model, the LiveData or its value is null, because
            // safeUnbox turns a null Boolean into false.
            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.buttonText, bindingLiveDataGetValueIsTrue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxDirectDownload, ViewModelDirectDownloadAfterPurchase);
        }
        // Runs on bit 0x20 alone. The corner radius is read from resources only on a full refresh,
        // such as the first bind, since no variable affects it.
        if ((dirtyFlags & 0x20L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.setRoundRadius(this.mboundView3, this.mboundView3.getResources().getDimension(R.dimen.small_item_radius));
            com.naver.series.common.databinding.ViewBindingAdapterKt.setRoundRadius(this.mboundView5, this.mboundView5.getResources().getDimension(R.dimen.small_item_radius));
        }
        if (dirtyFlagsAndBR_bundlePurchaseUsageInfo != 0) {
            // Runs on a usage-info change or a full refresh. The list passed here is null if
            // setBundlePurchaseUsageInfo was never called.
            com.naver.series.common.databinding.TextBindingAdapterKt.setBulletText(this.textviewMultiPurchaseUsageInfo, BundlePurchaseUsageInfo, 5.0F, null, null);
        }
        // The included bindings execute last, after their variables were set above, so they show
        // this pass's values within the same pass.
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutNetworkError);
    }
}
