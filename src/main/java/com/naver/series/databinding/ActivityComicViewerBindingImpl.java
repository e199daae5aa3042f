/*
 * Binds a settings view model to a five-slot view hierarchy, showing or hiding one secondary view
 * from the model's night-mode LiveData. Dirty bits record what changed: 0x1 when the observed
 * night-mode value changes, 0x2 when a new view model is set, and 0x4 on a full invalidation.
 * Setters and change callbacks set bits under the instance lock and request a rebind.
 * executeBindings later takes and clears the bits, re-registers the LiveData observer and pushes
 * the Boolean to the view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ActivityComicViewerBindingImpl extends ActivityComicViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Views found by id fill binding slots 2 to 4. Slots 0 and 1 hold the root and the
        // secondary view, and together they make the five slots passed to mapBindings.
        viewIdMap.put(R.id.viewer_container, 2);
        viewIdMap.put(R.id.viewer_settings_container, 3);
        viewIdMap.put(R.id.reward_event_push, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View secondaryView;
    // state
    private long dirtyFlags = -1L;
    /**
     * Creates a new Instance of this class and binds it to a root View and its descendant Views.
     *
     * @param bindingComponent The DataBindingComponent used by this Binding.
     * @param root The root View of this binding's View hierarchy. This View is the View that was inflated when creating this Binding.
     */
    public ActivityComicViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ActivityComicViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the night-mode LiveData, at local id
        // 0.
        super(bindingComponent, root, 1
            , (com.naver.series.viewer.event.RewardEventPushView) bindings[4]
            , (com.naver.series.viewer.ViewerContainerLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag each view carried once the view is stored in its field.
        this.rootLayout.setTag(null);
        this.secondaryView = (android.view.View) bindings[1];
        this.secondaryView.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the full-refresh bit, which the 0x7
                // mask in executeBindings includes.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the variable was not applied.
        if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets the view-model bit before notifying and requesting a rebind, so the pass that
            // follows sees the change.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNightMode((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNightMode(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> ViewModelNightMode, int fieldId) {
        // Only field id 0 marks the night-mode bit. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A change arriving mid-pass then sets
            // new bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelNightModeValue = null;
        boolean viewModelNightModeEnabled = false;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = this.viewModel;
        com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> viewModelNightMode = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nightMode
                    viewModelNightMode = viewModel.getNightMode();
                }
            // Re-registers the observer at local field 0 on every pass, so a swapped view model's
            // LiveData becomes the one watched.
            updateLiveDataRegistration(0, viewModelNightMode);

                    if (viewModelNightMode != null) {
                        // read ViewModel.nightMode.getValue()
                        viewModelNightModeValue = viewModelNightMode.getValue();
                    }

                // safeUnbox turns a missing value into false. For example, with no view model or a
                // null LiveData value, the secondary view gets false.
                viewModelNightModeEnabled = safeUnbox(viewModelNightModeValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.secondaryView, viewModelNightModeEnabled);
        }
    }
}
