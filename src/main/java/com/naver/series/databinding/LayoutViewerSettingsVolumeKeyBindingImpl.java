/*
 * Two-way binds NovelViewerSettingsViewModel to the volume-key checkbox. isVolumeKeyMove drives
 * the checked state and is written back when the user toggles the box. isEnableVolumeKeyMove
 * enables or disables both the checkbox and its label. Both LiveData values are observed in
 * registration slots 0 and 1. Their change callbacks and setViewModel only set bits in mDirtyFlags
 * and request a rebind, and executeBindings applies the changed parts. The write-back listener is
 * attached on a full invalidate and reads the current view model on each toggle.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class LayoutViewerSettingsVolumeKeyBindingImpl extends LayoutViewerSettingsVolumeKeyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view in this layout is bound; bindings holds the root (0), the label (1)
   * and the checkbox (2).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits follow the flag mapping at the end of the class and are guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public LayoutViewerSettingsVolumeKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutViewerSettingsVolumeKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields, matching slots 0 and 1 in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewerVolumeMove.setTag(null);
    this.viewerVolumeMoveText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask in executeBindings (0xd, 0xe, 0x8). A full invalidate
        // therefore reads both values again and attaches the inverse listener.
        mDirtyFlags = 0x8L;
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
    // 86 routes to setViewModel, the same id it notifies; other ids return false.
    if (86 == variableId) {
      setViewModel((com.naver.series.viewer.novel.NovelViewerSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.series.viewer.novel.NovelViewerSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is in both value masks, 0xd and 0xe, so replacing the view model rereads and
        // re-registers both LiveData fields.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is isVolumeKeyMove and slot 1 is isEnableVolumeKeyMove. A true result from a handler
    // marks the binding for rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsVolumeKeyMove((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelIsEnableVolumeKeyMove((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsVolumeKeyMove(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> ViewModelIsVolumeKeyMove, int fieldId) {
    // Only fieldId 0, a LiveData value change, sets the bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEnableVolumeKeyMove(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableVolumeKeyMove, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> viewModelIsVolumeKeyMoveData = null;
    java.lang.Boolean viewModelIsVolumeKeyMoveGetValue = null;
    com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableVolumeKeyMoveData = null;
    java.lang.Boolean viewModelIsEnableVolumeKeyMoveGetValue = null;
    boolean viewModelIsVolumeKeyMove = false;
    boolean viewModelIsEnableVolumeKeyMove = false;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVolumeKeyMove
                    viewModelIsVolumeKeyMoveData = viewModel.isVolumeKeyMove();
                }
            // Registering the current LiveData, or null, moves observation off a replaced view
            // model.
            updateLiveDataRegistration(0, viewModelIsVolumeKeyMoveData);


                // A null view model or null value unboxes to false, leaving the box unchecked.
                if (viewModelIsVolumeKeyMoveData != null) {
                    // read viewModel.isVolumeKeyMove.value
                    viewModelIsVolumeKeyMoveGetValue = viewModelIsVolumeKeyMoveData.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.isVolumeKeyMove.value)
                viewModelIsVolumeKeyMove = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVolumeKeyMoveGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnableVolumeKeyMove
                    viewModelIsEnableVolumeKeyMoveData = viewModel.isEnableVolumeKeyMove();
                }
            // A missing value likewise means disabled for both the checkbox and the label.
            updateLiveDataRegistration(1, viewModelIsEnableVolumeKeyMoveData);


                if (viewModelIsEnableVolumeKeyMoveData != null) {
                    // read viewModel.isEnableVolumeKeyMove.value
                    viewModelIsEnableVolumeKeyMoveGetValue = viewModelIsEnableVolumeKeyMoveData.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.isEnableVolumeKeyMove.value)
                viewModelIsEnableVolumeKeyMove = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableVolumeKeyMoveGetValue);
        }
    }
        if ((dirtyFlags & 0xeL) != 0) {

            this.viewerVolumeMove.setEnabled(viewModelIsEnableVolumeKeyMove);
            this.viewerVolumeMoveText.setEnabled(viewModelIsEnableVolumeKeyMove);
        }
        // When the user toggles, the listener writes the new value into isVolumeKeyMove, whose
        // change sets 0x1 and runs this line again. The adapter's setChecked does nothing when the
        // state already matches, which ends the loop.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewerVolumeMove, viewModelIsVolumeKeyMove);
        }
        // No other checked-change listener is passed, so only the inverse listener reacts to
        // toggles on this checkbox.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerVolumeMove, (android.widget.CompoundButton.OnCheckedChangeListener)null, viewerVolumeMovevandroidIsCheckedAttrChanged);
        }
  }
  /**
   * Carries user toggles back to the view model. The change is dropped without notice when no view
   * model or no isVolumeKeyMove LiveData is set.
   */
  @Nullable
  private InverseBindingListener viewerVolumeMovevandroidIsCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.isVolumeKeyMove
        boolean viewerVolumeMoveIsChecked = viewerVolumeMove.isChecked();
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isVolumeKeyMove()
        com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> viewModelIsVolumeKeyMove = null;
        // viewModel.isVolumeKeyMove() != null
        boolean viewModelIsVolumeKeyMoveJavaLangObjectNull = false;
        // viewModel
        com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;



        // mViewModel is read into a local once, so the null check and the calls use the same
        // object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelIsVolumeKeyMove = viewModel.isVolumeKeyMove();

            viewModelIsVolumeKeyMoveJavaLangObjectNull = (viewModelIsVolumeKeyMove) != (null);
            if (viewModelIsVolumeKeyMoveJavaLangObjectNull) {


                viewModelIsVolumeKeyMove.setValue(((boolean) (viewerVolumeMoveIsChecked)));
            }
        }
    }
  };
  /* flag mapping
      flag 0 (0x1L): viewModel.isVolumeKeyMove
      flag 1 (0x2L): viewModel.isEnableVolumeKeyMove
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
