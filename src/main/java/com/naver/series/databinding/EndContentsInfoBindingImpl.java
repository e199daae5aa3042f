/*
 * Binds a contents-info layout to an EndViewModel, a ContentsInfoPresenter and an openPrice flag,
 * driving texts, colors, drawables and visibility on its own views and on eleven included child
 * bindings. Setters and observer callbacks only OR bits into mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * recomputes only the sections whose bits are set. It then pushes the results to views and
 * children and runs each child's pending bindings. LiveData and StateFlow values are observed
 * through the lifecycle owner, which setLifecycleOwner forwards to every child.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.DailyFreePromotionModel;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.model.HourlyFreePromotionModel;
import com.naver.series.end.model.QuickViewItem;
import com.naver.series.end.model.TimeDeal;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.end.util.EndQuickViewBindingAdapterKt;
import com.naver.series.repository.model.EndContentsModel;

import kotlinx.coroutines.flow.StateFlow;

public class EndContentsInfoBindingImpl extends EndContentsInfoBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included under which parent. Each entry gives the parent
     * slot, the include tags, the result slots in the bindings array and the layout resources to
     * inflate.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression that still need a field; mapBindings finds them by resource
     * id and stores them at the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 37 here, the one passed to mapBindings and the highest slot used (36) must agree. A
        // new include or id view needs a slot below this count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Slot 0 is the root LinearLayout. Its three includes land at slots 20, 21 and 22, which
        // the constructor casts to the synopsis, notice and none-service bindings.
        sIncludes.setIncludes(0, 
            new String[] {"end_contents_info_synopsis", "end_contents_info_notice", "end_contents_info_none_service"},
            new int[] {20, 21, 22},
            new int[] {com.naver.series.R.layout.end_contents_info_synopsis, com.naver.series.R.layout.end_contents_info_notice, com.naver.series.R.layout.end_contents_info_none_service});
        sIncludes.setIncludes(1, 
            new String[] {"end_contents_info_title"},
            new int[] {19},
            new int[] {com.naver.series.R.layout.end_contents_info_title});
        // The six includes under slot 13, the LinearLayout stored in mboundView13, occupy slots 23
        // to 28. Their order here must match the casts in the constructor, for example slot 24 for
        // timeDealBinding and slot 25 for myTicketBinding.
        sIncludes.setIncludes(13, 
            new String[] {"end_contents_volume_count", "end_contents_time_deal", "end_contents_my_ticket", "end_contents_hourly_free", "end_contents_daily_free_participating", "end_contents_daily_free_start"},
            new int[] {23, 24, 25, 26, 27, 28},
            new int[] {com.naver.series.R.layout.end_contents_volume_count, com.naver.series.R.layout.end_contents_time_deal, com.naver.series.R.layout.end_contents_my_ticket, com.naver.series.R.layout.end_contents_hourly_free, com.naver.series.R.layout.end_contents_daily_free_participating, com.naver.series.R.layout.end_contents_daily_free_start});
        sIncludes.setIncludes(14, 
            new String[] {"end_contents_daily_free_lucky"},
            new int[] {29},
            new int[] {com.naver.series.R.layout.end_contents_daily_free_lucky});
        // Slots 30 to 36 are the id-only views. The constructor passes slots 30 to 36 (except 31's
        // neighbors' order) to the superclass as the barrier, price section, preview layout,
        // network-error layout, retry text, retry image and placeholder.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.layout_preview, 30);
        sViewsWithIds.put(com.naver.series.R.id.top_place_holder, 31);
        sViewsWithIds.put(com.naver.series.R.id.barrier_preview, 32);
        sViewsWithIds.put(com.naver.series.R.id.contents_info_price, 33);
        sViewsWithIds.put(com.naver.series.R.id.layout_network_error, 34);
        sViewsWithIds.put(com.naver.series.R.id.textview_network_retry, 35);
        sViewsWithIds.put(com.naver.series.R.id.end_retry, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.naver.series.databinding.EndContentsInfoNoneServiceBinding mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @Nullable
    private final com.naver.series.databinding.EndContentsMyTicketBinding myTicketBinding;
    @Nullable
    private final com.naver.series.databinding.EndContentsTimeDealBinding timeDealBinding;
    @Nullable
    private final com.naver.series.databinding.EndContentsHourlyFreeBinding hourlyFreeBinding;
    @Nullable
    private final com.naver.series.databinding.EndContentsDailyFreeParticipatingBinding dailyFreeParticipatingBinding;
    @Nullable
    private final com.naver.series.databinding.EndContentsDailyFreeStartBinding dailyFreeStartBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @Nullable
    private final com.naver.series.databinding.EndContentsDailyFreeLuckyBinding dailyFreeLuckyBinding;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Built once in the constructor and attached to imageviewPreview only on a full invalidation,
     * since the listener object never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the already inflated root into a 37-slot array before delegating. Views are found
     * through their binding tags and through sViewsWithIds, and included layouts become child
     * bindings.
     */
    public EndContentsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private EndContentsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching localFieldId
        // cases 0 through 8 in onFieldChange. Each bindings[n] cast must match the view type at
        // slot n, or construction fails with a ClassCastException.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.naver.series.databinding.EndContentsInfoNoticeBinding) bindings[21]
            , (com.naver.series.databinding.EndContentsInfoSynopsisBinding) bindings[20]
            , (com.naver.series.databinding.EndContentsInfoTitleBinding) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.series.common.widget.RatioKeepingImageView) bindings[2]
            , (com.naver.series.databinding.EndContentsVolumeCountBinding) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[31]
            );
        // Binding tags served only to let mapBindings locate these views. Clearing them leaves
        // each view's tag free for other use once mapping is done.
        this.btnFoldingPrice.setTag(null);
        this.contentsInfoPriceBuy.setTag(null);
        this.contentsInfoPriceRental.setTag(null);
        this.contentsInfoPriceSection.setTag(null);
        this.contentsPriceDetail.setTag(null);
        this.dividerPrice.setTag(null);
        // Registers the included binding as a child of this one, so lifecycle and rebinding reach
        // it through this parent.
        setContainedBinding(this.endContentsInfoNoticeLayout);
        setContainedBinding(this.endContentsInfoSynopsisLayout);
        setContainedBinding(this.endContentsInfoTitleLayout);
        this.iconCookie.setTag(null);
        this.imageviewPreview.setTag(null);
        setContainedBinding(this.layoutEndFreeCount);
        this.layoutQuickView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.naver.series.databinding.EndContentsInfoNoneServiceBinding) bindings[22];
        setContainedBinding(this.mboundView10);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.myTicketBinding = (com.naver.series.databinding.EndContentsMyTicketBinding) bindings[25];
        setContainedBinding(this.myTicketBinding);
        this.timeDealBinding = (com.naver.series.databinding.EndContentsTimeDealBinding) bindings[24];
        setContainedBinding(this.timeDealBinding);
        this.hourlyFreeBinding = (com.naver.series.databinding.EndContentsHourlyFreeBinding) bindings[26];
        setContainedBinding(this.hourlyFreeBinding);
        this.dailyFreeParticipatingBinding = (com.naver.series.databinding.EndContentsDailyFreeParticipatingBinding) bindings[27];
        setContainedBinding(this.dailyFreeParticipatingBinding);
        this.dailyFreeStartBinding = (com.naver.series.databinding.EndContentsDailyFreeStartBinding) bindings[28];
        setContainedBinding(this.dailyFreeStartBinding);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.dailyFreeLuckyBinding = (com.naver.series.databinding.EndContentsDailyFreeLuckyBinding) bindings[29];
        setContainedBinding(this.dailyFreeLuckyBinding);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.priceBuyRegular.setTag(null);
        this.priceRentalRegular.setTag(null);
        this.quickViewLandingType.setTag(null);
        this.quickViewVolTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Invalidate all.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x4000, which is enough because every section mask
     * in executeBindings contains 0x4000. After a call, every section is recomputed and the click
     * listener is reattached. Each child is invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and observer callbacks that may run on other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        endContentsInfoTitleLayout.invalidateAll();
        endContentsInfoSynopsisLayout.invalidateAll();
        endContentsInfoNoticeLayout.invalidateAll();
        mboundView10.invalidateAll();
        layoutEndFreeCount.invalidateAll();
        timeDealBinding.invalidateAll();
        myTicketBinding.invalidateAll();
        hourlyFreeBinding.invalidateAll();
        dailyFreeParticipatingBinding.invalidateAll();
        dailyFreeStartBinding.invalidateAll();
        dailyFreeLuckyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding has any dirty bit or any one of the eleven children has
     * pending work, checking the children in a fixed order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (endContentsInfoTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (endContentsInfoSynopsisLayout.hasPendingBindings()) {
            return true;
        }
        if (endContentsInfoNoticeLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (layoutEndFreeCount.hasPendingBindings()) {
            return true;
        }
        if (timeDealBinding.hasPendingBindings()) {
            return true;
        }
        if (myTicketBinding.hasPendingBindings()) {
            return true;
        }
        if (hourlyFreeBinding.hasPendingBindings()) {
            return true;
        }
        if (dailyFreeParticipatingBinding.hasPendingBindings()) {
            return true;
        }
        if (dailyFreeStartBinding.hasPendingBindings()) {
            return true;
        }
        if (dailyFreeLuckyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. The caller can use that result to tell whether the variable belongs here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setPresenter((com.naver.series.end.presenter.ContentsInfoPresenter) variable);
        }
        else if (152 == variableId) {
            // The cast unboxes the Object, so the caller must pass a Boolean for this id.
            setOpenPrice((boolean) variable);
        }
        else if (49 == variableId) {
            setCurrentTime((java.lang.Long) variable);
        }
        else if (91 == variableId) {
            setHasTicket((boolean) variable);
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
     * Bit 0x200 is read only through masks 0x4200 in executeBindings, so a new presenter is pushed
     * to the title layout and the five promotion children without recomputing any other section.
     */
    @Override
    public void setPresenter(@Nullable com.naver.series.end.presenter.ContentsInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Dirty bit map: 0x1 title, 0x2 quickViewItem, 0x4 offlineMode, 0x8 notice, 0x10
            // firstVolume, 0x20 volume count, 0x40 contents, 0x80 synopsis, 0x100 promotion, 0x200
            // presenter, 0x400 openPrice, 0x2000 viewModel, 0x4000 full invalidation.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    /**
     * Sets bit 0x400, which only mask 0x4400 reads, so toggling the price panel redraws just the
     * folding arrow and the detail view.
     */
    @Override
    public void setOpenPrice(boolean OpenPrice) {
        this.mOpenPrice = OpenPrice;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setCurrentTime(@Nullable java.lang.Long CurrentTime) {
        this.mCurrentTime = CurrentTime;
    }
    @Override
    public void setHasTicket(boolean HasTicket) {
        this.mHasTicket = HasTicket;
    }
    /**
     * A new view model sets 0x2000, which every view-model-derived mask contains. Every LiveData
     * and StateFlow is re-read and re-registered against the new instance on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.end.EndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Children get the same owner because they register their own LiveData. A child left without
     * an owner would not receive updates from its own observables.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endContentsInfoTitleLayout.setLifecycleOwner(lifecycleOwner);
        endContentsInfoSynopsisLayout.setLifecycleOwner(lifecycleOwner);
        endContentsInfoNoticeLayout.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        layoutEndFreeCount.setLifecycleOwner(lifecycleOwner);
        timeDealBinding.setLifecycleOwner(lifecycleOwner);
        myTicketBinding.setLifecycleOwner(lifecycleOwner);
        hourlyFreeBinding.setLifecycleOwner(lifecycleOwner);
        dailyFreeParticipatingBinding.setLifecycleOwner(lifecycleOwner);
        dailyFreeStartBinding.setLifecycleOwner(lifecycleOwner);
        dailyFreeLuckyBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable in slot localFieldId reports a change. Slots 1, 2, 4, 6
     * and 8 are the LiveData and StateFlow registrations made in executeBindings, and the rest map
     * to included bindings. The boolean result tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.naver.series.databinding.EndContentsInfoTitleBinding) object, fieldId);
            case 1 :
                return onChangeQuickViewItem((androidx.lifecycle.LiveData<com.naver.series.end.model.QuickViewItem>) object, fieldId);
            case 2 :
                return onChangeOfflineMode((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNoticeBinding((com.naver.series.databinding.EndContentsInfoNoticeBinding) object, fieldId);
            case 4 :
                return onChangeFirstVolume((androidx.lifecycle.LiveData<com.naver.series.end.model.VolumeModelVO>) object, fieldId);
            case 5 :
                return onChangeVolumeCountBinding((com.naver.series.databinding.EndContentsVolumeCountBinding) object, fieldId);
            case 6 :
                return onChangeContentsData((androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel>) object, fieldId);
            case 7 :
                return onChangeSynopsisBinding((com.naver.series.databinding.EndContentsInfoSynopsisBinding) object, fieldId);
            case 8 :
                return onChangePromotionModel((androidx.lifecycle.MutableLiveData<com.naver.series.end.model.EndPromotionResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its slot's bit only for fieldId 0 and returns false otherwise.
     * Any other field id therefore causes no rebind.
     */
    private boolean onChangeTitleBinding(com.naver.series.databinding.EndContentsInfoTitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickViewItem(androidx.lifecycle.LiveData<com.naver.series.end.model.QuickViewItem> QuickViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineMode(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OfflineMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoticeBinding(com.naver.series.databinding.EndContentsInfoNoticeBinding NoticeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstVolume(androidx.lifecycle.LiveData<com.naver.series.end.model.VolumeModelVO> FirstVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeCountBinding(com.naver.series.databinding.EndContentsVolumeCountBinding VolumeCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentsData(androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel> ContentsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSynopsisBinding(com.naver.series.databinding.EndContentsInfoSynopsisBinding SynopsisBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionModel(androidx.lifecycle.MutableLiveData<com.naver.series.end.model.EndPromotionResponse> PromotionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it derives every needed value from the snapshot flags into
     * locals, then it writes only the sections whose masks intersect those flags. Bits above
     * 0x4000 are set on the local copy only, to record which branch each choice took in this pass,
     * and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once into locals so a setter running concurrently cannot change a
        // value between its checks and its use in this pass.
        ContentsInfoPresenter presenter = mPresenter;
        boolean openPrice = mOpenPrice;
        EndViewModel viewModel = mViewModel;
        Drawable foldingPriceDrawable = null;
        LiveData<QuickViewItem> quickViewItem = null;
        LiveData<VolumeModelVO> firstVolume = null;
        QuickViewItem quickViewItemValue = null;
        VolumeModelVO firstVolumeValue = null;
        boolean quickViewItemValueHasLastRead = false;
        QuickViewItem.QuickViewLandingVolumeInfo quickViewItemValueLandingVolumeInfo = null;
        boolean hasLastRead = false;
        String landingVolumeTitle = null;
        boolean hasFirstVolume = false;
        StateFlow<Boolean> offlineMode = null;
        LiveData<EndContentsModel> contentsData = null;
        Boolean offlineModeValue = null;
        EndContentsModel contentsDataValue = null;
        boolean offline = false;
        boolean allLendFree = false;
        boolean inService = false;
        boolean notOfflineMode = false;
        boolean notAllLendFree = false;
        boolean buyingOnSale = false;
        String volumeSuffix = null;
        boolean rentalOnSale = false;
        boolean rentalAvailable = false;
        Integer buyPricePassCount = null;
        Integer actualCookiesForBuying = null;
        String serviceType = null;
        String previewImageUrl = null;
        Integer lendPricePassCount = null;
        TimeDeal timeDeal = null;
        boolean buyingAvailable = false;
        Integer actualCookiesForRental = null;
        int priceBuyTextColor = 0;
        int priceRentalTextColor = 0;
        String buyRegularText = null;
        String buyPriceText = null;
        ServiceType serviceTypeValue = null;
        boolean hasPreviewImage = false;
        boolean hasLendPricePassCount = false;
        String rentalRegularText = null;
        boolean noTimeDeal = false;
        boolean hasTimeDeal = false;
        String rentalPriceText = null;
        Drawable dividerDrawable = null;
        int volumeCountVisibility = 0;
        int timeDealVisibility = 0;
        LiveData<EndPromotionResponse> promotionModel = null;
        EndPromotionResponse promotionModelValue = null;
        String ticketShopDescription = null;
        DailyFreePromotionModel dailyFree = null;
        HourlyFreePromotionModel hourlyFree = null;
        boolean luckyFreeAvailable = false;
        Integer totalTicketCount = null;
        boolean hasDailyFree = false;
        boolean hasHourlyFree = false;
        boolean notLuckyFreeAvailable = false;
        Drawable quickViewBackground = null;
        int dailyFreeLuckyVisibility = 0;
        int totalTicketCountValue = 0;
        boolean hasHistoryOfDailyFreeParticipation = false;
        boolean noHistoryOfDailyFreeParticipation = false;
        Drawable cookieDrawable = null;
        int dailyFreeParticipatingVisibility = 0;
        int dailyFreeStartVisibility = 0;

        // Mask 0x4400 covers openPrice and full invalidation. With openPrice true the arrow
        // becomes ic_arrow_close_12, and with false it becomes ic_arrow_open_12.
        long openPriceDirty = dirtyFlags & 0x4400L;
        if (openPriceDirty != 0) {
            if (openPriceDirty != 0) {
                dirtyFlags |= openPrice ? 0x40000000000L : 0x20000000000L;
            }
            foldingPriceDrawable = AppCompatResources.getDrawable(btnFoldingPrice.getContext(), openPrice ? com.naver.series.R.drawable.ic_arrow_close_12 : com.naver.series.R.drawable.ic_arrow_open_12);
        }
        // Mask 0x6156 is the union of every view-model-derived section (quick view, first volume,
        // offline mode, contents, promotion, view model, invalidate). When none of these is dirty,
        // all view-model reads are skipped.
        if ((dirtyFlags & 0x6156L) != 0) {
            if ((dirtyFlags & 0x6012L) != 0) {
                if (viewModel != null) {
                    // read viewModel.quickViewItem
                    quickViewItem = viewModel.getQuickViewItem();
                    // read viewModel.firstVolume
                    firstVolume = viewModel.getFirstVolume();
                }
                // Registration swaps the observer in slot 1 to the current LiveData. A null value,
                // when there is no view model, removes any earlier observer, so a stale source
                // stops triggering rebinds.
                updateLiveDataRegistration(1, quickViewItem);
                updateLiveDataRegistration(4, firstVolume);
                if (quickViewItem != null) {
                    // read viewModel.quickViewItem.getValue()
                    quickViewItemValue = quickViewItem.getValue();
                }
                if (firstVolume != null) {
                    // read viewModel.firstVolume.getValue()
                    firstVolumeValue = firstVolume.getValue();
                }
                // Mask 0x6002 is narrower than the outer 0x6012, so a firstVolume-only change
                // skips these quick-view reads and leaves hasLastRead and landingVolumeTitle at
                // their defaults. Those defaults are not applied either, because the writes at the
                // end use the same 0x6002 mask.
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (quickViewItemValue != null) {
                        // read viewModel.quickViewItem.getValue().getHasLastRead()
                        quickViewItemValueHasLastRead = quickViewItemValue.getHasLastRead();
                        // read viewModel.quickViewItem.getValue().getLandingVolumeInfo()
                        quickViewItemValueLandingVolumeInfo = quickViewItemValue.getLandingVolumeInfo();
                    }
                    hasLastRead = safeUnbox(quickViewItemValueHasLastRead);
                    if (quickViewItemValueLandingVolumeInfo != null) {
                        // read viewModel.quickViewItem.getValue().getLandingVolumeInfo().getTitle()
                        landingVolumeTitle = quickViewItemValueLandingVolumeInfo.getTitle();
                    }
                }
                // read viewModel.firstVolume.getValue() != null
                hasFirstVolume = firstVolumeValue != null;
            }
            if ((dirtyFlags & 0x6044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offlineMode
                    offlineMode = viewModel.getOfflineMode();
                    // read viewModel.contents
                    contentsData = viewModel.getContents();
                }
                // StateFlow needs the Ktx helper instead of updateLiveDataRegistration. It still
                // occupies slot 2, which onFieldChange maps to onChangeOfflineMode.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, offlineMode);
                updateLiveDataRegistration(6, contentsData);
                if (offlineMode != null) {
                    offlineModeValue = offlineMode.getValue();
                }
                if (contentsData != null) {
                    contentsDataValue = contentsData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an empty
                // flow value counts as online.
                offline = safeUnbox(offlineModeValue);
                if (contentsDataValue != null) {
                    allLendFree = contentsDataValue.isAllLendFree();
                    inService = contentsDataValue.isInService();
                }
                // Both negations are computed from defaults when contents or the view model are
                // missing. With no contents, allLendFree stays false, making notAllLendFree true.
                notOfflineMode = !offline;
                notAllLendFree = !allLendFree;
                // Contents fields are read only when contents, view model or invalidation bits are
                // set. An offlineMode-only change, covered by the wider 0x6044 mask, recomputes
                // just offline and the price-section condition.
                long contentsDirty = dirtyFlags & 0x6040L;
                if (contentsDirty != 0) {
                    if (contentsDataValue != null) {
                        buyingOnSale = contentsDataValue.isBuyingOnSale();
                        volumeSuffix = contentsDataValue.getVolumeSuffix();
                        rentalOnSale = contentsDataValue.isRentalOnSale();
                        rentalAvailable = contentsDataValue.isRentalAvailable();
                        buyPricePassCount = contentsDataValue.getBuyPricePassCount();
                        actualCookiesForBuying = contentsDataValue.getActualCookiesForBuying();
                        serviceType = contentsDataValue.getServiceType();
                        previewImageUrl = contentsDataValue.getPreviewImageUrl();
                        lendPricePassCount = contentsDataValue.getLendPricePassCount();
                        timeDeal = contentsDataValue.getTimeDeal();
                        buyingAvailable = contentsDataValue.isBuyingAvailable();
                        actualCookiesForRental = contentsDataValue.getActualCookiesForRental();
                    }
                    if (contentsDirty != 0) {
                        dirtyFlags |= buyingOnSale ? 0x4000000000L : 0x2000000000L;
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        if (rentalOnSale) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // Example: buyingOnSale true colors the buy price with p03, and false gives
                    // t01. The rental price follows rentalOnSale the same way.
                    priceBuyTextColor = buyingOnSale ? getColorFromResource(contentsInfoPriceBuy, com.naver.series.R.color.p03) : getColorFromResource(contentsInfoPriceBuy, com.naver.series.R.color.t01);
                    priceRentalTextColor = rentalOnSale ? getColorFromResource(contentsInfoPriceRental, com.naver.series.R.color.p03) : getColorFromResource(contentsInfoPriceRental, com.naver.series.R.color.t01);
                    // Both regular-price texts format the nullable pass counts through the
                    // quantity string resource, and the on-sale flags later decide their
                    // visibility.
                    buyRegularText = priceBuyRegular.getResources().getString(com.naver.series.R.string.quantity, buyPricePassCount);
                    buyPriceText = contentsInfoPriceBuy.getResources().getString(com.naver.series.R.string.end_price_info_buy, actualCookiesForBuying);
                    serviceTypeValue = ServiceType.getType(serviceType);
                    hasPreviewImage = previewImageUrl != null;
                    hasLendPricePassCount = lendPricePassCount != null;
                    rentalRegularText = priceRentalRegular.getResources().getString(com.naver.series.R.string.quantity, lendPricePassCount);
                    // Exactly one of these is true. A null timeDeal shows layoutEndFreeCount and
                    // hides timeDealBinding's root, while a present one does the reverse.
                    noTimeDeal = timeDeal == null;
                    hasTimeDeal = timeDeal != null;
                    rentalPriceText = contentsInfoPriceRental.getResources().getString(com.naver.series.R.string.end_price_info_rental, actualCookiesForRental);
                    if ((dirtyFlags & 0x6040L) != 0) {
                        dirtyFlags |= hasLendPricePassCount ? 0x400000L : 0x200000L;
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        dirtyFlags |= noTimeDeal ? 0x10000000000L : 0x8000000000L;
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        dirtyFlags |= hasTimeDeal ? 0x40000000L : 0x20000000L;
                    }
                    // The divider image is ic_divbar_p01 only when a lend pass count exists and is
                    // otherwise transparent, while its visibility separately follows
                    // buyingAvailable.
                    dividerDrawable = AppCompatResources.getDrawable(dividerPrice.getContext(), hasLendPricePassCount ? com.naver.series.R.drawable.ic_divbar_p01 : com.naver.series.R.drawable.transparent);
                    volumeCountVisibility = noTimeDeal ? View.VISIBLE : View.GONE;
                    timeDealVisibility = hasTimeDeal ? View.VISIBLE : View.GONE;
                }
            }
            // Mask 0x6100 covers promotion, view model and invalidation. Within one pass every
            // promotion-derived value is recomputed from the same promotionModelValue snapshot.
            long promotionDirty = dirtyFlags & 0x6100L;
            if (promotionDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.promotionModel
                    promotionModel = viewModel.getPromotionModel();
                }
                updateLiveDataRegistration(8, promotionModel);
                if (promotionModel != null) {
                    promotionModelValue = promotionModel.getValue();
                }
                // With no promotion value, every derived flag stays at its default.
                // luckyFreeAvailable is false, dailyFree and hourlyFree are null, and
                // totalTicketCount is null, which safeUnbox later turns into 0.
                if (promotionModelValue != null) {
                    ticketShopDescription = promotionModelValue.getTicketShopDescription();
                    dailyFree = promotionModelValue.getDailyFree();
                    hourlyFree = promotionModelValue.getHourlyFree();
                    luckyFreeAvailable = promotionModelValue.isLuckyFreeAvailable();
                    totalTicketCount = promotionModelValue.getTotalTicketCount();
                }
                if (promotionDirty != 0) {
                    if (luckyFreeAvailable) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                hasDailyFree = dailyFree != null;
                hasHourlyFree = hourlyFree != null;
                notLuckyFreeAvailable = !luckyFreeAvailable;
                // The quick-view button gets the daily-free background only while lucky free is
                // available, and the lucky banner's visibility uses the same flag.
                quickViewBackground = luckyFreeAvailable ? AppCompatResources.getDrawable(layoutQuickView.getContext(), com.naver.series.R.drawable.bg_end_quick_view_button_with_daily_free) : AppCompatResources.getDrawable(layoutQuickView.getContext(), com.naver.series.R.drawable.bg_end_quick_view_button);
                dailyFreeLuckyVisibility = luckyFreeAvailable ? View.VISIBLE : View.GONE;
                totalTicketCountValue = safeUnbox(totalTicketCount);
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (hasDailyFree) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    dirtyFlags |= notLuckyFreeAvailable ? 0x4000000L : 0x2000000L;
                }
            }
        }
        // Bit 0x1000000000 marks a present daily free and 0x4000000 marks lucky free unavailable.
        // The participation history is read only when either holds, which can only happen in a
        // pass that recomputed the promotion.
        if ((dirtyFlags & 0x1004000000L) != 0) {
            if (promotionModelValue != null) {
                hasHistoryOfDailyFreeParticipation = promotionModelValue.hasHistoryOfDailyFreeParticipation();
            }
            // The negated history is computed only when a daily free promotion exists. Otherwise
            // it stays false, so the start banner cannot appear without one.
            if ((dirtyFlags & 0x1000000000L) != 0) {
                noHistoryOfDailyFreeParticipation = !hasHistoryOfDailyFreeParticipation;
            }
        }
        // Cookie icon example: rentalOnSale false and buyingOnSale true give onSale true and
        // ic_end_info_cookie. Both false give ic_price_info_cookie. The two sale flags are fresh
        // here because they share the 0x6040 mask.
        long cookieDirty = dirtyFlags & 0x6040L;
        if (cookieDirty != 0) {
            boolean onSale = rentalOnSale ? true : buyingOnSale;
            if (cookieDirty != 0) {
                dirtyFlags |= onSale ? 0x100000L : 0x80000L;
            }
            cookieDrawable = AppCompatResources.getDrawable(iconCookie.getContext(), onSale ? com.naver.series.R.drawable.ic_end_info_cookie : com.naver.series.R.drawable.ic_price_info_cookie);
        }
        long dailyFreeDirty = dirtyFlags & 0x6100L;
        if (dailyFreeDirty != 0) {
            // the participating banner yields to the lucky banner; the start banner needs a daily free promotion
            if (!notLuckyFreeAvailable) {
                hasHistoryOfDailyFreeParticipation = false;
            }
            if (!hasDailyFree) {
                noHistoryOfDailyFreeParticipation = false;
            }
            if (dailyFreeDirty != 0) {
                dirtyFlags |= hasHistoryOfDailyFreeParticipation ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                dirtyFlags |= noHistoryOfDailyFreeParticipation ? 0x10000L : 0x8000L;
            }
            // Traced: lucky unavailable, daily free present, history true shows participating and
            // hides start. The same state with history false gives the reverse. Lucky available
            // forces participating hidden and shows the lucky banner instead.
            dailyFreeParticipatingVisibility = hasHistoryOfDailyFreeParticipation ? View.VISIBLE : View.GONE;
            dailyFreeStartVisibility = noHistoryOfDailyFreeParticipation ? View.VISIBLE : View.GONE;
        }
        // The apply phase starts here. Each block uses the same mask as the phase that computed
        // its values, so a view is never written from an uncomputed default unless its whole
        // section is dirty.
        if ((dirtyFlags & 0x4400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnFoldingPrice, foldingPriceDrawable);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsPriceDetail, openPrice);
        }
        // Contents-derived writes. The root visibility of layoutEndFreeCount and timeDealBinding
        // is set directly from the time-deal choice, while inService drives both mboundView13 and
        // mboundView14.
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.contentsInfoPriceBuy, buyPriceText);
            this.contentsInfoPriceBuy.setTextColor(priceBuyTextColor);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsInfoPriceBuy, buyingAvailable);
            TextViewBindingAdapter.setText(this.contentsInfoPriceRental, rentalPriceText);
            this.contentsInfoPriceRental.setTextColor(priceRentalTextColor);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsInfoPriceRental, rentalAvailable);
            ImageViewBindingAdapter.setImageDrawable(this.dividerPrice, dividerDrawable);
            ViewBindingAdapterKt.showHideDeprecated(this.dividerPrice, buyingAvailable);
            ImageViewBindingAdapter.setImageDrawable(this.iconCookie, cookieDrawable);
            CustomBindingAdapterKt.loadImageWithSmall(this.imageviewPreview, previewImageUrl);
            ViewBindingAdapterKt.showHide(this.imageviewPreview, hasPreviewImage);
            this.layoutEndFreeCount.getRoot().setVisibility(volumeCountVisibility);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView13, inService);
            this.timeDealBinding.getRoot().setVisibility(timeDealVisibility);
            this.hourlyFreeBinding.setServiceType(serviceTypeValue);
            this.dailyFreeParticipatingBinding.setUnitName(volumeSuffix);
            this.dailyFreeStartBinding.setUnitName(volumeSuffix);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView14, inService);
            this.dailyFreeLuckyBinding.setUnitName(volumeSuffix);
            ViewBindingAdapterKt.showHide(this.mboundView3, hasPreviewImage);
            TextViewBindingAdapter.setText(this.priceBuyRegular, buyRegularText);
            // Each regular-price view receives two conditions, its sale flag and its availability
            // flag, along with its formatted text.
            ViewBindingAdapterKt.showHideAndCondition2(this.priceBuyRegular, buyingOnSale, buyingAvailable);
            TextViewBindingAdapter.setText(this.priceRentalRegular, rentalRegularText);
            ViewBindingAdapterKt.showHideAndCondition2(this.priceRentalRegular, rentalOnSale, rentalAvailable);
        }
        // The price section depends on offline mode as well as contents, so it uses the wider
        // 0x6044 mask. It is passed inService, notAllLendFree and notOfflineMode as boxed
        // Booleans.
        if ((dirtyFlags & 0x6044L) != 0) {
            ViewBindingAdapterKt.showHideAndCondition3(this.contentsInfoPriceSection, Boolean.valueOf(inService), Boolean.valueOf(notAllLendFree), Boolean.valueOf(notOfflineMode));
        }
        // Only these six children take the view model; the promotion children get their data
        // through explicit setters below.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.endContentsInfoNoticeLayout.setViewModel(viewModel);
            this.endContentsInfoSynopsisLayout.setViewModel(viewModel);
            this.endContentsInfoTitleLayout.setViewModel(viewModel);
            this.layoutEndFreeCount.setViewModel(viewModel);
            this.mboundView10.setViewModel(viewModel);
            this.timeDealBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.endContentsInfoTitleLayout.setPresenter(presenter);
            this.myTicketBinding.setPresenter(presenter);
            this.hourlyFreeBinding.setPresenter(presenter);
            this.dailyFreeParticipatingBinding.setPresenter(presenter);
            this.dailyFreeStartBinding.setPresenter(presenter);
            this.dailyFreeLuckyBinding.setPresenter(presenter);
        }
        // Only full invalidation carries 0x4000 alone, which in practice means construction or an
        // explicit invalidateAll call.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.imageviewPreview.setOnClickListener(mCallback1);
        }
        // The same promotionModelValue goes to the ticket and all three daily-free children, while
        // hourlyFreeBinding receives only the hourly part and is shown only when that part is
        // non-null.
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutQuickView, quickViewBackground);
            this.myTicketBinding.setPromotion(promotionModelValue);
            this.myTicketBinding.setTicketShopDescription(ticketShopDescription);
            this.myTicketBinding.setTotalTicketCount(totalTicketCountValue);
            this.hourlyFreeBinding.setPromotion(hourlyFree);
            ViewBindingAdapterKt.showHideDeprecated(this.hourlyFreeBinding.getRoot(), hasHourlyFree);
            this.dailyFreeParticipatingBinding.getRoot().setVisibility(dailyFreeParticipatingVisibility);
            this.dailyFreeParticipatingBinding.setPromotion(promotionModelValue);
            this.dailyFreeStartBinding.getRoot().setVisibility(dailyFreeStartVisibility);
            this.dailyFreeStartBinding.setPromotion(promotionModelValue);
            this.dailyFreeLuckyBinding.getRoot().setVisibility(dailyFreeLuckyVisibility);
            this.dailyFreeLuckyBinding.setPromotion(promotionModelValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView18, hasLastRead);
            TextViewBindingAdapter.setText(this.quickViewVolTitle, landingVolumeTitle);
            ViewBindingAdapterKt.showHideDeprecated(this.quickViewVolTitle, hasLastRead);
        }
        // The landing-type title takes both the quick-view item and hasFirstVolume, so it is
        // refreshed when either LiveData changes.
        if ((dirtyFlags & 0x6012L) != 0) {
            EndQuickViewBindingAdapterKt.setQuickViewTitle(this.quickViewLandingType, quickViewItemValue, hasFirstVolume);
        }
        // Children run after this binding has pushed its variables into them, so they render those
        // new values in the same frame instead of waiting for a later pass.
        executeBindingsOn(endContentsInfoTitleLayout);
        executeBindingsOn(endContentsInfoSynopsisLayout);
        executeBindingsOn(endContentsInfoNoticeLayout);
        executeBindingsOn(mboundView10);
        executeBindingsOn(layoutEndFreeCount);
        executeBindingsOn(timeDealBinding);
        executeBindingsOn(myTicketBinding);
        executeBindingsOn(hourlyFreeBinding);
        executeBindingsOn(dailyFreeParticipatingBinding);
        executeBindingsOn(dailyFreeStartBinding);
        executeBindingsOn(dailyFreeLuckyBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.naver.series.end.presenter.ContentsInfoPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // The presenter is read once into a local, so a concurrent setPresenter(null) cannot clear
        // it between this check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // sourceId is not checked because mCallback1, created with id 1, is the only click
            // callback. The clicked view is forwarded as given.
            presenter.onClickPreView(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
