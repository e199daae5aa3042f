/*
 * Binds a bundle info section to an EndViewModel. It reads the view model's quick-view item, first
 * volume, bundle and contents LiveData, then pushes the derived text and visibility into its
 * views, and it forwards the view model and presenter to four included layouts. Setters, LiveData
 * changes and the sale-more checkbox's inverse listener each OR a bit into mDirtyFlags under a
 * lock and then request a rebind. executeBindings snapshots and clears those bits and refreshes
 * only the views whose masks meet them. Included bindings are invalidated, queried for pending
 * work, given the lifecycle owner and executed together with this binding.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.extension.ViewExtensionKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.BundleData;
import com.naver.series.end.model.BundleType;
import com.naver.series.end.model.QuickViewItem;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;
import com.naver.series.end.util.EndQuickViewBindingAdapterKt;
import com.naver.series.repository.model.EndContentsModel;

/**
 * Also acts as the click listener target, so that mCallback1 can route view clicks back into
 * _internalCallbackOnClick.
 */
public class EndContentsBundleInfoBindingImpl extends EndContentsBundleInfoBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * The root (slot 0) includes four layouts, held at binding slots 13 to 16 in the order title,
     * synopsis, notice, none-service.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 17 to 21, so that mapBindings
     * still places them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 22, the same slot count that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"end_contents_info_title", "end_contents_info_synopsis", "end_contents_info_notice", "end_contents_info_none_service"},
            new int[] {13,14,15,16},
            new int[] {com.naver.series.R.layout.end_contents_info_title, com.naver.series.R.layout.end_contents_info_synopsis, com.naver.series.R.layout.end_contents_info_notice,
                com.naver.series.R.layout.end_contents_info_none_service});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.icon_bundle_price_cookie, 17);
        sViewsWithIds.put(com.naver.series.R.id.middle_dot_text_view, 18);
        sViewsWithIds.put(com.naver.series.R.id.bundle_discount_text_view, 19);
        sViewsWithIds.put(com.naver.series.R.id.bundle_end_date_text_view, 20);
        sViewsWithIds.put(com.naver.series.R.id.bundle_sale_more_indicator, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Included synopsis binding from slot 14. Like the other two includes, it receives the view
     * model and is executed after this binding.
     */
    @Nullable
    private final com.naver.series.databinding.EndContentsInfoSynopsisBinding mboundView141;
    @Nullable
    private final com.naver.series.databinding.EndContentsInfoNoticeBinding mboundView151;
    @Nullable
    private final com.naver.series.databinding.EndContentsInfoNoneServiceBinding mboundView161;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView noticesText;
    @NonNull
    private final android.widget.TextView totalVolumeText;
    @NonNull
    private final android.widget.TextView bundleTypeText;
    /**
     * Click listener created with source id 1. It calls _internalCallbackOnClick and is attached
     * to layoutBundlePrice on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EndContentsBundleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 22-slot array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EndContentsBundleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 to 3 for the four LiveData and 4 for the included
        // title binding, which matches the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.databinding.EndContentsInfoTitleBinding) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tag left on the view by the layout once the view has been mapped to
        // its field.
        this.bundlePriceTextView.setTag(null);
        this.bundleTotalCount.setTag(null);
        // Attaches the included title binding to this one as a child.
        setContainedBinding(this.endContentsInfoLayout);
        this.layoutBundlePrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView141 = (com.naver.series.databinding.EndContentsInfoSynopsisBinding) bindings[14];
        setContainedBinding(this.mboundView141);
        this.mboundView151 = (com.naver.series.databinding.EndContentsInfoNoticeBinding) bindings[15];
        setContainedBinding(this.mboundView151);
        this.mboundView161 = (com.naver.series.databinding.EndContentsInfoNoneServiceBinding) bindings[16];
        setContainedBinding(this.mboundView161);
        // mboundView2 is taken from slot 1 and later shown or hidden by the contents' in-service
        // state.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[11];
        this.mboundView3.setTag(null);
        this.noticesText = (android.widget.TextView) bindings[12];
        this.noticesText.setTag(null);
        this.totalVolumeText = (android.widget.TextView) bindings[4];
        this.totalVolumeText.setTag(null);
        this.bundleTypeText = (android.widget.TextView) bindings[6];
        this.bundleTypeText.setTag(null);
        this.quickView.setTag(null);
        this.quickViewDiscount.setTag(null);
        this.quickViewTitle.setTag(null);
        this.quickViewVolumeTitle.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x100 and schedules the first executeBindings, so every view is
        // filled once before any data change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x100, which lies inside every mask that executeBindings tests,
        // so each view branch runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags, so each one must be invalidated separately.
        endContentsInfoLayout.invalidateAll();
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its four included bindings has dirty
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (endContentsInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this binding does not hold that
        // variable.
        if (158 == variableId) {
            setPresenter((com.naver.series.end.presenter.ContentsInfoTitleClickDelegate) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.end.EndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new presenter only reaches the title include at the next rebind, through the 0x20 bit.
     */
    @Override
    public void setPresenter(@Nullable com.naver.series.end.presenter.ContentsInfoTitleClickDelegate Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    /**
     * Sets 0x40, which lies inside every view-model mask (0x14f, 0x143, 0x141, 0x144, 0x148), so a
     * new view model re-reads and re-registers all four LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.end.EndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Forwarded to each include so that LiveData read by the included layouts is observed with the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endContentsInfoLayout.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration (0 to 3) or slot 4 for the
     * title include. Returning true tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickViewItem((androidx.lifecycle.LiveData<com.naver.series.end.model.QuickViewItem>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstVolume((androidx.lifecycle.LiveData<com.naver.series.end.model.VolumeModelVO>) object, fieldId);
            case 2 :
                return onChangeViewModelBundle((androidx.lifecycle.LiveData<com.naver.series.end.model.BundleData>) object, fieldId);
            case 3 :
                return onChangeViewModelContents((androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel>) object, fieldId);
            case 4 :
                return onChangeEndContentsInfoLayout((com.naver.series.databinding.EndContentsInfoTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit. Any other field id returns false, and no rebind follows.
     */
    private boolean onChangeViewModelQuickViewItem(androidx.lifecycle.LiveData<com.naver.series.end.model.QuickViewItem> ViewModelQuickViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstVolume(androidx.lifecycle.LiveData<com.naver.series.end.model.VolumeModelVO> ViewModelFirstVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBundle(androidx.lifecycle.LiveData<com.naver.series.end.model.BundleData> ViewModelBundle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContents(androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel> ViewModelContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is not tested by any mask in executeBindings, but the title include is still
     * re-executed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeEndContentsInfoLayout(com.naver.series.databinding.EndContentsInfoTitleBinding EndContentsInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one presenter and view model for the whole pass, even if a setter runs
        // meanwhile.
        ContentsInfoTitleClickDelegate presenter = mPresenter;
        EndViewModel viewModel = mViewModel;
        boolean bundleSaleMoreIndicatorChecked = false;
        QuickViewItem viewModelQuickViewItemValue = null;
        boolean viewModelFirstVolumeNotNull = false;
        boolean viewModelQuickViewItemBundleInfoPurchased = false;
        boolean viewModelQuickViewItemBundleInfoNotPurchased = false;
        String viewModelQuickViewItemBundleInfoDiscountRateString = null;
        String viewModelQuickViewItemLandingVolumeInfoTitle = null;
        boolean viewModelBundleNotNull = false;
        String viewModelBundleComposition = null;
        String viewModelBundleBundleNoticesInfo = null;
        boolean viewModelBundleBundleNoticesInfoNotNull = false;
        String viewModelBundlePriceString = null;
        String viewModelBundleTotalVolumeString = null;
        int viewModelBundleBundleTypeStringId = 0;
        boolean viewModelContentsInService = false;
        boolean viewModelQuickViewItemHasLastRead = false;

        // The checkbox state is read only on a full rebind or after its inverse listener set 0x80.
        if ((dirtyFlags & 0x180L) != 0) {
            // read bundleSaleMoreIndicator.isChecked()
            bundleSaleMoreIndicatorChecked = bundleSaleMoreIndicator.isChecked();
        }
        // 0x14f covers the full rebind, the view model and the four LiveData bits, so a change to
        // only the presenter or the checked state skips every view-model read.
        if ((dirtyFlags & 0x14fL) != 0) {
            if ((dirtyFlags & 0x143L) != 0) {
                LiveData<QuickViewItem> viewModelQuickViewItem = null;
                LiveData<VolumeModelVO> viewModelFirstVolume = null;
                if (viewModel != null) {
                    // read com.naver.series.end.model.QuickViewItem
                    viewModelQuickViewItem = viewModel.getQuickViewItem();
                    // read viewModel.FirstVolume
                    viewModelFirstVolume = viewModel.getFirstVolume();
                }
                // Moves the observer in slot 0 to the current LiveData, so later emissions arrive
                // as onFieldChange(0, ...). With a null view model the slot holds no LiveData.
                updateLiveDataRegistration(0, viewModelQuickViewItem);
                updateLiveDataRegistration(1, viewModelFirstVolume);

                if (viewModelQuickViewItem != null) {
                    // read com.naver.series.end.model.QuickViewItem.getValue()
                    viewModelQuickViewItemValue = viewModelQuickViewItem.getValue();
                }
                VolumeModelVO viewModelFirstVolumeValue = null;
                if (viewModelFirstVolume != null) {
                    // read viewModel.FirstVolume.getValue()
                    viewModelFirstVolumeValue = viewModelFirstVolume.getValue();
                }
                // 0x141 is full rebind, view model or quick-view item. A first-volume change alone
                // (0x2) skips this block.
                if ((dirtyFlags & 0x141L) != 0) {
                    QuickViewItem.QuickViewLandingVolumeInfo viewModelQuickViewItemLandingVolumeInfo = null;
                    QuickViewItem.BundleInfo viewModelQuickViewItemBundleInfo = null;
                    if (viewModelQuickViewItemValue != null) {
                        viewModelQuickViewItemLandingVolumeInfo = viewModelQuickViewItemValue.getLandingVolumeInfo();
                        viewModelQuickViewItemBundleInfo = viewModelQuickViewItemValue.getBundleInfo();
                    }
                    if (viewModelQuickViewItemLandingVolumeInfo != null) {
                        viewModelQuickViewItemLandingVolumeInfoTitle = viewModelQuickViewItemLandingVolumeInfo.getTitle();
                    }
                    // Stays 0 when there is no bundle info, so the discount text is then built
                    // from a rate of 0.
                    int viewModelQuickViewItemBundleInfoDiscountRate = 0;
                    if (viewModelQuickViewItemBundleInfo != null) {
                        viewModelQuickViewItemBundleInfoPurchased = viewModelQuickViewItemBundleInfo.getPurchased();
                        viewModelQuickViewItemBundleInfoDiscountRate = viewModelQuickViewItemBundleInfo.getDiscountRate();
                    }
                    viewModelQuickViewItemBundleInfoNotPurchased = !viewModelQuickViewItemBundleInfoPurchased;
                    // The rate and a literal "%" are passed as two format arguments. For a rate of
                    // 30, the arguments are 30 and "%".
                    viewModelQuickViewItemBundleInfoDiscountRateString = quickViewDiscount.getResources()
                            .getString(R.string.bundle_contents_end_info_quick_view_discount,
                            Integer.valueOf(viewModelQuickViewItemBundleInfoDiscountRate), "%");
                    // These bits go only into the local copy and select, within this pass, whether
                    // getHasLastRead is read below.
                    if (viewModelQuickViewItemBundleInfoPurchased) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.FirstVolume.getValue() != null
                viewModelFirstVolumeNotNull = viewModelFirstVolumeValue != null;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<BundleData> viewModelBundle = null;
                if (viewModel != null) {
                    // read viewModel.Bundle
                    viewModelBundle = viewModel.getBundle();
                }
                // Registered in slot 2, the slot that onChangeViewModelBundle handles.
                updateLiveDataRegistration(2, viewModelBundle);

                BundleData viewModelBundleValue = null;
                if (viewModelBundle != null) {
                    // read viewModel.Bundle.getValue()
                    viewModelBundleValue = viewModelBundle.getValue();
                }
                // read viewModel.Bundle.getValue() != null
                viewModelBundleNotNull = viewModelBundleValue != null;

                // The counts stay 0 when the bundle value is null, so the price and total strings
                // are then formatted with 0.
                int viewModelBundleDiscountPassCount = 0;
                int viewModelBundleNeedPassCount = 0;
                BundleType viewModelBundleBundleType = null;
                if (viewModelBundleValue != null) {
                    viewModelBundleComposition = viewModelBundleValue.getComposition();
                    viewModelBundleDiscountPassCount = viewModelBundleValue.getDiscountPassCount();
                    viewModelBundleNeedPassCount = viewModelBundleValue.getNeedPassCount();
                    viewModelBundleBundleNoticesInfo = viewModelBundleValue.getBundleNoticesInfo();
                    viewModelBundleBundleType = viewModelBundleValue.getBundleType();
                }
                // the total volume count is the paid passes plus the discounted ones
                int viewModelBundleTotalVolume = viewModelBundleNeedPassCount + viewModelBundleDiscountPassCount;
                // The price uses only the need-pass count. For example, 10 need passes and 2
                // discount passes give a price argument of 10 and a total volume of 12.
                viewModelBundlePriceString = bundlePriceTextView.getResources()
                        .getString(R.string.bundle_contents_end_info_price, Integer.valueOf(viewModelBundleNeedPassCount));
                // read viewModel.Bundle.getValue().getBundleNoticesInfo() != null
                viewModelBundleBundleNoticesInfoNotNull = viewModelBundleBundleNoticesInfo != null;
                // With no bundle type, the id stays 0 and that 0 is passed on to setTextResId.
                if (viewModelBundleBundleType != null) {
                    // read viewModel.Bundle.getValue().getBundleType().getStringId()
                    viewModelBundleBundleTypeStringId = viewModelBundleBundleType.getStringId();
                }
                viewModelBundleTotalVolumeString = totalVolumeText.getResources()
                        .getString(R.string.bundle_contents_end_info_price_total_volume, Integer.valueOf(viewModelBundleTotalVolume));
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<EndContentsModel> viewModelContents = null;
                if (viewModel != null) {
                    // read viewModel.Contents
                    viewModelContents = viewModel.getContents();
                }
                updateLiveDataRegistration(3, viewModelContents);

                EndContentsModel viewModelContentsValue = null;
                if (viewModelContents != null) {
                    // read viewModel.Contents.getValue()
                    viewModelContentsValue = viewModelContents.getValue();
                }
                // A null contents value leaves inService false, which hides mboundView2.
                if (viewModelContentsValue != null) {
                    // read viewModel.Contents.getValue().isInService()
                    viewModelContentsInService = viewModelContentsValue.isInService();
                }
            }
        }
        // 0x400 is set only in this pass and only when the bundle info says purchased, so
        // getHasLastRead is read only then.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelQuickViewItemValue != null) {
                // read com.naver.series.end.model.QuickViewItem.getValue().getHasLastRead()
                viewModelQuickViewItemHasLastRead = viewModelQuickViewItemValue.getHasLastRead();
            }
        }
        // the volume title is shown only for a purchased bundle that has a last read volume
        if ((dirtyFlags & 0x141L) == 0 || !viewModelQuickViewItemBundleInfoPurchased) {
            viewModelQuickViewItemHasLastRead = false;
        }
        // Bundle-dependent views. The whole root is hidden when the bundle value is null, and the
        // notices text is hidden when its notices string is null.
        if ((dirtyFlags & 0x144L) != 0) {
                TextViewBindingAdapter.setText(this.bundlePriceTextView, viewModelBundlePriceString);
                TextViewBindingAdapter.setText(this.bundleTotalCount, viewModelBundleComposition);
                ViewBindingAdapterKt.showHide(this.mboundView0, viewModelBundleNotNull);
                TextViewBindingAdapter.setText(this.noticesText, viewModelBundleBundleNoticesInfo);
                ViewBindingAdapterKt.showHide(this.noticesText, viewModelBundleBundleNoticesInfoNotNull);
                TextViewBindingAdapter.setText(this.totalVolumeText, viewModelBundleTotalVolumeString);
                TextBindingAdapterKt.setTextResId(this.bundleTypeText, viewModelBundleBundleTypeStringId);
        }
        // Listeners and the corner radius do not depend on data, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
                // No checked-change listener is set, only the inverse listener, which marks 0x80
                // whenever the user or code changes the checked state.
                CompoundButtonBindingAdapter.setListeners(this.bundleSaleMoreIndicator, (android.widget.CompoundButton.OnCheckedChangeListener)null, bundleSaleMoreIndicatorCheckedAttrChanged);
                this.layoutBundlePrice.setOnClickListener(this.mCallback1);
                ViewBindingAdapterKt.setRoundRadius(this.quickView, this.quickView.getResources().getDimension(R.dimen.small_item_radius));
        }
        // Only the title include receives the presenter.
        if ((dirtyFlags & 0x120L) != 0) {
                this.endContentsInfoLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.endContentsInfoLayout.setViewModel(viewModel);
                this.mboundView141.setViewModel(viewModel);
                this.mboundView151.setViewModel(viewModel);
                this.mboundView161.setViewModel(viewModel);
        }
        // Runs on a full rebind, a view-model change or a contents change.
        if ((dirtyFlags & 0x148L) != 0) {
                ViewBindingAdapterKt.showHide(this.mboundView2, viewModelContentsInService);
        }
        if ((dirtyFlags & 0x141L) != 0) {
                // The purchased icon and the discount label use opposite flags, so for a given
                // quick-view item exactly one of them is made visible.
                ViewBindingAdapterKt.showHideDeprecated(this.mboundView3, viewModelQuickViewItemBundleInfoPurchased);
                TextViewBindingAdapter.setText(this.quickViewDiscount, viewModelQuickViewItemBundleInfoDiscountRateString);
                ViewBindingAdapterKt.showHide(this.quickViewDiscount, viewModelQuickViewItemBundleInfoNotPurchased);
                TextViewBindingAdapter.setText(this.quickViewVolumeTitle, viewModelQuickViewItemLandingVolumeInfoTitle);
                ViewBindingAdapterKt.showHideDeprecated(this.quickViewVolumeTitle, viewModelQuickViewItemHasLastRead);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // The total volume text follows the indicator's checked state, which reaches this
                // block through the 0x80 bit.
                ViewBindingAdapterKt.showHide(this.totalVolumeText, bundleSaleMoreIndicatorChecked);
        }
        if ((dirtyFlags & 0x143L) != 0) {
                EndQuickViewBindingAdapterKt.setQuickViewTitle(this.quickViewTitle, viewModelQuickViewItemValue, viewModelFirstVolumeNotNull);
        }
        // Included bindings run after their variables have been set above, so they bind against
        // the current view model and presenter.
        executeBindingsOn(endContentsInfoLayout);
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView161);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // a click on layoutBundlePrice (callback 1) is handed to the sale more indicator
        ViewExtensionKt.checkValue(bundleSaleMoreIndicator);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener bundleSaleMoreIndicatorCheckedAttrChanged = new InverseBindingListener() {
        // Runs on the indicator's checked-state change, as set up through setListeners on a full
        // rebind.
        @Override
        public void onChange() {
            // the checked state is read again on the next rebind
            synchronized (EndContentsBundleInfoBindingImpl.this) {
                // Bit 0x80 lies inside mask 0x180, so the next pass re-reads isChecked and updates
                // totalVolumeText.
                mDirtyFlags |= 0x80L;
            }
            EndContentsBundleInfoBindingImpl.this.requestRebind();
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: com.naver.series.end.model.QuickViewItem
        0x2L: viewModel.FirstVolume
        0x4L: viewModel.Bundle
        0x8L: viewModel.Contents
        0x10L: endContentsInfoLayout
        0x20L: presenter
        0x40L: viewModel
        0x80L: bundleSaleMoreIndicator checked state
        0x100L: full rebind
        0x200L / 0x400L: bundle not purchased / purchased
    */
}
