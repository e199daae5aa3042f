/*
 * Binds the in-app browser activity layout to an InAppBrowserViewModel: it enables two check boxes
 * from the view model's progress and toolbar LiveData and sends their clicks back to the view
 * model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and touches only the views
 * whose bits are set. Each pass that sees the view-model bit re-reads both LiveData from the
 * current view model and re-registers them as local fields 0 and 1, so nothing is observed until a
 * view model is set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.web.InAppBrowserViewModel;

public class InappBrowserActivityBindingImpl extends InappBrowserActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback45;
    @NonNull
    private final ConstraintLayout mboundView0;
    // 1: progress LiveData, 2: toolbar LiveData, 4: view model, 8: initial binding
    private long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        // Only slots 3 to 7 are mapped by view ID here; mapBindings fills slots 0 to 2 (the root
        // and the two check boxes) from the views' tags, and the constructor then clears those
        // tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_inapp_browser, 3);
        sViewsWithIds.put(R.id.button_inapp_browser_close, 4);
        sViewsWithIds.put(R.id.guildline_toolbar_center, 5);
        sViewsWithIds.put(R.id.button_inapp_browser_more, 6);
        sViewsWithIds.put(R.id.webview_fragment_container, 7);
    }

    public InappBrowserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, which the constructor's casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InappBrowserActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData registrations that executeBindings
        // makes under ids 0 and 1.
        super(bindingComponent, root, 2, (CheckBox) bindings[1], (ImageButton) bindings[4], (CheckBox) bindings[2], (ImageButton) bindings[6], (Guideline) bindings[5], (ConstraintLayout) bindings[3], (FrameLayout) bindings[7]);
        this.firstCheckBox.setTag((Object) null);
        this.secondCheckBox.setTag((Object) null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag((Object) null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on, so each listener
        // is tied to one view-model action.
        this.mCallback44 = new OnClickListener(this, 1);
        this.mCallback45 = new OnClickListener(this, 2);
        // Replaces the initial -1 with bit 8 alone, which is enough for the first pass to compute
        // both states and attach the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including a LiveData change that has not been
            // bound yet.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 already falls inside every mask
            // executeBindings checks (15, 13, 14 and 8), so extra bits would change nothing.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false so the caller can
        // tell the variable was not handled here.
        if (com.naver.series.BR.viewModel == variableId) {
            setViewModel((InAppBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered as id 0 in executeBindings and maps to dirty
        // bit 1; field 1 maps to bit 2.
        if (localFieldId == 0) {
            return onChangeFirstLiveData((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSecondLiveData((LiveData) object, fieldId);
    }

    private boolean onChangeSecondLiveData(LiveData liveData, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is requested for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFirstLiveData(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 (first check box) calls requestClose and id 2 (second check box) calls
        // requestBack; a click does nothing if no view model is set or the id is any other value.
        if (sourceId != 1) {
            if (sourceId == 2) {
                InAppBrowserViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.requestBack();
                }
            }
        } else {
            InAppBrowserViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.requestClose();
            }
        }
    }

    @Override
    public void setViewModel(@Nullable InAppBrowserViewModel ViewModel) {
        // The model is stored before bit 4 is raised so the rebind reads the new one. Bit 4 lies
        // in masks 13 and 14, so both LiveData are fetched again and re-registered. Bit 8 is not
        // set, so the listeners are not attached again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean progressVisible;
        boolean toolbarVisible;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InAppBrowserViewModel viewModel = this.mViewModel;
        // Mask 15 covers every bit. For example, after only a toolbar change the flags are 2,
        // which passes 15 and 14 but not 13, so only the first check box is updated.
        if ((dirtyFlags & 15) != 0) {
            LiveData<Boolean> progressVisibleLiveData = null;
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    progressVisibleLiveData = viewModel.getProgressVisible();
                }
                // Registering id 0 replaces any earlier observation under that id; with no view
                // model the LiveData is null, so nothing is observed.
                updateLiveDataRegistration(0, (LiveData<?>) progressVisibleLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so the second
                // check box stays disabled until a true value arrives.
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleLiveData != null ? (Boolean) progressVisibleLiveData.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    progressVisibleLiveData = viewModel.getToolbarVisible();
                }
                // The reused local now holds the toolbar LiveData, registered as id 1. When the
                // view model is null the local is still null from above, so id 1 is handled the
                // same way as id 0.
                updateLiveDataRegistration(1, (LiveData<?>) progressVisibleLiveData);
                toolbarVisible = ViewDataBinding.safeUnbox(progressVisibleLiveData != null ? (Boolean) progressVisibleLiveData.getValue() : null);
            } else {
                toolbarVisible = false;
            }
        } else {
            toolbarVisible = false;
            progressVisible = false;
        }
        // Bits 2, 4 or 8 refresh the first check box from the toolbar value.
        if ((dirtyFlags & 14) != 0) {
            this.firstCheckBox.setEnabled(toolbarVisible);
        }
        // Listeners are attached only on a full invalidation (bit 8), because both callbacks are
        // created once in the constructor and never change.
        if ((dirtyFlags & 8) != 0) {
            this.firstCheckBox.setOnClickListener(this.mCallback44);
            this.secondCheckBox.setOnClickListener(this.mCallback45);
        }
        // Bits 1, 4 or 8 refresh the second check box from the progress value.
        if ((dirtyFlags & 13) != 0) {
            this.secondCheckBox.setEnabled(progressVisible);
        }
    }
}
