/*
 * Binds the viewer's last-page layout to a LastPagePresenter, a ViewerViewModel, a ServiceType and
 * a volume unit name, and keeps the views in step as eight LiveData sources from the view model
 * change. Each setter and each LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, recomputes only the values
 * whose masks they touch, and writes the results into the views and into three included bindings.
 * Clicks reach the presenter in two ways: reusable listener objects that hold the presenter for
 * comment, comment-write and star-score clicks, and two numbered callbacks that read the presenter
 * and view model at click time.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.naver.series.BR;
import com.naver.series.R;
import com.naver.series.common.constants.ServiceType;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.remote.model.NetworkState;
import com.naver.series.repository.remote.model.Status;
import com.naver.series.viewer.LastPagePresenter;
import com.naver.series.viewer.LastPagePresenterKt;
import com.naver.series.viewer.LastPageUtils;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.model.Contents;
import com.naver.series.viewer.model.RecommendContents;
import com.naver.series.viewer.model.ViewerContentsResponse;
import com.naver.series.viewer.model.ViewerEndGiftBox;
import com.naver.series.viewer.model.Volumes;

import java.util.List;

/**
 * Implementing OnClickListener.Listener routes the two numbered callbacks created in the
 * constructor back into _internalCallbackOnClick with their source ids.
 */
