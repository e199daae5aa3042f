/*
 * Keeps the toolbar title in step with the title of the EndContentsModel held in the view model's
 * contents LiveData. All pending work is tracked in the dirtyFlags bitmask: 0x1 is set when the
 * observed LiveData changes, 0x2 when a view model is set, and 0x4 by invalidateAll. Each change
 * sets its bit and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, walks viewModel.contents.getValue().title with a null check at each step, and hands the
 * result to setConcatText. The LiveData is registered again as local field 0 on each pass, so
 * observation follows whichever contents object the current model holds.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.repository.model.EndContentsModel;

public class EndContentsBundleFragmentBindingImpl extends EndContentsBundleFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: the toolbar goes to slot 2 and the recycler view
   * to slot 3. Slot 0 (root) and slot 1 (title) are tagged views that mapBindings finds on its
   * own.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_end, 2);
    sViewsWithIds.put(R.id.end_bundle_recyclerview, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit. The constructor's invalidateAll then narrows this to 0x4.
   */
  private long dirtyFlags = -1L;

  public EndContentsBundleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the length of the bindings array, one slot for each of the four views cast in the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EndContentsBundleFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is needed: the contents LiveData registered in slot 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tags used to locate these views during mapping are cleared once the views are held in
    // fields.
    this.rootLayout.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are assigned rather than OR-ed, because 0x4 alone is enough: executeBindings
      // tests the whole 0x7 mask and redoes all of its work for any bit.
      dirtyFlags = 4L;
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
    // Only this variable id is accepted. Any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (221 == variableId) {
      setViewModel((EndViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EndViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // The same id, 221, is reported to property observers before the rebind is requested.
    notifyPropertyChanged(221);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field: the contents LiveData registered in executeBindings.
        return onContentsChanged((LiveData<EndContentsModel>) object, fieldId);
    }
    return false;
  }

  private boolean onContentsChanged(LiveData<EndContentsModel> Contents, int fieldId) {
    // Only fieldId 0 marks the binding dirty. Any other id returns false and causes no rebind.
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
      // Copying and clearing the flags under the lock means a change that arrives during binding
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EndViewModel viewModel = this.viewModel;
    String viewModelContentsTitle = null;
    LiveData<EndContentsModel> viewModelContents = null;
    EndContentsModel viewModelContentsGetValue = null;

    // Every bit leads to the same work. For example, flags of 0x2 after setViewModel re-read the
    // contents and reset the title.
    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.contents
          viewModelContents = viewModel.getContents();
        }
        // This is called even when viewModelContents is null, so a null model or null contents
        // drops observation of the previous LiveData.
        updateLiveDataRegistration(0, viewModelContents);


        if (viewModelContents != null) {
          // read viewModel.contents.getValue()
          viewModelContentsGetValue = viewModelContents.getValue();
        }


        if (viewModelContentsGetValue != null) {
          // read viewModel.contents.getValue().title
          viewModelContentsTitle = viewModelContentsGetValue.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The title is null when the model, the contents or its value is null. The three trailing
      // nulls fill the remaining parameters of setConcatText.
      TextBindingAdapterKt.setConcatText(this.toolbarTitle, viewModelContentsTitle, null, null, null);
    }
  }
}
