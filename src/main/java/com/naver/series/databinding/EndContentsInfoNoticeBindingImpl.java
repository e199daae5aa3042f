/*
 * Keeps the notice section in step with an EndViewModel: it observes the model's offline-mode
 * StateFlow, first-notice LiveData and contents LiveData, plus an indicator checkbox whose checked
 * state opens the notice body. Each change sets its bit in mDirtyFlags (0x1 offline mode, 0x2
 * first notice, 0x4 contents, 0x8 view model, 0x10 checkbox, 0x20 full refresh) and asks for a
 * rebind. executeBindings takes and clears those bits, then rewrites only the views whose mask
 * overlaps them. The click listener passed with the title view to onClickWithNds leads to
 * _internalCallbackOnClick, which hands the checkbox to checkValue; any checked change returns
 * through the inverse listener as 0x10.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.extension.ViewExtensionKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.Notice;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.model.EndContentsModel;

import kotlinx.coroutines.flow.StateFlow;

public class EndContentsInfoNoticeBindingImpl extends EndContentsInfoNoticeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indicator checkbox is located by its id and stored in slot 5 of the bindings array,
        // which the private constructor casts to CheckBox.
        sViewsWithIds.put(R.id.notice_more_indicator, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Built once in the constructor with source id 1 and handed to the title view in
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener noticeMoreIndicatorClickListener;
    // listeners
    private InverseBindingListener noticeMoreIndicatorChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the checkbox state changed: mark it dirty and rebind the views depending on it
            synchronized (EndContentsInfoNoticeBindingImpl.this) {
                mDirtyFlags |= 0x10L;
            }
            EndContentsInfoNoticeBindingImpl.this.requestRebind();
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20; every
     * read and write of this field happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public EndContentsInfoNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EndContentsInfoNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: 0 for offline mode, 1 for
        // the first notice, 2 for contents.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (CheckBox) bindings[5]
            , (ConstraintLayout) bindings[2]
            );
        this.contentsInfoNoticeDetail.setTag(null);
        this.contentsInfoNoticeTitle.setTag(null);
        this.contentsInfoNoticeTitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeMoreIndicatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        noticeMoreIndicatorClickListener = new OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees 0x20 and binds every view, including
        // attaching the checkbox listener, after all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every mask tested in executeBindings includes 0x20,
                // so this single bit rebinds all views and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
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
        // 221 is the variable id this binding maps to its view model; any other id leaves state
        // unchanged and returns false to tell the caller it was not accepted.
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
            // 0x8 appears in masks 0x3a, 0x3f, 0x2f and 0x2a, so a new model refreshes texts,
            // detail and root visibility, but not the click listener (0x30) or the checkbox
            // listener (0x20).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOfflineModeChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onFirstNoticeChanged((LiveData<Notice>) object, fieldId);
            case 2 :
                return onContentsChanged((LiveData<EndContentsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineModeChanged(StateFlow<Boolean> ViewModelOfflineMode, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; returning true makes the base
        // class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNoticeChanged(LiveData<Notice> ViewModelFirstNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentsChanged(LiveData<EndContentsModel> ViewModelContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock; a change arriving mid-pass sets fresh bits
        // that the next pass handles instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EndViewModel viewModel = mViewModel;
        boolean hasFirstNotice = true;
        boolean hasNoticeContent = false;
        boolean isOpen;
        String noticeTitleNdsCode;
        // 0x3a covers full refresh, checkbox, view model and first notice, the sources behind the
        // detail view, so only then is the checkbox state read.
        if ((dirtyFlags & 0x3aL) != 0) {
            if (noticeMoreIndicator.isChecked()) {
                isOpen = true;
            }
            else {
                isOpen = false;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= isOpen ? 0x80L : 0x40L;
            }
            // The title's code is "notice" only when the checkbox or a full refresh is dirty and
            // the box is checked; unchecked gives null.
            if ((dirtyFlags & 0x30L) != 0 && isOpen) {
                noticeTitleNdsCode = "notice";
            }
            else {
                noticeTitleNdsCode = null;
            }
        }
        else {
            isOpen = false;
            noticeTitleNdsCode = null;
        }
        boolean isInService;
        boolean notOfflineMode;
        boolean noticeMoreIndicatorVisible;
        String firstNoticeTitle;
        String firstNoticeContent;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2f leaves out the checkbox bit, so a checkbox-only pass skips fetching offline
            // mode and contents and keeps their registrations as they were.
            long visibilityFlags = dirtyFlags & 0x2fL;
            if (visibilityFlags != 0) {
                StateFlow<Boolean> viewModelOfflineMode;
                LiveData<EndContentsModel> viewModelContents;
                if (viewModel != null) {
                    viewModelOfflineMode = viewModel.getOfflineMode();
                    viewModelContents = viewModel.getContents();
                }
                else {
                    viewModelContents = null;
                    viewModelOfflineMode = null;
                }
                // Points slot 0 at the current model's offline-mode flow, replacing any earlier
                // one; slot 2 is handled the same way for contents.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOfflineMode);
                updateLiveDataRegistration(2, viewModelContents);
                Boolean offlineModeValue = viewModelOfflineMode != null ? viewModelOfflineMode.getValue() : null;
                EndContentsModel contentsValue;
                if (viewModelContents != null) {
                    contentsValue = viewModelContents.getValue();
                }
                else {
                    contentsValue = null;
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // binding treats offline mode as off and notOfflineMode becomes true.
                boolean offlineMode = safeUnbox(offlineModeValue);
                isInService = contentsValue != null ? contentsValue.isInService() : false;
                notOfflineMode = !offlineMode;
            }
            else {
                isInService = false;
                notOfflineMode = false;
            }
            LiveData<Notice> viewModelFirstNotice;
            if (viewModel != null) {
                viewModelFirstNotice = viewModel.getFirstNotice();
            }
            else {
                viewModelFirstNotice = null;
            }
            updateLiveDataRegistration(1, viewModelFirstNotice);
            Notice firstNoticeValue;
            if (viewModelFirstNotice != null) {
                firstNoticeValue = viewModelFirstNotice.getValue();
            }
            else {
                firstNoticeValue = null;
            }
            long noticeTextFlags = dirtyFlags & 0x2aL;
            firstNoticeTitle = noticeTextFlags != 0 && firstNoticeValue != null ? firstNoticeValue.getTitle() : null;
            if ((dirtyFlags & 0x3aL) != 0) {
                if (firstNoticeValue != null) {
                    firstNoticeContent = firstNoticeValue.getContent();
                }
                else {
                    firstNoticeContent = null;
                }
                // Worked values when 0x2a is set: content "" gives false, "text" gives true, and
                // null gives true while hasNoticeContent is false; both values go to the indicator
                // layout.
                noticeMoreIndicatorVisible = noticeTextFlags != 0 ? !(firstNoticeContent != null ? firstNoticeContent.isEmpty() : false) : false;
                hasNoticeContent = firstNoticeContent != null;
            }
            else {
                noticeMoreIndicatorVisible = false;
                hasNoticeContent = false;
                firstNoticeContent = null;
            }
            // hasFirstNotice stays true only when a visibility bit is set and a notice exists; its
            // value only reaches a view where 0x2f is dirty.
            if (visibilityFlags == 0 || firstNoticeValue == null) {
                hasFirstNotice = false;
            }
        }
        else {
            isInService = false;
            notOfflineMode = false;
            hasFirstNotice = false;
            noticeMoreIndicatorVisible = false;
            firstNoticeTitle = null;
            firstNoticeContent = null;
        }
        // Texts and the indicator layout are written only for 0x2a, so a checkbox-only pass (0x10)
        // never copies the placeholder nulls above into them.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.contentsInfoNoticeDetail, firstNoticeContent);
            TextViewBindingAdapter.setText(this.contentsInfoNoticeTitleText, firstNoticeTitle);
            ViewBindingAdapterKt.showHideAndCondition2(this.noticeMoreIndicatorLayout, hasNoticeContent, noticeMoreIndicatorVisible);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // The detail view gets both hasNoticeContent and isOpen, so it follows the checkbox on
            // each checked change as well as on notice changes.
            ViewBindingAdapterKt.showHideAndCondition2(this.contentsInfoNoticeDetail, hasNoticeContent, isOpen);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Re-attached on checkbox changes so the code passed with the listener tracks the open
            // state.
            ViewBindingAdapterKt.onClickWithNds(this.contentsInfoNoticeTitle, noticeMoreIndicatorClickListener, noticeTitleNdsCode);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // Root visibility takes three Booleans, in order: a first notice exists, offline mode
            // is off, and the contents are in service.
            ViewBindingAdapterKt.showHideAndCondition3(this.rootLayout, Boolean.valueOf(hasFirstNotice), Boolean.valueOf(notOfflineMode), Boolean.valueOf(isInService));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full refresh attaches the checkbox listener; after that each checked change
            // arrives as bit 0x10 through noticeMoreIndicatorChangedListener.
            CompoundButtonBindingAdapter.setListeners(this.noticeMoreIndicator, null, noticeMoreIndicatorChangedListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not examined because this binding creates one callback, with id 1.
        ViewExtensionKt.checkValue(noticeMoreIndicator);
    }
}
