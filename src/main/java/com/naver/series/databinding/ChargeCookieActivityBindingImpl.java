/*
 * Binds the cookie-charge screen: a coordinator root holding a network-error cover and a linear
 * layout of eight included sections, plus a toolbar, an oven button, its tooltip and a scroll
 * view. The inputs are two variables, a usable/required cookie value and the charge view model,
 * and three LiveData values read from the view model. Each input sets its own bit in a shared
 * dirty mask under the instance lock. executeBindings takes and clears that mask, pushes only the
 * values whose bits are set into the included bindings and shows or hides sections, then runs each
 * included binding's pending work.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.cookie.charge.CookieChargeViewModel;
import com.naver.series.cookie.model.CookieShopPackage;
import com.naver.series.cookie.model.UsableAndRequiredCookie;
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageBinding;
import com.naver.series.my.autopass.BasicAutoPassBannerFeature;

/**
 * Concrete binding over ChargeCookieActivityBinding; fields such as itemMyCookie, autoPassBanner
 * and promotionList come from the superclass constructor call at the bottom.
 */
public class ChargeCookieActivityBindingImpl extends ChargeCookieActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0x1..0x800 track contained bindings and LiveData, 0x1000/0x2000 the variables, 0x4000 a full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    static {
        // Sixteen slots: 0 is the root, 1 the linear layout, 2 to 9 the sections included in it,
        // 10 the error cover included in the root, and 11 to 15 the plain views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The first argument is the slot of the parent view, so the error cover sits directly
        // under the root (slot 0) and fills slot 10.
        sIncludes.setIncludes(0, new String[]{"network_error_cover"}, new int[]{10}, new int[]{R.layout.network_error_cover});
        // The eight sections are children of slot 1 and fill slots 2 to 9 in the listed order; the
        // private constructor casts each slot to the matching binding type.
        sIncludes.setIncludes(1, new String[]{"item_my_cookie", "cookie_charge_header", "cookie_charge_auto_pass_banner", "cookie_charge_event_package", "cookie_charge_general_list", "item_cookie_serial_input", "cookie_charge_usage_guide", "item_footer"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.item_my_cookie, R.layout.cookie_charge_header, R.layout.cookie_charge_auto_pass_banner, R.layout.cookie_charge_event_package, R.layout.cookie_charge_general_list, R.layout.item_cookie_serial_input, R.layout.cookie_charge_usage_guide, R.layout.item_footer});
        // Views that need a field but carry no binding expression, mapped from view id to slots 11
        // to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 11);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbarTitle, 12);
        sViewsWithIds.put(R.id.btn_cookie_oven, 13);
        sViewsWithIds.put(R.id.cookie_oven_tooltip, 14);
        sViewsWithIds.put(R.id.cookie_charge_home_scroll_view, 15);
    }

    public ChargeCookieActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the sixteen-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Autopass banner, local field 1. Only a whole-object change (field id 0) sets bit 0x2 and
     * returns true so the base class requests a rebind; other ids return false. No mask in
     * executeBindings tests 0x2, so the bit only makes the binding pending and triggers a pass
     * that runs the included bindings.
     */
    private boolean onChangeAutoPassBanner(CookieChargeAutoPassBannerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Header binding, local field 4, bit 0x10, same pattern.
     */
    private boolean onChangeCookieChargeHeader(CookieChargeHeaderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Footer binding, local field 6, bit 0x40.
     */
    private boolean onChangeFooter(ItemFooterBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * General list binding, local field 3, bit 0x8.
     */
    private boolean onChangeGeneralList(CookieChargeGeneralListBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * My-cookie item binding, local field 2, bit 0x4.
     */
    private boolean onChangeItemMyCookie(ItemMyCookieBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Network error cover, local field 0, bit 0x1.
     */
    private boolean onChangeNetworkError(NetworkErrorCoverBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Event package binding, local field 5, bit 0x20.
     */
    private boolean onChangeEventPackage(CookieChargeEventPackageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Serial input binding, local field 9, bit 0x200.
     */
    private boolean onChangeSerialInput(ItemCookieSerialInputBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Usage guide binding, local field 10, bit 0x400.
     */
    private boolean onChangeUsageGuide(CookieChargeUsageGuideBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Cookie-count LiveData, local field 8; bit 0x100 makes the next pass re-read the count and
     * push it into itemMyCookie.
     */
    private boolean onChangeCookieCount(LiveData<Integer> cookieCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * General-section LiveData, local field 11; bit 0x800 makes the next pass re-read the section
     * and recompute the general list's visibility.
     */
    private boolean onChangeGeneralSection(LiveData<CookieShopPackage.CookieShopGeneralSection> generalSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Promotion banner LiveData, local field 7; bit 0x80 makes the next pass re-read the feature
     * and hand it to the autopass banner.
     */
    private boolean onChangePromotionBannerFeature(LiveData<BasicAutoPassBannerFeature> promotionBannerFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the mask read; the nine included bindings are then asked in turn,
        // and the first one with pending work ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemMyCookie.hasPendingBindings()) {
            return true;
        }
        if (cookieChargeHeader.hasPendingBindings()) {
            return true;
        }
        if (autoPassBanner.hasPendingBindings()) {
            return true;
        }
        if (promotionList.hasPendingBindings()) {
            return true;
        }
        if (generalList.hasPendingBindings()) {
            return true;
        }
        if (serialInput.hasPendingBindings()) {
            return true;
        }
        if (usageGuide.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and clear the mask in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicAutoPassBannerFeature bannerFeatureValue = null;
        Integer cookieCountValue = null;
        CookieShopPackage.CookieShopGeneralSection generalSectionValue = null;
        LiveData<CookieShopPackage.CookieShopGeneralSection> generalSection = null;
        LiveData<BasicAutoPassBannerFeature> promotionBannerFeature = null;
        boolean generalSectionAnonGeneralListIsVisible = false;
        LiveData<Integer> cookieCount = null;
        // Both variables are copied to locals once, so the whole pass works with one pair of
        // values.
        UsableAndRequiredCookie usableAndRequiredCookie = mUsableAndRequiredCookie;
        CookieChargeViewModel viewModel = mViewModel;
        // Defaults used when viewModel is null: isDeficient stays false, so isNotDeficient becomes
        // true, the header is hidden and the my-cookie item shown.
        boolean isDeficient = false;
        boolean isNotDeficient = false;

        // 0x6980 combines the full-rebind, viewModel, generalSection, cookieCount and promotion
        // bits, the only changes that need anything read from the view model.
        if ((dirtyFlags & 0x6980L) != 0) {

            // Runs on a full rebind, a new view model or a promotion emission (0x4000, 0x2000,
            // 0x80).
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promotionBannerFeature
                    promotionBannerFeature = viewModel.getPromotionBannerFeature();
                }
                // Registering in local field 7 replaces whatever LiveData was observed there, so a
                // new view model moves the observer; registering null drops it.
                updateLiveDataRegistration(7, promotionBannerFeature);

                if (promotionBannerFeature != null) {
                    // read viewModel.promotionBannerFeature.value
                    bannerFeatureValue = promotionBannerFeature.getValue();
                }
            }

            // isDeficient is a plain call with no LiveData registered, so both visibility flags
            // are recomputed only on a new view model or a full rebind.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeficient
                    isDeficient = viewModel.isDeficient();
                }
                // read !viewModel.isDeficient
                isNotDeficient = !isDeficient;
            }

            // Example: a cookie-count emission sets only 0x100. 0x100 & 0x6980 and 0x100 & 0x6100
            // are nonzero, while 0x6080, 0x6000 and 0x6800 give zero, so only the count is re-read
            // and only setCookieCount runs below.
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cookieCount
                    cookieCount = viewModel.getCookieCount();
                }
                // Local field 8, handled by case 8 of onFieldChange.
                updateLiveDataRegistration(8, cookieCount);

                if (cookieCount != null) {
                    // read viewModel.cookieCount.value
                    cookieCountValue = cookieCount.getValue();
                }
            }

            // The general list is shown only while the section LiveData holds a non-null value; a
            // null view model or an empty LiveData hides it.
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.generalSection
                    generalSection = viewModel.getGeneralSection();
                }
                // Local field 11, handled by case 11 of onFieldChange.
                updateLiveDataRegistration(11, generalSection);

                if (generalSection != null) {
                    // read viewModel.generalSection.value
                    generalSectionValue = generalSection.getValue();
                }

                // read viewModel.generalSection.value != null
                generalSectionAnonGeneralListIsVisible = generalSectionValue != null;
            }
        }
        // All writes come after all reads, and each uses the same mask as its read, so included
        // bindings whose inputs did not change are not touched.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.autoPassBanner.setFeature(bannerFeatureValue);
        }
        // 0x5000 means a full rebind or a new usableAndRequiredCookie; a new view model alone does
        // not push it again.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.cookieChargeHeader.setItem(usableAndRequiredCookie);
        }
        // The header and the my-cookie item always take opposite visibility. The serial input
        // receives the same view model instance.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingAdapterKt.showHide(this.cookieChargeHeader.getRoot(), isDeficient);
            ViewBindingAdapterKt.showHide(this.itemMyCookie.getRoot(), isNotDeficient);
            this.serialInput.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.generalList.setGeneralPassItemSection(generalSectionValue);
            ViewBindingAdapterKt.showHide(this.generalList.getRoot(), generalSectionAnonGeneralListIsVisible);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.itemMyCookie.setCookieCount(cookieCountValue);
        }
        // The included bindings run after their inputs are set, so they apply the new values in
        // this pass; each also runs if only its own flags are set.
        ViewDataBinding.executeBindingsOn(itemMyCookie);
        ViewDataBinding.executeBindingsOn(cookieChargeHeader);
        ViewDataBinding.executeBindingsOn(autoPassBanner);
        ViewDataBinding.executeBindingsOn(promotionList);
        ViewDataBinding.executeBindingsOn(generalList);
        ViewDataBinding.executeBindingsOn(serialInput);
        ViewDataBinding.executeBindingsOn(usageGuide);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(layoutNetworkError);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x4000L;
        }
        itemMyCookie.invalidateAll();
        cookieChargeHeader.invalidateAll();
        autoPassBanner.invalidateAll();
        promotionList.invalidateAll();
        generalList.invalidateAll();
        serialInput.invalidateAll();
        usageGuide.invalidateAll();
        footer.invalidateAll();
        layoutNetworkError.invalidateAll();
        // The included bindings are invalidated first, so the scheduled pass rebinds them too.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call ties this binding's LiveData observers to the owner; each included binding
        // gets the same owner so its LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemMyCookie.setLifecycleOwner(lifecycleOwner);
        cookieChargeHeader.setLifecycleOwner(lifecycleOwner);
        autoPassBanner.setLifecycleOwner(lifecycleOwner);
        promotionList.setLifecycleOwner(lifecycleOwner);
        generalList.setLifecycleOwner(lifecycleOwner);
        serialInput.setLifecycleOwner(lifecycleOwner);
        usageGuide.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 215 selects usableAndRequiredCookie and 221 selects viewModel; any other id returns
        // false so the caller knows it was not handled.
        if (215 == variableId) {
            setUsableAndRequiredCookie((UsableAndRequiredCookie) variable);
        } else if (221 == variableId) {
            setViewModel((CookieChargeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUsableAndRequiredCookie(@Nullable UsableAndRequiredCookie UsableAndRequiredCookie) {
        // Stores the value, sets bit 0x1000, notifies observers of property 215, then schedules a
        // pass; only the header binding receives this value.
        this.mUsableAndRequiredCookie = UsableAndRequiredCookie;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CookieChargeViewModel ViewModel) {
        // Bit 0x2000 re-runs every view-model read in the next pass, so all three LiveData slots
        // are registered again against the new instance.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6, 9 and 10 are included bindings, and 7, 8 and 11 are the LiveData
        // values registered in executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkError((NetworkErrorCoverBinding) object, fieldId);
            case 1 :
                return onChangeAutoPassBanner((CookieChargeAutoPassBannerBinding) object, fieldId);
            case 2 :
                return onChangeItemMyCookie((ItemMyCookieBinding) object, fieldId);
            case 3 :
                return onChangeGeneralList((CookieChargeGeneralListBinding) object, fieldId);
            case 4 :
                return onChangeCookieChargeHeader((CookieChargeHeaderBinding) object, fieldId);
            case 5 :
                return onChangeEventPackage((CookieChargeEventPackageBinding) object, fieldId);
            case 6 :
                return onChangeFooter((ItemFooterBinding) object, fieldId);
            case 7 :
                return onChangePromotionBannerFeature((LiveData<BasicAutoPassBannerFeature>) object, fieldId);
            case 8 :
                return onChangeCookieCount((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeSerialInput((ItemCookieSerialInputBinding) object, fieldId);
            case 10 :
                return onChangeUsageGuide((CookieChargeUsageGuideBinding) object, fieldId);
            case 11 :
                return onChangeGeneralSection((LiveData<CookieShopPackage.CookieShopGeneralSection>) object, fieldId);
        }
        return false;
    }

    private ChargeCookieActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 local fields, matching ids 0 to 11 in onFieldChange; each cast reads the slot given
        // that view in the static block.
        super(bindingComponent, root, 12
                , (CookieChargeAutoPassBannerBinding) bindings[4]
                , (ImageButton) bindings[13]
                , (CookieChargeHeaderBinding) bindings[3]
                , (NestedScrollView) bindings[15]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[14]
                , (ItemFooterBinding) bindings[9]
                , (CookieChargeGeneralListBinding) bindings[6]
                , (ItemMyCookieBinding) bindings[2]
                , (NetworkErrorCoverBinding) bindings[10]
                , (CookieChargeEventPackageBinding) bindings[5]
                , (ItemCookieSerialInputBinding) bindings[7]
                , (Toolbar) bindings[11]
                , (TextView) bindings[12]
                , (CookieChargeUsageGuideBinding) bindings[8]
        );
        // setContainedBinding makes this binding the container of each included binding, so their
        // rebind requests are served through this binding's passes.
        this.setContainedBinding(autoPassBanner);
        this.setContainedBinding(cookieChargeHeader);
        // Clearing the tag on bound views removes the layout markers that mapBindings used.
        this.cookieChargeScrollLayout.setTag(null);
        this.setContainedBinding(footer);
        this.setContainedBinding(generalList);
        this.setContainedBinding(itemMyCookie);
        this.setContainedBinding(layoutNetworkError);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(promotionList);
        this.setContainedBinding(serialInput);
        this.setContainedBinding(usageGuide);
        // setRootTag lets the root view be mapped back to this binding; invalidateAll then marks
        // everything, so the first pass binds all values.
        this.setRootTag(root);
        this.invalidateAll();
    }

}