public class ViewerLastPageBindingImpl extends ViewerLastPageBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 42 binding slots and which slots hold included layouts; mapBindings uses it to
     * fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry no binding expression and are found only by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the size of the bindings array, slots 0 to 41.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Slot 1, the LinearLayout handed to the base constructor, hosts two includes whose
        // bindings land in slots 27 and 28. The constructor stores these as mboundView1 and
        // mboundView100.
        sIncludes.setIncludes(1, 
            new String[] {"viewer_last_page_next_item_layout", "viewer_last_page_select_download_discount"},
            new int[] {27, 28},
            new int[] {com.naver.series.R.layout.viewer_last_page_next_item_layout, com.naver.series.R.layout.viewer_last_page_select_download_discount});
        // Slot 21 hosts a second next-item include at slot 29, stored as mboundView29.
        sIncludes.setIncludes(21, 
            new String[] {"viewer_last_page_next_item_layout"},
            new int[] {29},
            new int[] {com.naver.series.R.layout.viewer_last_page_next_item_layout});
        // Id-only views get slots 30 to 41. Several of them, such as 30, 31 and 35, are passed
        // straight to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.bg_last_page, 30);
        sViewsWithIds.put(com.naver.series.R.id.btn_prev_page, 31);
        sViewsWithIds.put(com.naver.series.R.id.layout_viewer_end_star, 32);
        sViewsWithIds.put(com.naver.series.R.id.textview_star, 33);
        sViewsWithIds.put(com.naver.series.R.id.textview_viewer_end_comment_none_best, 34);
        sViewsWithIds.put(com.naver.series.R.id.comment_write_layout_none_best, 35);
        sViewsWithIds.put(com.naver.series.R.id.viewer_lucky, 36);
        sViewsWithIds.put(com.naver.series.R.id.textview_viewer_end_recommend, 37);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_0, 38);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_1, 39);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_2, 40);
        sViewsWithIds.put(com.naver.series.R.id.viewer_ad_container, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the next-item include in slot 27 (not slot 1). It receives the presenter, the
     * last-page model and the volume unit name on each pass.
     */
    @Nullable
    private final com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * Binding of the download-discount include in slot 28. Its root visibility follows the view
     * model's display-discount flag.
     */
    @Nullable
    private final com.naver.series.databinding.ViewerLastPageSelectDownloadDiscountBinding mboundView100;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Gift-box container. It is shown only for an unissued gift box, and its clicks go through
     * mCallback115.
     */
    @NonNull
    private final com.naver.series.common.widget.RoundConstraintLayout mboundView16;
    /**
     * Shown only when the network state is FAILED, the opposite of the main body.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Binding of the second next-item include in slot 29, fed the same values as mboundView1.
     */
    @Nullable
    private final com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding mboundView29;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Star-voting label. It is enabled only while the user has not joined the star score.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback115;
    /**
     * mCallback115 (source 1, gift-box click) and mCallback116 (source 2, retry click) read the
     * presenter and view model only when clicked, so they are attached once and never rebuilt.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback116;
    /**
     * These listener objects are created on first need and then reused. Each pass rebinds them to
     * the current presenter through setValue.
     */
    private OnClickListenerImpl mPresenterClickCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterClickStarScoreAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterClickCommentWriteAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree and fills a 42-slot array using sIncludes and
     * sViewsWithIds.
     */
    public ViewerLastPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ViewerLastPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the LiveData slots 0 to 7 used by updateLiveDataRegistration and
        // onFieldChange. Base-class fields are handed their views by slot index.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[41]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Clears the tags the layout used to locate each view now that the view is held in a
        // field.
        this.checkboxStar.setTag(null);
        this.icRetry.setTag(null);
        this.lastPageGiftBox.setTag(null);
        this.layoutViewerEndCommentNone.setTag(null);
        this.layoutViewerEndCommentNoneBest.setTag(null);
        this.layoutViewerLastPageBody.setTag(null);
        this.layoutViewerRecommend.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers the include's binding as a child, so it follows this
        // binding's lifecycle and rebinding.
        this.mboundView1 = (com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding) bindings[27];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView100 = (com.naver.series.databinding.ViewerLastPageSelectDownloadDiscountBinding) bindings[28];
        setContainedBinding(this.mboundView100);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView29 = (com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recommendContentsContainer.setTag(null);
        this.retrySpinner.setTag(null);
        this.starScoreClickLayout.setTag(null);
        this.textView5.setTag(null);
        this.textviewViewerEndCommentWriteNoneBest.setTag(null);
        this.viewerEndTitle.setTag(null);
        this.viewerRetryLayout.setTag(null);
        // Associates this binding with the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback115 = new OnClickListener(this, 1);
        mCallback116 = new OnClickListener(this, 2);
        // Schedules the first full binding pass. The all-ones initial value of mDirtyFlags is
        // replaced here by 0x1000.
        invalidateAll();
    }

    /**
     * 0x1000 is the invalidate-all bit. Every section mask in executeBindings built from input
     * bits contains it, so the next pass recomputes and reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are superseded, because 0x1000
                // already covers them.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings are invalidated too, so they also redo everything on their next
        // pass.
        mboundView1.invalidateAll();
        mboundView100.invalidateAll();
        mboundView29.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three included bindings
     * still has a pass pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView100.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. The ids match those each setter passes to
     * notifyPropertyChanged. An unknown id returns false so the caller can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (197 == variableId) {
            setPresenter((com.naver.series.viewer.LastPagePresenter) variable);
        }
        else if (54 == variableId) {
            setServiceType((com.naver.series.common.constants.ServiceType) variable);
        }
        else if (23 == variableId) {
            setVolumeUnitName((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setViewModel((com.naver.series.viewer.ViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit (presenter 0x100, service type 0x200, volume
     * unit name 0x400, view model 0x800), notifies observers and requests a rebind; nothing is
     * applied to views until executeBindings runs.
     */
    @Override
    public void setPresenter(@Nullable com.naver.series.viewer.LastPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setServiceType(@Nullable com.naver.series.common.constants.ServiceType ServiceType) {
        this.mServiceType = ServiceType;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setVolumeUnitName(@Nullable java.lang.String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.ViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Forwarded to the three included bindings so their LiveData observation follows the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView100.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration for that LiveData. Returning
     * true marks the binding dirty and triggers a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDisplayDiscountInfoChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRecommendContentsChanged((androidx.lifecycle.LiveData<java.util.List<com.naver.series.viewer.model.RecommendContents>>) object, fieldId);
            case 2 :
                return onCommentCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onGiftBoxChanged((androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox>) object, fieldId);
            case 4 :
                return onContentsChanged((androidx.lifecycle.LiveData<com.naver.series.viewer.model.Contents>) object, fieldId);
            case 5 :
                return onRetryingChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onLastPageModelChanged((androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerContentsResponse>) object, fieldId);
            case 7 :
                return onNetworkStateChanged((androidx.lifecycle.MediatorLiveData<com.naver.series.repository.remote.model.NetworkState>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all. That sets bit 0x1 for the display-discount slot; any
     * other field id is ignored.
     */
    private boolean onDisplayDiscountInfoChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayDiscountInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a recommend-contents change.
     */
    private boolean onRecommendContentsChanged(androidx.lifecycle.LiveData<java.util.List<com.naver.series.viewer.model.RecommendContents>> ViewModelRecommendContents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a comment-count change.
     */
    private boolean onCommentCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCommentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for a gift-box change.
     */
    private boolean onGiftBoxChanged(androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox> ViewModelGiftBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 for a contents change, which drives the title, author line and star score.
     */
    private boolean onContentsChanged(androidx.lifecycle.LiveData<com.naver.series.viewer.model.Contents> ViewModelContents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 for a retrying change.
     */
    private boolean onRetryingChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelRetrying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for a last-page model change.
     */
    private boolean onLastPageModelChanged(androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerContentsResponse> ViewModelLastPageModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for a network-state change, which feeds several visibility rules.
     */
    private boolean onNetworkStateChanged(androidx.lifecycle.MediatorLiveData<com.naver.series.repository.remote.model.NetworkState> ViewModelNetworkState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x80 are LiveData slots 0 to 7, 0x100 to 0x800 are the four variables, and
        // 0x1000 is invalidate-all. Bits from 0x2000 up are set during this pass to record which
        // branch a computed boolean took; 0x4000 and 0x10000 gate the network recheck, and
        // 0x400000 gates the unissued-gift-box rule.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every use in this pass sees the same values even
        // if a setter runs concurrently.
        LastPagePresenter presenter = mPresenter;
        ServiceType serviceType = mServiceType;
        String volumeUnitName = mVolumeUnitName;
        ViewerViewModel viewModel = mViewModel;
        MediatorLiveData<NetworkState> viewModelNetworkState = null;
        OnClickListenerImpl2 presenterCommentWriteListener = null;
        OnClickListenerImpl presenterCommentListener = null;
        OnClickListenerImpl1 presenterStarScoreListener = null;
        String lastVolumeText = null;
        int discountInfoVisibility = 0;
        List<RecommendContents> viewModelRecommendContents = null;
        boolean hasRecommendContents = false;
        boolean showRecommendContentsContainer = false;
        boolean noComment = false;
        String commentCountText = null;
        int commentNoneBestVisibility = 0;
        ViewerEndGiftBox viewModelGiftBox = null;
        CharSequence giftBoxText = null;
        boolean hasGiftBox = false;
        boolean showGiftBox = false;
        String authorTitle = null;
        String contentsTitle = null;
        String starScoreAverageText = null;
        String starVotingText = null;
        int starScoreTextColor = 0;
        boolean joinStarScore = false;
        boolean starScoreClickable = false;
        boolean retrying = false;
        boolean notRetrying = false;
        ViewerContentsResponse viewModelLastPageModel = null;
        boolean isLastVolume = false;
        NetworkState viewModelNetworkStateValue = null;
        Status networkStatus = null;
        boolean networkNotFailed = false;
        boolean networkFailed = false;

        // 0x1912 covers invalidate-all, view model, presenter, contents and recommend contents.
        // The listeners are built only for a non-null presenter; otherwise they stay null and the
        // views below are given no listener.
        if ((dirtyFlags & 0x1912L) != 0) {
            if ((dirtyFlags & 0x1100L) != 0 && presenter != null) {
                if (mPresenterClickCommentAndroidViewViewOnClickListener == null) {
                    mPresenterClickCommentAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached object itself, so swapping presenters does not
                // allocate a new listener.
                presenterCommentListener = mPresenterClickCommentAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterClickCommentWriteAndroidViewViewOnClickListener == null) {
                    mPresenterClickCommentWriteAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterCommentWriteListener = mPresenterClickCommentWriteAndroidViewViewOnClickListener.setValue(presenter);
            }
            // The star-score listener is also rebuilt under the contents bit, because contents
            // decides whether it is clickable.
            if ((dirtyFlags & 0x1910L) != 0 && presenter != null) {
                if (mPresenterClickStarScoreAndroidViewViewOnClickListener == null) {
                    mPresenterClickStarScoreAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterStarScoreListener = mPresenterClickStarScoreAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // Formats the last-volume label with the volume unit name; only the unit-name bit or
            // invalidate-all triggers it.
            lastVolumeText = mboundView15.getResources().getString(R.string.viewer_last_volume, volumeUnitName);
        }
        // 0x1bff is every input bit except volume unit name (0x400), so a unit-name-only change
        // skips all view-model work.
        if ((dirtyFlags & 0x1bffL) != 0) {
            long discountInfoDirty = dirtyFlags & 0x1801L;
            if (discountInfoDirty != 0) {
                LiveData<Boolean> viewModelDisplayDiscountInfo = null;
                if (viewModel != null) {
                    viewModelDisplayDiscountInfo = viewModel.getDisplayDiscountInfo();
                }
                // Registers the LiveData in slot 0 for observation, replacing any earlier one; a
                // null argument drops the observation.
                updateLiveDataRegistration(0, viewModelDisplayDiscountInfo);
                // safeUnbox maps a null value, from a missing view model, LiveData or value, to
                // false, so the discount include is then GONE.
                boolean displayDiscountInfo = ViewDataBinding.safeUnbox(viewModelDisplayDiscountInfo != null ? viewModelDisplayDiscountInfo.getValue() : null);
                if (discountInfoDirty != 0) {
                    dirtyFlags |= displayDiscountInfo ? 0x40000L : 0x20000L;
                }
                discountInfoVisibility = displayDiscountInfo ? View.VISIBLE : View.GONE;
            }
            // 0x1982 adds presenter and network state to the recommend bits, because the list is
            // also needed later for bindViewerRecommendContents and the network-dependent
            // recommend visibility.
            if ((dirtyFlags & 0x1982L) != 0) {
                LiveData<List<RecommendContents>> viewModelRecommendContentsData = null;
                if (viewModel != null) {
                    viewModelRecommendContentsData = viewModel.getRecommendContents();
                }
                updateLiveDataRegistration(1, viewModelRecommendContentsData);
                if (viewModelRecommendContentsData != null) {
                    viewModelRecommendContents = viewModelRecommendContentsData.getValue();
                }
                long recommendDirty = dirtyFlags & 0x1882L;
                if (recommendDirty != 0) {
                    // A null list counts as size 0, so both recommend flags end up false.
                    int recommendContentsSize = viewModelRecommendContents != null ? viewModelRecommendContents.size() : 0;
                    hasRecommendContents = recommendContentsSize != 0;
                    if (recommendDirty != 0) {
                        // 0x10000 (non-empty) later triggers a fresh network-state check for the
                        // recommend section.
                        dirtyFlags |= hasRecommendContents ? 0x10000L : 0x8000L;
                    }
                    // The container is shown only when the recommend, view-model or invalidate bit
                    // is set and the list is non-empty. A pass caused only by network state leaves
                    // this false but also never applies it.
                    showRecommendContentsContainer = (dirtyFlags & 0x1802L) != 0 && recommendContentsSize > 0;
                }
            }
            long commentCountDirty = dirtyFlags & 0x1804L;
            if (commentCountDirty != 0) {
                LiveData<Integer> viewModelCommentCount = null;
                if (viewModel != null) {
                    viewModelCommentCount = viewModel.getCommentCount();
                }
                updateLiveDataRegistration(2, viewModelCommentCount);
                // A missing count unboxes to 0, so noComment is true, the none-best layout is GONE
                // and the count text is formatted from 0.
                int commentCount = ViewDataBinding.safeUnbox(viewModelCommentCount != null ? viewModelCommentCount.getValue() : null);
                noComment = commentCount == 0;
                boolean hasComment = commentCount != 0;
                commentCountText = LastPageUtils.getNumbericFormatString(commentCount);
                if (commentCountDirty != 0) {
                    dirtyFlags |= hasComment ? 0x100000L : 0x80000L;
                }
                commentNoneBestVisibility = hasComment ? View.VISIBLE : View.GONE;
            }
            long giftBoxDirty = dirtyFlags & 0x1808L;
            if (giftBoxDirty != 0) {
                LiveData<ViewerEndGiftBox> viewModelGiftBoxData = null;
                if (viewModel != null) {
                    viewModelGiftBoxData = viewModel.getGiftBox();
                }
                updateLiveDataRegistration(3, viewModelGiftBoxData);
                if (viewModelGiftBoxData != null) {
                    viewModelGiftBox = viewModelGiftBoxData.getValue();
                }
                // The gift-box text is built from the gift-box TextView and the current gift box,
                // which may be null.
                giftBoxText = LastPageUtils.getGiftBoxText(lastPageGiftBox, viewModelGiftBox);
                hasGiftBox = viewModelGiftBox != null;
                if (giftBoxDirty != 0) {
                    // 0x400000 marks that a gift box exists; only then is its issued flag
                    // consulted below.
                    dirtyFlags |= hasGiftBox ? 0x400000L : 0x200000L;
                }
            }
            // 0x1b10 adds service type and presenter to the contents bits, because the author line
            // uses the service type and the star listener uses the presenter.
            if ((dirtyFlags & 0x1b10L) != 0) {
                LiveData<Contents> viewModelContentsData = null;
                if (viewModel != null) {
                    viewModelContentsData = viewModel.getContents();
                }
                updateLiveDataRegistration(4, viewModelContentsData);
                Contents viewModelContents = null;
                if (viewModelContentsData != null) {
                    viewModelContents = viewModelContentsData.getValue();
                }
                if ((dirtyFlags & 0x1a10L) != 0) {
                    String pictureAuthorName = null;
                    String writeAuthorName = null;
                    String genreName = null;
                    if (viewModelContents != null) {
                        pictureAuthorName = viewModelContents.getPictureAuthorName();
                        genreName = viewModelContents.getGenreName();
                        writeAuthorName = viewModelContents.getWriteAuthorName();
                    }
                    // With no contents all three names are null, and getAuthorTitle still receives
                    // the service type.
                    authorTitle = LastPageUtils.getAuthorTitle(pictureAuthorName, writeAuthorName, genreName, serviceType);
                }
                long starScoreDirty = dirtyFlags & 0x1810L;
                if (starScoreDirty != 0) {
                    float starScoreAverage = 0.0F;
                    if (viewModelContents != null) {
                        contentsTitle = viewModelContents.getTitle();
                        starScoreAverage = viewModelContents.getStarScoreAverage();
                    }
                    // Without contents the average stays 0.0F and the title stays null, so both
                    // title views are cleared.
                    starScoreAverageText = textView5.getResources().getString(R.string.end_title_star_score_count, starScoreAverage);
                }
                if ((dirtyFlags & 0x1910L) != 0) {
                    if (viewModelContents != null) {
                        // Defaults to false with no contents, which keeps the star score
                        // clickable.
                        joinStarScore = viewModelContents.getJoinStarScore();
                    }
                    if (starScoreDirty != 0) {
                        dirtyFlags |= joinStarScore ? 0x1000000L : 0x800000L;
                    }
                    if ((dirtyFlags & 0x1810L) != 0) {
                        starScoreTextColor = LastPageUtils.getStarScoreTextColor(textView5, joinStarScore);
                        starVotingText = mboundView8.getResources().getString(joinStarScore ? R.string.star_voted : R.string.star_voting);
                    }
                    // The star area accepts clicks only until the user has joined the star score.
                    starScoreClickable = !joinStarScore;
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                MediatorLiveData<Boolean> viewModelRetrying = null;
                if (viewModel != null) {
                    viewModelRetrying = viewModel.getRetrying();
                }
                updateLiveDataRegistration(5, viewModelRetrying);
                // A missing value unboxes to false, so the retry icon is shown and the spinner
                // hidden.
                retrying = ViewDataBinding.safeUnbox(viewModelRetrying != null ? viewModelRetrying.getValue() : null);
                notRetrying = !retrying;
            }
            long lastPageModelDirty = dirtyFlags & 0x18c0L;
            if (lastPageModelDirty != 0) {
                LiveData<ViewerContentsResponse> viewModelLastPageModelData = null;
                if (viewModel != null) {
                    viewModelLastPageModelData = viewModel.getLastPageModel();
                }
                updateLiveDataRegistration(6, viewModelLastPageModelData);
                if (viewModelLastPageModelData != null) {
                    viewModelLastPageModel = viewModelLastPageModelData.getValue();
                }
                Volumes viewModelLastPageModelVolumes = null;
                if (viewModelLastPageModel != null) {
                    viewModelLastPageModelVolumes = viewModelLastPageModel.getVolumes();
                }
                // This is the last volume when there is no next volume, and also when the model or
                // its volumes are null.
                isLastVolume = (viewModelLastPageModelVolumes != null ? viewModelLastPageModelVolumes.getNextVolume() : null) == null;
                if (lastPageModelDirty != 0) {
                    dirtyFlags |= isLastVolume ? 0x4000L : 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(7, viewModelNetworkState);
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateValue = viewModelNetworkState.getValue();
                }
                if (viewModelNetworkStateValue != null) {
                    networkStatus = viewModelNetworkStateValue.getStatus();
                }
                // A null status counts as not failed, so the body is visible before any network
                // state arrives.
                networkNotFailed = networkStatus != Status.FAILED;
                networkFailed = networkStatus == Status.FAILED;
            }
        }
        // the last-volume label and the recommend section also depend on the network state
        if ((dirtyFlags & 0x14000L) != 0) {
            // Reached when the last volume is shown (0x4000) or recommendations exist (0x10000),
            // even if the network bit is clean. Slot 7 is re-registered and its value re-read so
            // the two rules below use the current state.
            if (viewModel != null) {
                viewModelNetworkState = viewModel.getNetworkState();
            }
            updateLiveDataRegistration(7, viewModelNetworkState);
            if (viewModelNetworkState != null) {
                viewModelNetworkStateValue = viewModelNetworkState.getValue();
            }
            // Falls back to the status read above when the value is null; a null status still
            // counts as not failed.
            networkNotFailed = (viewModelNetworkStateValue != null ? viewModelNetworkStateValue.getStatus() : networkStatus) != Status.FAILED;
        }
        // True only for a present (0x400000) gift box whose issued flag is false.
        boolean giftBoxNotIssued = (dirtyFlags & 0x400000L) != 0 ? !(viewModelGiftBox != null ? viewModelGiftBox.getIssued() : false) : false;
        long lastPageModelDirty = dirtyFlags & 0x18c0L;
        // Example: next volume null and status FAILED gives isLastVolume true, networkNotFailed
        // false, so the label is hidden; with status not FAILED it is shown.
        boolean showLastVolume = lastPageModelDirty != 0 && isLastVolume ? networkNotFailed : false;
        long recommendDirty = dirtyFlags & 0x1882L;
        // Recommendations are shown only if the list is non-empty and the network has not failed.
        boolean showRecommend = recommendDirty != 0 && hasRecommendContents ? networkNotFailed : false;
        long giftBoxDirty = dirtyFlags & 0x1808L;
        // showGiftBox stays false unless the gift-box bits are dirty and a gift box exists, so a
        // missing gift box hides the container.
        if (giftBoxDirty != 0 && hasGiftBox) {
            showGiftBox = giftBoxNotIssued;
        }

        // Applies contents-derived values: checkbox state, both title views, the voting label and
        // its enabled state, and the average text with its color.
        if ((dirtyFlags & 0x1810L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxStar, joinStarScore);
            TextViewBindingAdapter.setText(this.mboundView22, contentsTitle);
            this.mboundView8.setEnabled(starScoreClickable);
            TextViewBindingAdapter.setText(this.mboundView8, starVotingText);
            TextViewBindingAdapter.setText(this.textView5, starScoreAverageText);
            this.textView5.setTextColor(starScoreTextColor);
            TextViewBindingAdapter.setText(this.viewerEndTitle, contentsTitle);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The retry icon and the spinner are driven by opposite flags, so the two are never
            // passed the same value.
            ViewBindingAdapterKt.showHideDeprecated(this.icRetry, notRetrying);
            ViewBindingAdapterKt.showHideDeprecated(this.retrySpinner, retrying);
        }
        if (giftBoxDirty != 0) {
            TextViewBindingAdapter.setText(this.lastPageGiftBox, giftBoxText);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView16, showGiftBox);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutViewerEndCommentNone, noComment);
            // Uses plain visibility from the computed value, unlike the none layout, which goes
            // through showHideDeprecated.
            this.layoutViewerEndCommentNoneBest.setVisibility(commentNoneBestVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, commentCountText);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The main body and the failure view receive opposite flags from the same status.
            ViewBindingAdapterKt.showHideDeprecated(this.layoutViewerLastPageBody, networkNotFailed);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView20, networkFailed);
        }
        if (recommendDirty != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutViewerRecommend, showRecommend);
        }
        // All three included bindings receive the same last-page model; it may be null.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.mboundView1.setContentsModel(viewModelLastPageModel);
            this.mboundView100.setContentsModel(viewModelLastPageModel);
            this.mboundView29.setContentsModel(viewModelLastPageModel);
        }
        // The presenter goes to the includes, and the comment and comment-write listeners,
        // possibly null, go to their views.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.mboundView1.setPresenter(presenter);
            this.mboundView10.setOnClickListener(presenterCommentWriteListener);
            this.mboundView100.setPresenter(presenter);
            this.mboundView12.setOnClickListener(presenterCommentListener);
            this.mboundView13.setOnClickListener(presenterCommentListener);
            this.mboundView29.setPresenter(presenter);
            this.textviewViewerEndCommentWriteNoneBest.setOnClickListener(presenterCommentWriteListener);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.mboundView1.setVolumeUnitName(volumeUnitName);
            this.mboundView100.setVolumeUnitName(volumeUnitName);
            TextViewBindingAdapter.setText(this.mboundView15, lastVolumeText);
            this.mboundView29.setVolumeUnitName(volumeUnitName);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Only the discount include's root visibility is set here; its contents are bound by
            // its own binding.
            this.mboundView100.getRoot().setVisibility(discountInfoVisibility);
        }
        if (lastPageModelDirty != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView15, showLastVolume);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached only on full invalidation, since these callbacks look up presenter and view
            // model when clicked.
            this.mboundView16.setOnClickListener(mCallback115);
            this.viewerRetryLayout.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, authorTitle);
            TextViewBindingAdapter.setText(this.mboundView3, authorTitle);
        }
        if ((dirtyFlags & 0x1910L) != 0) {
            // The clickable flag is passed with the listener, so the star areas stop accepting
            // clicks once the star score is joined.
            ViewBindingAdapter.setOnClick(this.mboundView7, presenterStarScoreListener, starScoreClickable);
            ViewBindingAdapter.setOnClick(this.starScoreClickLayout, presenterStarScoreListener, starScoreClickable);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.recommendContentsContainer, showRecommendContentsContainer);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            // Rebuilt whenever the list, presenter or view model changes; the list may be null.
            LastPagePresenterKt.bindViewerRecommendContents(this.recommendContentsContainer, viewModelRecommendContents, presenter);
        }
        // Flushes the included bindings after their variables were set above, so they render
        // within this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView100);
        executeBindingsOn(mboundView29);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the gift-box click and source 2 the retry click, matching the ids given when
        // the callbacks were created.
        switch(sourceId) {
            case 1: {
                com.naver.series.viewer.LastPagePresenter presenter = mPresenter;
                com.naver.series.viewer.ViewerViewModel viewModel = mViewModel;
                // Both presenter and view model must be set; the gift box passed to onClickLucky
                // is the LiveData's value at click time and may be null.
                if (presenter != null && viewModel != null) {
                    androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox> viewModelGiftBox = viewModel.getGiftBox();
                    if (viewModelGiftBox != null) {
                        presenter.onClickLucky(callbackArg_0, viewModelGiftBox.getValue());
                    }
                }
                break;
            }
            case 2: {
                com.naver.series.viewer.LastPagePresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickRetry();
                }
                break;
            }
        }
    }
    /**
     * Forwards a click to the held presenter's onClickComment. setValue returns null for a null
     * presenter, so the view gets no listener rather than one with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.naver.series.viewer.LastPagePresenter value;
        public OnClickListenerImpl setValue(com.naver.series.viewer.LastPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickComment(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickStarScore.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.naver.series.viewer.LastPagePresenter value;
        public OnClickListenerImpl1 setValue(com.naver.series.viewer.LastPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickStarScore(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onClickCommentWrite.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.naver.series.viewer.LastPagePresenter value;
        public OnClickListenerImpl2 setValue(com.naver.series.viewer.LastPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCommentWrite(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
