/*
 * Runs the one binding expression of the locker storage management screen: whether the delete
 * button is enabled. The dirty bits are 0x1 for the observed contents-count LiveData, 0x2 for the
 * view model and 0x4 for count. Bit 0x8 is set only by invalidateAll, and 0x10 and 0x20 are used
 * only inside executeBindings to record which branch the count check took. Each time bindings run,
 * the LiveData is registered again in observer slot 0, so a change in its value sets 0x1 and leads
 * to another pass. The button's enabled state comes from both the LiveData's value and count.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.storage.LocalContentsViewModel;

public class LockerStorageManageActivityBindingImpl extends LockerStorageManageActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slots, 2 to 9, hold views that have ids but no expressions. Slot 1 is the delete
    // button, found by its binding tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar_home, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.button_attention, 4);
    sViewsWithIds.put(R.id.edit_cancel, 5);
    sViewsWithIds.put(R.id.list_header, 6);
    sViewsWithIds.put(R.id.checkbox_select_all, 7);
    sViewsWithIds.put(R.id.recyclerview, 8);
    sViewsWithIds.put(R.id.compose_view_delete, 9);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public LockerStorageManageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: slot 0 is the root, slot 1 is the delete button, and slots 2 to 9 come from the
    // id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LockerStorageManageActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A field count of 1 reserves observer slot 0 for the contents-count LiveData that
    // executeBindings registers.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (CheckBox) bindings[7]
        , (ComposeView) bindings[9]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (RecyclerView) bindings[8]
        , (Toolbar) bindings[2]
        , (TextView) bindings[3]
        );
    // Only the delete button and the root carry binding tags, so only they need the tag cleared.
    this.deleteButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is inside mask 0xf, so the first pass after this always recomputes the delete
      // button.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.naver.series.BR.viewModel == variableId) {
      setViewModel((LocalContentsViewModel) variable);
    }
    else if (com.naver.series.BR.count == variableId) {
      setCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed slot, and it always holds a LiveData.
    switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onLiveDataChanged(LiveData object, int fieldId) {
    switch (fieldId) {
      // A field id of 0 means the LiveData's value changed. It marks bit 0x1, and returning true
      // tells the runtime to schedule a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LocalContentsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The number passed here is a property id for notifyPropertyChanged. It is not one of the
    // dirty bits.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.mCount = count;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The bits are taken and zeroed under the lock, so any change made during this pass is kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LocalContentsViewModel viewModel = this.mViewModel;
    java.lang.Integer count = this.mCount;
    boolean viewModelItemsSizeGtBooleantrueBooleanfalseCount0 = true;
    boolean viewModelItemsSizeGtBooleantrue = false;
    boolean viewModelItemsValueSizeGt0;

    // Mask 0xf covers the LiveData bit, the view model bit, the count bit and the full-refresh
    // bit. Any of them triggers a recompute.
    if ((dirtyFlags & 0xfL) != 0) {
      LiveData viewModelItems = null;
      if (viewModel != null) {
        // read viewModel.getItemCount() (the contents count)
        viewModelItems = viewModel.getContentsCountLiveData();
      }
      // The registration is replaced on every pass, so swapping the view model moves observation
      // to the new LiveData. A null LiveData clears slot 0.
      updateLiveDataRegistration(0, viewModelItems);

      // read viewModel.getItemCount().getValue() != 0
      viewModelItemsValueSizeGt0 = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(viewModelItems != null ? (Integer) viewModelItems.getValue() : null) != 0);
      // 0x20 records that the contents count is non-zero and 0x10 records that it is zero. The
      // check that follows reads these bits instead of the Boolean.
      if((dirtyFlags & 0xfL) != 0) {
        if(viewModelItemsValueSizeGt0) {
              dirtyFlags |= 0x20L;
        }
        else {
              dirtyFlags |= 0x10L;
        }
      }
    }
    else {
      viewModelItemsValueSizeGt0 = false;
    }
    // the delete button is enabled only when there are items and count is 0
    if ((dirtyFlags & 0x20L) == 0 || ViewDataBinding.safeUnbox(count) != 0) {
      viewModelItemsSizeGtBooleantrueBooleanfalseCount0 = false;
    }
    // If the contents count is zero, the flag stays at its initial false here, whatever count is.
    if ((dirtyFlags & 0xfL) != 0 && viewModelItemsValueSizeGt0) {
      viewModelItemsSizeGtBooleantrue = viewModelItemsSizeGtBooleantrueBooleanfalseCount0;
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The button is updated only when one of the four input bits was dirty. Otherwise its
      // previous enabled state stays.
      this.deleteButton.setEnabled(viewModelItemsSizeGtBooleantrue);
    }
  }
}
