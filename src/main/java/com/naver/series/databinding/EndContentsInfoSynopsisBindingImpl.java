/*
 * Binds the synopsis section to an EndViewModel: title and synopsis texts, the hashtag grid, the
 * age-rating text and an indicator checkbox that opens or closes the synopsis. Bits in mDirtyFlags
 * record what changed (0x1 offline-mode StateFlow, 0x2 contents LiveData, 0x4 view model, 0x8
 * checkbox, 0x10 full refresh). executeBindings copies and clears them under the lock and adds
 * derived bits to its local copy, among them 0x40 when a synopsis exists and 0x400 when tags are
 * non-null, which later steps test. It then writes each view only when its mask overlaps. A click
 * on the section container hands the checkbox to checkValue, and any checked change returns
 * through the inverse listener as 0x8.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.model.TagItem;
import com.naver.series.common.widget.HashTagGridView;
import com.naver.series.common.widget.extension.ViewExtensionKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.model.EndContentsModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class EndContentsInfoSynopsisBindingImpl extends EndContentsInfoSynopsisBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are located by id and land in slots 8 to 11 of the twelve-slot bindings
        // array.
        sViewsWithIds.put(R.id.end_synopsis_more_indicator_container, 8);
        sViewsWithIds.put(R.id.end_synopsis_more_indicator, 9);
        sViewsWithIds.put(R.id.label_age_rating, 10);
        sViewsWithIds.put(R.id.divider_age_rating, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout synopsisTextContainer;
    @NonNull
    private final ConstraintLayout ageRatingContainer;
    /**
     * Built once in the constructor with source id 1 and handed to the section container in
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener synopsisMoreIndicatorClickListener;
    // listeners
    private InverseBindingListener synopsisMoreIndicatorChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the checkbox state changed: mark it dirty and rebind the views depending on it
            synchronized (EndContentsInfoSynopsisBindingImpl.this) {
                mDirtyFlags |= 0x8L;
            }
            EndContentsInfoSynopsisBindingImpl.this.requestRebind();
        }
    };

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces it with 0x10, and all
     * access is under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public EndContentsInfoSynopsisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EndContentsInfoSynopsisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for offline mode, 1 for contents; bindings 4 and 6 become the
        // private synopsis-text and age-rating containers.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[11]
            , (CheckBox) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (HashTagGridView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.contentsInfoSynopsis.setTag(null);
        this.hashtagEndTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.synopsisTextContainer = (ConstraintLayout) bindings[4];
        this.synopsisTextContainer.setTag(null);
        this.ageRatingContainer = (ConstraintLayout) bindings[6];
        this.ageRatingContainer.setTag(null);
        this.textAgeRatingDesc.setTag(null);
        this.textSynopsis.setTag(null);
        this.textviewEndTitleDescription.setTag(null);
        setRootTag(root);
        // listeners
        synopsisMoreIndicatorClickListener = new OnClickListener(this, 1);
        // Called last so the first pass binds every view and attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x18, 0x1f, 0x17, 0x16, 0x1e,
                // 0x10), so it alone forces a complete rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the view model's variable id; other ids return false.
        if (221 == variableId) {
            setViewModel((EndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0x1f, 0x17, 0x16 and 0x1e, so a new model refreshes texts, tags and
            // visibilities but not the click listener or container (0x18).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots registered in executeBindings; fieldId 0 means the whole
        // value changed, and returning true makes the base class rebind.
        switch (localFieldId) {
            case 0 :
                return onOfflineModeChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onContentsChanged((LiveData<EndContentsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineModeChanged(StateFlow<Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentsChanged(LiveData<EndContentsModel> ViewModelContents, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EndViewModel viewModel = mViewModel;
        // 0x18 is checkbox or full refresh: only then is the checkbox read for the container and
        // the click code.
        long indicatorFlags = dirtyFlags & 0x18L;
        long checkedFlag = 0x100L;
        boolean isOpenSynopsis;
        String synopsisNdsCode;
        if (indicatorFlags != 0) {
            boolean checked = endSynopsisMoreIndicator.isChecked();
            if (indicatorFlags != 0) {
                if (checked) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (checked) {
                isOpenSynopsis = true;
            }
            else {
                isOpenSynopsis = false;
            }
            if (checked) {
                // The section's click code is "info" while the box is checked and null otherwise.
                synopsisNdsCode = "info";
            }
            else {
                synopsisNdsCode = null;
            }
        }
        else {
            isOpenSynopsis = false;
            synopsisNdsCode = null;
        }
        boolean notOfflineMode;
        String synopsisTitle;
        boolean isInService;
        boolean hasSynopsisTitle;
        boolean hasTags;
        String synopsis;
        boolean hasSynopsis;
        String ageRestrictionDescriptionV2;
        int genreNo;
        List<TagItem> tags;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 excludes the checkbox bit, so offline mode, title and service state are
            // recomputed only when a data source, the model or a full refresh is dirty.
            long contentsVisibilityFlags = dirtyFlags & 0x17L;
            if (contentsVisibilityFlags != 0) {
                StateFlow<Boolean> viewModelOfflineMode;
                if (viewModel != null) {
                    viewModelOfflineMode = viewModel.getOfflineMode();
                }
                else {
                    viewModelOfflineMode = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOfflineMode);
                // safeUnbox maps null to false, so a missing model or value yields notOfflineMode
                // true.
                notOfflineMode = !safeUnbox(viewModelOfflineMode != null ? viewModelOfflineMode.getValue() : null);
            }
            else {
                notOfflineMode = false;
            }
            LiveData<EndContentsModel> viewModelContents;
            if (viewModel != null) {
                viewModelContents = viewModel.getContents();
            }
            else {
                viewModelContents = null;
            }
            // Contents are re-registered in slot 1 on every pass that reaches here, even
            // checkbox-only ones.
            updateLiveDataRegistration(1, viewModelContents);
            EndContentsModel viewModelContentsValue;
            if (viewModelContents != null) {
                viewModelContentsValue = viewModelContents.getValue();
            }
            else {
                viewModelContentsValue = null;
            }
            if (contentsVisibilityFlags != 0) {
                if (viewModelContentsValue != null) {
                    synopsisTitle = viewModelContentsValue.getSynopsisTitle();
                    isInService = viewModelContentsValue.isInService();
                }
                else {
                    isInService = false;
                    synopsisTitle = null;
                }
                // Only null counts as missing; an empty title still makes hasSynopsisTitle true.
                hasSynopsisTitle = synopsisTitle != null;
            }
            else {
                isInService = false;
                hasSynopsisTitle = false;
                synopsisTitle = null;
            }
            // 0x16 is full refresh, view model or contents; neither offline mode nor the checkbox
            // reloads tags, genre or age text.
            long contentsTextFlags = dirtyFlags & 0x16L;
            if (contentsTextFlags != 0) {
                if (viewModelContentsValue != null) {
                    ageRestrictionDescriptionV2 = viewModelContentsValue.getAgeRestrictionDescriptionV2();
                    genreNo = viewModelContentsValue.getGenreNo();
                    tags = viewModelContentsValue.getTags();
                }
                else {
                    genreNo = 0;
                    ageRestrictionDescriptionV2 = null;
                    tags = null;
                }
                // hasTags only checks for null and, when true, sets 0x400, which hasAnyTag
                // requires below.
                hasTags = tags != null;
                if (contentsTextFlags != 0) {
                    if (hasTags) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                genreNo = 0;
                hasTags = false;
                ageRestrictionDescriptionV2 = null;
                tags = null;
            }
            // 0x1e adds the checkbox bit to 0x16, since synopsis visibility depends on both; a
            // present synopsis sets 0x40.
            long synopsisTextFlags = dirtyFlags & 0x1eL;
            if (synopsisTextFlags != 0) {
                if (viewModelContentsValue != null) {
                    synopsis = viewModelContentsValue.getSynopsis();
                }
                else {
                    synopsis = null;
                }
                hasSynopsis = synopsis != null;
                if (synopsisTextFlags != 0) {
                    if (hasSynopsis) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            else {
                hasSynopsis = false;
                synopsis = null;
            }
        }
        else {
            notOfflineMode = false;
            isInService = false;
            hasSynopsisTitle = false;
            hasTags = false;
            hasSynopsis = false;
            genreNo = 0;
            synopsis = null;
            synopsisTitle = null;
            tags = null;
            ageRestrictionDescriptionV2 = null;
        }
        // Worked values: tags null gives false, an empty list gives false, three tags give true,
        // provided 0x400 was set this pass.
        boolean hasAnyTag = (dirtyFlags & 0x400L) != 0 && (tags != null ? tags.size() : 0) > 0;
        // With a synopsis present the checkbox is read again even when its own bit is clean: on a
        // contents-only pass (0x2) isOpenSynopsis was false from the else branch, and this read
        // lets synopsisVisible follow the box.
        if ((dirtyFlags & 0x40L) != 0) {
            isOpenSynopsis = endSynopsisMoreIndicator.isChecked();
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= !isOpenSynopsis ? 0x80L : checkedFlag;
            }
        }
        long synopsisFlags = dirtyFlags & 0x1eL;
        boolean synopsisVisible = synopsisFlags != 0 && hasSynopsis ? isOpenSynopsis : false;
        long tagFlags = dirtyFlags & 0x16L;
        // True only for a non-empty tag list; null or empty tags give false.
        boolean ageRatingVisible = tagFlags != 0 && hasTags ? hasAnyTag : false;
        // Container visibility and the click code change only on checkbox or full refresh, so a
        // re-read value from a contents-only pass does not reach them.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapterKt.onClickWithNds(this.contentsInfoSynopsis, synopsisMoreIndicatorClickListener, synopsisNdsCode);
            ViewBindingAdapterKt.showHideDeprecated(this.synopsisTextContainer, isOpenSynopsis);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full refresh; afterwards each checked change comes back as bit 0x8.
            CompoundButtonBindingAdapter.setListeners(this.endSynopsisMoreIndicator, null, synopsisMoreIndicatorChangedListener);
        }
        // Synopsis and title texts are written under 0x16 with the tags, so a checkbox-only pass
        // leaves them and the placeholder nulls above never reach the views.
        if (tagFlags != 0) {
            CustomBindingAdapterKt.bindTags(this.hashtagEndTitle, tags, genreNo);
            ViewBindingAdapterKt.showHideDeprecated(this.ageRatingContainer, ageRatingVisible);
            TextViewBindingAdapter.setText(this.textAgeRatingDesc, ageRestrictionDescriptionV2);
            TextViewBindingAdapter.setText(this.textSynopsis, synopsis);
            TextViewBindingAdapter.setText(this.textviewEndTitleDescription, synopsisTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Root gets three Booleans: title present, offline mode off, contents in service.
            ViewBindingAdapterKt.showHideAndCondition3(this.rootLayout, Boolean.valueOf(hasSynopsisTitle), Boolean.valueOf(notOfflineMode), Boolean.valueOf(isInService));
        }
        if (synopsisFlags != 0) {
            // 0x1e includes the checkbox bit, so the synopsis text's visibility is updated on each
            // checked change as well as on content changes.
            ViewBindingAdapterKt.showHideDeprecated(this.textSynopsis, synopsisVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is ignored since the only callback has id 1; the click hands the checkbox to
        // checkValue.
        ViewExtensionKt.checkValue(endSynopsisMoreIndicator);
    }
}
