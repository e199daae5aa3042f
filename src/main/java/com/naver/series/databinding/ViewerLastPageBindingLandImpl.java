/*
 * Binds the last-page screen's views to four inputs: a LastPagePresenter, a ServiceType, a volume
 * unit name and a ViewerViewModel whose LiveData fields are observed. Setters and LiveData change
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock, re-reads only the inputs whose bits are set, derives texts,
 * visibilities and click targets, and writes them to the views. Three included layout bindings
 * receive the presenter, unit name and contents model, and each pass ends by flushing them. Clicks
 * reach the presenter through cached per-presenter listener objects, or through two numbered
 * callbacks that arrive in _internalCallbackOnClick.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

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
 * Implements OnClickListener.Listener so that the two numbered OnClickListener objects built in
 * the constructor call back into _internalCallbackOnClick with their source id.
 */
@SuppressWarnings("unchecked")
public class ViewerLastPageBindingLandImpl extends ViewerLastPageBinding implements OnClickListener.Listener {

    /**
     * Slot table for the included layouts; its size of 43 must match the slot count passed to
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 16 hosts two includes, stored in slots 27 and 28, and index 21 hosts one, stored
        // in slot 29; the constructor casts those slots to the include binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(16, 
            new String[] {"viewer_last_page_next_item_layout", "viewer_last_page_select_download_discount"},
            new int[] {27, 28},
            new int[] {com.naver.series.R.layout.viewer_last_page_next_item_layout,
                com.naver.series.R.layout.viewer_last_page_select_download_discount});
        sIncludes.setIncludes(21, 
            new String[] {"viewer_last_page_next_item_layout"},
            new int[] {29},
            new int[] {com.naver.series.R.layout.viewer_last_page_next_item_layout});
        // Maps resource ids of views that carry no binding expressions to slots 30 through 42, so
        // that mapBindings can place them in the bindings array for the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.bg_last_page, 30);
        sViewsWithIds.put(com.naver.series.R.id.btn_prev_page, 31);
        sViewsWithIds.put(com.naver.series.R.id.viewer_end_sub_title, 32);
        sViewsWithIds.put(com.naver.series.R.id.layout_viewer_end_star, 33);
        sViewsWithIds.put(com.naver.series.R.id.textview_star, 34);
        sViewsWithIds.put(com.naver.series.R.id.textview_viewer_end_comment_none_best, 35);
        sViewsWithIds.put(com.naver.series.R.id.viewer_lucky, 36);
        sViewsWithIds.put(com.naver.series.R.id.textview_viewer_end_recommend, 37);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_0, 38);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_1, 39);
        sViewsWithIds.put(com.naver.series.R.id.recommend_item_2, 40);
        sViewsWithIds.put(com.naver.series.R.id.left_layout, 41);
        sViewsWithIds.put(com.naver.series.R.id.viewer_ad_container, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each private view field below is taken from a fixed slot of the bindings array in the
     * private constructor, and it is written only by executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout lastPageLinearLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout commentWriteLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout commentLayout;
    @NonNull
    private final android.widget.TextView commentCountText;
    @NonNull
    private final android.widget.TextView volumeText;
    /**
     * Included layout bindings that this binding owns; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each forward to all three of them.
     */
    @NonNull
    private final com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding nextItemLayoutBinding;
    @NonNull
    private final com.naver.series.databinding.ViewerLastPageSelectDownloadDiscountBinding selectDownloadDiscountBinding;
    @NonNull
    private final com.naver.series.common.widget.RoundConstraintLayout giftBoxLayout;
    @NonNull
    private final android.widget.LinearLayout networkErrorLayout;
    @NonNull
    private final com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding secondNextItemLayoutBinding;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView authorText;
    @NonNull
    private final android.widget.TextView authorTitleText;
    @NonNull
    private final ConstraintLayout starScoreLayout;
    @NonNull
    private final ConstraintLayout starScoreAltLayout;
    @NonNull
    private final TextView starVoteText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    /**
     * Numbered callback with source id 1; _internalCallbackOnClick routes it to the presenter's
     * lucky handler together with the current gift box value.
     */
    @Nullable
    private final android.view.View.OnClickListener luckyClickListener;
    /**
     * Created lazily on the first rebind that has a non-null presenter, then reused; setValue
     * swaps the presenter inside instead of allocating a new listener.
     */
    private OnClickListenerImpl presenterOnClickCommentListener;
    private OnClickListenerImpl1 presenterOnClickStarScoreListener;
    private OnClickListenerImpl2 presenterOnClickCommentWriteListener;
    /**
     * Bit set of pending changes, where each setter, LiveData callback and invalidateAll owns one
     * bit. It starts with every bit set, and the constructor's invalidateAll replaces that with
     * just 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding for an inflated root by first collecting all 43 slots with mapBindings,
     * then delegating to the private constructor.
     */
    public ViewerLastPageBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ViewerLastPageBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, 0 to 7, which matches the cases in
        // onFieldChange and the updateLiveDataRegistration ids used in executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.CheckBox) bindings[6]
            , null
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[26]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Each bound view's tag is cleared once the slot mapping has located it, so the layout's
        // binding tags do not stay on the views.
        this.checkboxStar.setTag(null);
        this.icRetry.setTag(null);
        this.lastPageGiftBox.setTag(null);
        this.layoutViewerEndCommentNone.setTag(null);
        this.layoutViewerEndCommentNoneBest.setTag(null);
        this.layoutViewerLastPageBody.setTag(null);
        this.layoutViewerRecommend.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastPageLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.lastPageLinearLayout.setTag(null);
        this.commentWriteLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.commentWriteLayout.setTag(null);
        this.commentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.commentLayout.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[13];
        this.commentCountText.setTag(null);
        this.volumeText = (android.widget.TextView) bindings[15];
        this.volumeText.setTag(null);
        this.nextItemLayoutBinding = (com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding) bindings[27];
        // Registers the include as a child of this binding so that its lifecycle and rebinds
        // follow this one.
        setContainedBinding(this.nextItemLayoutBinding);
        this.selectDownloadDiscountBinding = (com.naver.series.databinding.ViewerLastPageSelectDownloadDiscountBinding) bindings[28];
        setContainedBinding(this.selectDownloadDiscountBinding);
        this.giftBoxLayout = (com.naver.series.common.widget.RoundConstraintLayout) bindings[17];
        this.giftBoxLayout.setTag(null);
        this.networkErrorLayout = (android.widget.LinearLayout) bindings[21];
        this.networkErrorLayout.setTag(null);
        this.secondNextItemLayoutBinding = (com.naver.series.databinding.ViewerLastPageNextItemLayoutBinding) bindings[29];
        setContainedBinding(this.secondNextItemLayoutBinding);
        this.titleText = (android.widget.TextView) bindings[22];
        this.titleText.setTag(null);
        this.authorText = (android.widget.TextView) bindings[23];
        this.authorText.setTag(null);
        this.authorTitleText = (android.widget.TextView) bindings[3];
        this.authorTitleText.setTag(null);
        this.starScoreLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.starScoreLayout.setTag(null);
        this.starScoreAltLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.starScoreAltLayout.setTag(null);
        this.starVoteText = (android.widget.TextView) bindings[8];
        this.starVoteText.setTag(null);
        this.recommendContentsContainer.setTag(null);
        this.retrySpinner.setTag(null);
        this.textView5.setTag(null);
        this.textviewViewerEndCommentWriteNoneBest.setTag(null);
        this.viewerEndTitle.setTag(null);
        this.viewerRetryLayout.setTag(null);
        // Tags the root view with this binding, which lets later lookups on the root find it.
        setRootTag(root);
        // listeners
        this.retryClickListener = new com.naver.series.generated.callback.OnClickListener(this, 2);
        this.luckyClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Forces the first bind pass to compute every view, because every mask tested in
        // executeBindings includes 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        // The includes are invalidated separately because their own dirty state is not covered by
        // this binding's flags.
        nextItemLayoutBinding.invalidateAll();
        selectDownloadDiscountBinding.invalidateAll();
        secondNextItemLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextItemLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (selectDownloadDiscountBinding.hasPendingBindings()) {
            return true;
        }
        if (secondNextItemLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
    public void setServiceType(@Nullable com.naver.series.common.constants.ServiceType serviceType) {
        this.mServiceType = serviceType;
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextItemLayoutBinding.setLifecycleOwner(lifecycleOwner);
        selectDownloadDiscountBinding.setLifecycleOwner(lifecycleOwner);
        secondNextItemLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayDiscountInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecommendContents((androidx.lifecycle.LiveData<java.util.List<com.naver.series.viewer.model.RecommendContents>>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelGiftBox((androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox>) object, fieldId);
            case 4 :
                return onChangeViewModelContents((androidx.lifecycle.LiveData<com.naver.series.viewer.model.Contents>) object, fieldId);
            case 5 :
                return onChangeViewModelRetrying((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLastPageModel((androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerContentsResponse>) object, fieldId);
            case 7 :
                return onChangeViewModelNetworkState((androidx.lifecycle.MediatorLiveData<com.naver.series.repository.remote.model.NetworkState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only fieldId 0, the id used for a LiveData value change; it then
     * sets the field's bit, from 0x1 through 0x80, and returns true to request a rebind.
     */
    private boolean onChangeViewModelDisplayDiscountInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayDiscountInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendContents(androidx.lifecycle.LiveData<java.util.List<com.naver.series.viewer.model.RecommendContents>> ViewModelRecommendContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftBox(androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox> ViewModelGiftBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContents(androidx.lifecycle.LiveData<com.naver.series.viewer.model.Contents> ViewModelContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetrying(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelRetrying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastPageModel(androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerContentsResponse> ViewModelLastPageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.MediatorLiveData<com.naver.series.repository.remote.model.NetworkState> ViewModelNetworkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals once, so the whole pass sees one consistent set even if
        // a setter runs concurrently.
        LastPagePresenter presenter = mPresenter;
        ServiceType serviceType = mServiceType;
        String volumeUnitName = mVolumeUnitName;
        ViewerViewModel viewModel = mViewModel;
        MediatorLiveData<NetworkState> viewModelNetworkState = null;
        OnClickListenerImpl2 presenterOnClickCommentWrite;
        OnClickListenerImpl presenterOnClickComment;
        OnClickListenerImpl1 presenterOnClickStarScore;

        // Mask 0x1912 covers recommend contents, contents, presenter, view model and full refresh.
        // Listener values are computed here, but they are written to views only under 0x1100 and
        // 0x1910.
        if ((dirtyFlags & 0x1912L) != 0) {
            // With a null presenter, both listeners become null, and setOnClickListener(null) at
            // the 0x1100 block then removes the click handlers.
            if ((dirtyFlags & 0x1100L) != 0 && presenter != null) {
                if (presenterOnClickCommentListener == null) {
                    presenterOnClickCommentListener = new OnClickListenerImpl();
                }
                // setValue returns null when it is given null, but here the presenter is already
                // known to be non-null, so the cached instance itself is returned.
                presenterOnClickComment = presenterOnClickCommentListener.setValue(presenter);
                if (presenterOnClickCommentWriteListener == null) {
                    presenterOnClickCommentWriteListener = new OnClickListenerImpl2();
                }
                presenterOnClickCommentWrite = presenterOnClickCommentWriteListener.setValue(presenter);
            }
            else {
                presenterOnClickComment = null;
                presenterOnClickCommentWrite = null;
            }
            // The star score listener is refreshed when the contents change as well, because its
            // clickability comes from contents.getJoinStarScore in the same pass.
            if ((dirtyFlags & 0x1910L) != 0 && presenter != null) {
                if (presenterOnClickStarScoreListener == null) {
                    presenterOnClickStarScoreListener = new OnClickListenerImpl1();
                }
                presenterOnClickStarScore = presenterOnClickStarScoreListener.setValue(presenter);
            }
            else {
                presenterOnClickStarScore = null;
            }
        }
        else {
            presenterOnClickStarScore = null;
            presenterOnClickComment = null;
            presenterOnClickCommentWrite = null;
        }

        String viewerLastVolumeString = null;
        // 0x1400 means the unit name changed or a full refresh is pending; the unit name is passed
        // as the format argument of the last-volume string resource.
        if ((dirtyFlags & 0x1400L) != 0) {
            viewerLastVolumeString = volumeText.getResources().getString(R.string.viewer_last_volume, volumeUnitName);
        }

        boolean recommendContentsNotEmpty = false;
        boolean giftBoxNotNull = false;
        ViewerEndGiftBox viewModelGiftBoxGetValue = null;
        boolean recommendContentsContainerVisible = false;
        boolean giftBoxLayoutVisible = false;
        String starVoteString = null;
        boolean notRetrying = false;
        boolean retrying = false;
        boolean nextVolumeNull = false;
        NetworkState viewModelNetworkStateGetValue = null;
        boolean joinStarScore = false;
        int discountInfoVisibility = 0;
        List<RecommendContents> viewModelRecommendContentsGetValue = null;
        boolean statusFailed = false;
        int starScoreTextColor = 0;
        CharSequence giftBoxText = null;
        int commentNoneVisibility = 0;
        String starScoreCountString = null;
        boolean statusNotFailed = false;
        String commentCountString = null;
        int commentNoneBestVisibility = 0;
        Status viewModelNetworkStateStatus = null;
        boolean starScoreClickable = false;
        String title = null;
        ViewerContentsResponse viewModelLastPageModelGetValue = null;
        String authorTitle = null;

        // Mask 0x1bff covers every LiveData bit plus service type, view model and full refresh. A
        // change to only the presenter or only the unit name skips re-reading the view model.
        if ((dirtyFlags & 0x1bffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<Boolean> viewModelDisplayDiscountInfo = null;
                if (viewModel != null) {
                    viewModelDisplayDiscountInfo = viewModel.getDisplayDiscountInfo();
                }
                // Re-registering on every pass keeps field 0 observing the view model's current
                // LiveData; passing null drops the observation when there is no view model.
                updateLiveDataRegistration(0, viewModelDisplayDiscountInfo);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the discount include.
                boolean displayDiscountInfo = ViewDataBinding.safeUnbox((viewModelDisplayDiscountInfo != null) ? viewModelDisplayDiscountInfo.getValue() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (displayDiscountInfo) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                discountInfoVisibility = displayDiscountInfo ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1982 also includes the network bit and the presenter bit, because both the
            // recommend layout visibility and the recommend content binder depend on this list.
            if ((dirtyFlags & 0x1982L) != 0) {
                LiveData<List<RecommendContents>> viewModelRecommendContents = null;
                if (viewModel != null) {
                    viewModelRecommendContents = viewModel.getRecommendContents();
                }
                updateLiveDataRegistration(1, viewModelRecommendContents);
                if (viewModelRecommendContents != null) {
                    viewModelRecommendContentsGetValue = viewModelRecommendContents.getValue();
                }
                // The size is taken without the presenter bit, because visibility does not depend
                // on the presenter. A null list counts as size 0, so the section is treated as
                // empty.
                if ((dirtyFlags & 0x1882L) != 0) {
                    int recommendContentsSize = 0;
                    if (viewModelRecommendContentsGetValue != null) {
                        recommendContentsSize = viewModelRecommendContentsGetValue.size();
                    }
                    recommendContentsNotEmpty = recommendContentsSize != 0;
                    if ((dirtyFlags & 0x1882L) != 0) {
                        if (recommendContentsNotEmpty) {
                            // Bit 0x10000 marks a non-empty list; the network block below checks
                            // it to decide whether the failure status must be read again.
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // The container is shown only for a positive size under its own mask. For
                    // example, a list of 3 items gives true, while a null or empty list gives
                    // false.
                    recommendContentsContainerVisible = (dirtyFlags & 0x1802L) != 0 && recommendContentsSize > 0;
                }
            }
            // Mask 0x1804 covers the comment count LiveData, the view model and full refresh.
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<Integer> viewModelCommentCount = null;
                if (viewModel != null) {
                    viewModelCommentCount = viewModel.getCommentCount();
                }
                updateLiveDataRegistration(2, viewModelCommentCount);
                // A null count unboxes to 0. With a count of 0 the "none" layout becomes VISIBLE
                // and the "none best" layout GONE; with a count of 3 the two are swapped.
                int commentCount = ViewDataBinding.safeUnbox((viewModelCommentCount != null) ? viewModelCommentCount.getValue() : null);
                boolean commentCountZero = commentCount == 0;
                boolean commentCountNotZero = commentCount != 0;
                // The count is formatted by LastPageUtils for the comment count text; the same
                // value also drives the two visibilities below.
                commentCountString = LastPageUtils.getNumbericFormatString(commentCount);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (commentCountZero) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (commentCountNotZero) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                commentNoneVisibility = commentCountZero ? View.VISIBLE : View.GONE;
                commentNoneBestVisibility = commentCountNotZero ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1808 covers the gift box LiveData, the view model and full refresh.
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<ViewerEndGiftBox> viewModelGiftBox = null;
                if (viewModel != null) {
                    viewModelGiftBox = viewModel.getGiftBox();
                }
                updateLiveDataRegistration(3, viewModelGiftBox);
                if (viewModelGiftBox != null) {
                    viewModelGiftBoxGetValue = viewModelGiftBox.getValue();
                }
                // The text is computed even for a null gift box; LastPageUtils receives the view
                // for context together with the possibly null value.
                giftBoxText = LastPageUtils.getGiftBoxText(lastPageGiftBox, viewModelGiftBoxGetValue);
                giftBoxNotNull = viewModelGiftBoxGetValue != null;
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (giftBoxNotNull) {
                        // Bit 0x1000000 marks a non-null gift box, and the issued check below
                        // reads the box only when this bit is set.
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Mask 0x1b10 covers contents, presenter, service type, view model and full refresh.
            // The inner blocks narrow it to the parts each output actually depends on.
            if ((dirtyFlags & 0x1b10L) != 0) {
                LiveData<Contents> viewModelContents = null;
                if (viewModel != null) {
                    viewModelContents = viewModel.getContents();
                }
                updateLiveDataRegistration(4, viewModelContents);
                Contents contents = null;
                if (viewModelContents != null) {
                    contents = viewModelContents.getValue();
                }
                // The author title depends on the service type as well as the contents, which is
                // why bit 0x200 is part of this mask.
                if ((dirtyFlags & 0x1a10L) != 0) {
                    String contentsPictureAuthorName = null;
                    String contentsWriteAuthorName = null;
                    String contentsGenreName = null;
                    if (contents != null) {
                        contentsPictureAuthorName = contents.getPictureAuthorName();
                        contentsGenreName = contents.getGenreName();
                        contentsWriteAuthorName = contents.getWriteAuthorName();
                    }
                    // All three names, and the genre, stay null when contents is null;
                    // LastPageUtils then builds the title from nulls and the service type.
                    authorTitle = LastPageUtils.getAuthorTitle(contentsPictureAuthorName, contentsWriteAuthorName, contentsGenreName, serviceType);
                }
                // Title and average are read together. A null contents object leaves the title
                // null and formats an average of 0.0 into the star score count resource.
                if ((dirtyFlags & 0x1810L) != 0) {
                    float contentsStarScoreAverage = 0.0F;
                    if (contents != null) {
                        title = contents.getTitle();
                        contentsStarScoreAverage = contents.getStarScoreAverage();
                    }
                    starScoreCountString = textView5.getResources().getString(R.string.end_title_star_score_count, contentsStarScoreAverage);
                }
                // Mask 0x1910 adds the presenter bit, so clickability is recomputed whenever the
                // star score listener is rebuilt.
                if ((dirtyFlags & 0x1910L) != 0) {
                    if (contents != null) {
                        joinStarScore = contents.getJoinStarScore();
                    }
                    if ((dirtyFlags & 0x1810L) != 0) {
                        if (joinStarScore) {
                            dirtyFlags |= 0x4000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1810L) != 0) {
                        // Text color and the voted/voting label both follow joinStarScore, which
                        // is false when contents is null.
                        starScoreTextColor = LastPageUtils.getStarScoreTextColor(textView5, joinStarScore);
                        starVoteString = starVoteText.getResources().getString(joinStarScore ? R.string.star_voted : R.string.star_voting);
                    }
                    // Once the user has joined the star score, both star layouts and the vote text
                    // are no longer clickable or enabled.
                    starScoreClickable = !joinStarScore;
                }
            }
            // Mask 0x1820 covers the retrying MediatorLiveData, the view model and full refresh; a
            // null value counts as not retrying.
            if ((dirtyFlags & 0x1820L) != 0) {
                MediatorLiveData<Boolean> viewModelRetrying = null;
                if (viewModel != null) {
                    viewModelRetrying = viewModel.getRetrying();
                }
                updateLiveDataRegistration(5, viewModelRetrying);
                retrying = ViewDataBinding.safeUnbox((viewModelRetrying != null) ? viewModelRetrying.getValue() : null);
                notRetrying = !retrying;
            }
            // Mask 0x18c0 includes the network bit because the volume text visibility combines the
            // next-volume check with the failure status.
            if ((dirtyFlags & 0x18c0L) != 0) {
                LiveData<ViewerContentsResponse> viewModelLastPageModel = null;
                if (viewModel != null) {
                    viewModelLastPageModel = viewModel.getLastPageModel();
                }
                updateLiveDataRegistration(6, viewModelLastPageModel);
                if (viewModelLastPageModel != null) {
                    viewModelLastPageModelGetValue = viewModelLastPageModel.getValue();
                }
                Volumes volumes = null;
                if (viewModelLastPageModelGetValue != null) {
                    volumes = viewModelLastPageModelGetValue.getVolumes();
                }
                // True if the page model, its volumes, or the next volume is null. Only one of
                // these needs a value for the check to report false.
                nextVolumeNull = ((volumes != null) ? volumes.getNextVolume() : null) == null;
                if ((dirtyFlags & 0x18c0L) != 0) {
                    if (nextVolumeNull) {
                        // Bit 0x4000 marks "no next volume"; the network block below checks it so
                        // that the volume text visibility gets a fresh status.
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Mask 0x1880 covers network state, view model and full refresh. A null state or null
            // status counts as not failed, so the body is shown and the error layout hidden.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                updateLiveDataRegistration(7, viewModelNetworkState);
                if (viewModelNetworkState != null) {
                    viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
                }
                if (viewModelNetworkStateGetValue != null) {
                    viewModelNetworkStateStatus = viewModelNetworkStateGetValue.getStatus();
                }
                statusNotFailed = viewModelNetworkStateStatus != Status.FAILED;
                statusFailed = viewModelNetworkStateStatus == Status.FAILED;
            }
        }

        // the network state is also needed for the volume text and the recommend layout
        if ((dirtyFlags & 0x14000L) != 0) {
            // Entered when bit 0x4000 or 0x10000 was set above. The network state is fetched and
            // registered again here even if its own bit was clear, because the volume and
            // recommend visibilities need it.
            if (viewModel != null) {
                viewModelNetworkState = viewModel.getNetworkState();
            }
            updateLiveDataRegistration(7, viewModelNetworkState);
            if (viewModelNetworkState != null) {
                viewModelNetworkStateGetValue = viewModelNetworkState.getValue();
            }
            // If the state value is null, this falls back to the status read earlier in this pass,
            // which is null when the network block did not run; null compares as not FAILED.
            statusNotFailed = ((viewModelNetworkStateGetValue != null) ? viewModelNetworkStateGetValue.getStatus() : viewModelNetworkStateStatus) != Status.FAILED;
        }

        // True only for a non-null gift box whose issued flag is false; any other case yields
        // false.
        boolean giftBoxNotIssued = ((dirtyFlags & 0x1000000L) != 0) ? !((viewModelGiftBoxGetValue != null) ? viewModelGiftBoxGetValue.getIssued() : false) : false;
        // The volume text shows only when there is no next volume and the network has not failed.
        // For example, next volume null with status FAILED gives false.
        boolean volumeTextVisible = ((dirtyFlags & 0x18c0L) != 0 && nextVolumeNull) ? statusNotFailed : false;
        // The recommend layout follows the same rule: the list must be non-empty and the network
        // must not have failed.
        boolean recommendLayoutVisible = ((dirtyFlags & 0x1882L) != 0 && recommendContentsNotEmpty) ? statusNotFailed : false;
        // A null gift box leaves the layout hidden; a box that is non-null and already issued is
        // hidden as well.
        if ((dirtyFlags & 0x1808L) != 0 && giftBoxNotNull) {
            giftBoxLayoutVisible = giftBoxNotIssued;
        }

        // Mask 0x1810 covers contents, view model and full refresh: the checkbox state, both title
        // views, the vote label and the star score text with its color.
        if ((dirtyFlags & 0x1810L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxStar, joinStarScore);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.starVoteText.setEnabled(starScoreClickable);
            TextViewBindingAdapter.setText(this.starVoteText, starVoteString);
            TextViewBindingAdapter.setText(this.textView5, starScoreCountString);
            this.textView5.setTextColor(starScoreTextColor);
            TextViewBindingAdapter.setText(this.viewerEndTitle, title);
        }
        // The retry icon and spinner are complementary, so exactly one of them is shown after this
        // block.
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.icRetry, notRetrying);
            ViewBindingAdapterKt.showHideDeprecated(this.retrySpinner, retrying);
        }
        // The gift box text and its layout visibility are written together so that the two stay
        // consistent for the same value.
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.lastPageGiftBox, giftBoxText);
            ViewBindingAdapterKt.showHideDeprecated(this.giftBoxLayout, giftBoxLayoutVisible);
        }
        // The two comment visibilities are complementary, since they come from one count; the
        // count text is updated alongside them.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.layoutViewerEndCommentNone.setVisibility(commentNoneVisibility);
            this.layoutViewerEndCommentNoneBest.setVisibility(commentNoneBestVisibility);
            TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
        }
        if ((dirtyFlags & 0x1882L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutViewerRecommend, recommendLayoutVisible);
        }
        // The main linear layout and the network error layout are complementary, based on whether
        // the status is FAILED.
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.lastPageLinearLayout, statusNotFailed);
            ViewBindingAdapterKt.showHideDeprecated(this.networkErrorLayout, statusFailed);
        }
        // Mask 0x1100 covers the presenter bit and full refresh. Clicks on comment write, on the
        // comment layout and on the "none best" write text go to the presenter, which is also
        // passed to each include.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.commentWriteLayout.setOnClickListener(presenterOnClickCommentWrite);
            this.commentLayout.setOnClickListener(presenterOnClickComment);
            this.nextItemLayoutBinding.setPresenter(presenter);
            this.selectDownloadDiscountBinding.setPresenter(presenter);
            this.secondNextItemLayoutBinding.setPresenter(presenter);
            this.textviewViewerEndCommentWriteNoneBest.setOnClickListener(presenterOnClickCommentWrite);
        }
        // A new unit name updates the last-volume text here and is forwarded to all three
        // includes, which format their own texts with it.
        if ((dirtyFlags & 0x1400L) != 0) {
            TextViewBindingAdapter.setText(this.volumeText, viewerLastVolumeString);
            this.nextItemLayoutBinding.setVolumeUnitName(volumeUnitName);
            this.selectDownloadDiscountBinding.setVolumeUnitName(volumeUnitName);
            this.secondNextItemLayoutBinding.setVolumeUnitName(volumeUnitName);
        }
        // Visibility is written under the wider 0x18c0 mask, while the text itself follows only
        // the unit name bit 0x400.
        if ((dirtyFlags & 0x18c0L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.volumeText, volumeTextVisible);
        }
        // The same page model value, which may be null, is handed to all three includes; the
        // network bit is not part of this mask.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.nextItemLayoutBinding.setContentsModel(viewModelLastPageModelGetValue);
            this.selectDownloadDiscountBinding.setContentsModel(viewModelLastPageModelGetValue);
            this.secondNextItemLayoutBinding.setContentsModel(viewModelLastPageModelGetValue);
        }
        // Shows or hides the whole discount include through its root view rather than through a
        // view of this layout.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.selectDownloadDiscountBinding.getRoot().setVisibility(discountInfoVisibility);
        }
        // Bit 0x1000 appears only after invalidateAll, so the final numbered listeners are
        // attached on the first pass and again after each full invalidate.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.giftBoxLayout.setOnClickListener(luckyClickListener);
            this.viewerRetryLayout.setOnClickListener(this.retryClickListener);
        }
        // Both author views receive the same string computed from contents and service type.
        if ((dirtyFlags & 0x1a10L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, authorTitle);
            TextViewBindingAdapter.setText(this.authorTitleText, authorTitle);
        }
        if ((dirtyFlags & 0x1910L) != 0) {
            // setOnClick sets the listener and the clickable state together, so a joined star
            // score turns off clicks even though a listener may still be set.
            ViewBindingAdapter.setOnClick(this.starScoreLayout, presenterOnClickStarScore, starScoreClickable);
            ViewBindingAdapter.setOnClick(this.starScoreAltLayout, presenterOnClickStarScore, starScoreClickable);
        }
        // Visibility uses mask 0x1802 while the content binder below uses 0x1902, which also
        // reruns when the presenter changes.
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.recommendContentsContainer, recommendContentsContainerVisible);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            // Passes the current list, possibly null, and the presenter to the shared binder,
            // which fills the container.
            LastPagePresenterKt.bindViewerRecommendContents(this.recommendContentsContainer, viewModelRecommendContentsGetValue, presenter);
        }
        // The includes received new values above; running their pending bindings now applies those
        // values in this same frame.
        executeBindingsOn(nextItemLayoutBinding);
        executeBindingsOn(selectDownloadDiscountBinding);
        executeBindingsOn(secondNextItemLayoutBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.naver.series.viewer.LastPagePresenter presenter = mPresenter;
                com.naver.series.viewer.ViewerViewModel viewModel = mViewModel;
                boolean viewModelGetGiftBoxPresenterOnClickLucky = false;
                androidx.lifecycle.LiveData<com.naver.series.viewer.model.ViewerEndGiftBox> viewModelGiftBox = null;
                com.naver.series.viewer.model.ViewerEndGiftBox viewModelGiftBoxGetValue = null;
                // The click is forwarded only if both presenter and view model are set; otherwise
                // it is silently dropped.
                viewModelGetGiftBoxPresenterOnClickLucky = ((presenter!= null) && (viewModel!= null)) || (false);
                if (viewModelGetGiftBoxPresenterOnClickLucky) {
                        viewModelGiftBox = viewModel.getGiftBox();
                        viewModelGetGiftBoxPresenterOnClickLucky = (viewModelGiftBox!= null) || (false);
                    if (viewModelGetGiftBoxPresenterOnClickLucky) {
                        // The gift box value is read at click time, so the presenter receives the
                        // current box, which may be null, rather than the value from the last
                        // bind.
                        viewModelGiftBoxGetValue = viewModelGiftBox.getValue();
                        presenter.onClickLucky(callbackArg_0, viewModelGiftBoxGetValue);
                    }
                }
                break;
            }
            case 2: {
                com.naver.series.viewer.LastPagePresenter presenter = mPresenter;
                boolean presenterNotNull = false;
                // Retry needs only the presenter, and a null presenter ignores the click.
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onClickRetry();
                }
                break;
            }
        }
    }
    // Presenter click listener implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter held by the listener; it is replaced on each rebind through setValue, so
         * clicks go to the most recently bound presenter.
         */
        private com.naver.series.viewer.LastPagePresenter value;
        /**
         * Returning null for a null presenter lets executeBindings hand the result straight to
         * setOnClickListener, which then clears the handler.
         */
        public OnClickListenerImpl setValue(com.naver.series.viewer.LastPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null presenter; executeBindings attaches this
            // listener only when it was given one.
            this.value.onClickComment(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding to the presenter's star score handler;
     * it is used for both star score layouts.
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
     * Same pattern, forwarding to the presenter's comment write handler; it is shared by the
     * comment write layout and the "none best" write text.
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
}
