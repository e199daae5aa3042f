/*
 * Drives two views of the bottom menu from a NovelViewerSettingsViewModel. The comment label shows
 * the view model's comment count through a format string, and the continue-viewing toggle is
 * enabled except while lastPage holds true. setViewModel marks bit 0x8, changes in the observed
 * commentCount and lastPage LiveData mark bits 0x1 and 0x2 through onFieldChange, and
 * invalidateAll marks 0x10. executeBindings takes the bits under the lock, re-registers the
 * LiveData observers for whichever part is dirty, and writes only the affected views.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.PositionSeekBarSettingPresenter;

public class NovelViewerBottomMenuBindingImpl extends NovelViewerBottomMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 are found by id; slots 1 and 2 hold the continue-viewing toggle and the comment
    // label, found by binding tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.viewer_seekbar_percent, 3);
    sViewsWithIds.put(R.id.viewer_seekbar, 4);
    sViewsWithIds.put(R.id.toggle_view_type, 5);
    sViewsWithIds.put(R.id.viewer_prev, 6);
    sViewsWithIds.put(R.id.viewer_next, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public NovelViewerBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NovelViewerBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: index 0 watches commentCount and index 1 watches lastPage.
    super(bindingComponent, root, 2
        , (ToggleButton) bindings[1]
            , (ToggleButton) bindings[5]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (SeekBar) bindings[4]
            , (TextView) bindings[3]
        );
    this.continueViewing.setTag(null);
    // initialize components
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewerComment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 lies in every mask that executeBindings tests, so both views are refreshed; assigning
      // it also replaces the all-bits-set starting value.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than these two returns false and changes nothing.
    if (233 == variableId) {
      setPositionSeekbarPresenter((PositionSeekBarSettingPresenter) variable);
    } else if (86 == variableId) {
      setViewModel((NovelViewerSettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPositionSeekbarPresenter(
      @Nullable PositionSeekBarSettingPresenter PositionSeekbarPresenter) {
    this.mPositionSeekbarPresenter = PositionSeekbarPresenter;
  }

  @Override
  public void setViewModel(@Nullable NovelViewerSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in both the 0x19 and 0x1a masks, so a new view model re-reads both LiveData and
      // refreshes both views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Dispatches on the local field index that updateLiveDataRegistration assigned in
        // executeBindings.
        return onCommentCountChanged((LiveData<Integer>) object, fieldId);
      case 1 :
        return onLastPageChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onCommentCountChanged(LiveData<Integer> commentCount, int fieldId) {
    switch (fieldId) {
      // any change of the observed value
      case 0: {
        synchronized (this) {
          // Only bit 0x1 is set, so the next pass recomputes the comment text and leaves the
          // toggle alone.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLastPageChanged(MutableLiveData<Boolean> lastPage, int fieldId) {
    switch (fieldId) {
      // any change of the observed value
      case 0: {
        synchronized (this) {
          // Only bit 0x2 is set, so the next pass recomputes the toggle state and leaves the label
          // alone.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String commentText = null;
    NovelViewerSettingsViewModel viewModel = mViewModel;
    boolean viewModelLastPageFlag1Value = false;
    // 0x1b is 0x10|0x8|0x2|0x1; the inner blocks split it by which LiveData matters, and bit 0x4
    // appears in no mask.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<Integer> viewModelCommentCount = null;
        if (viewModel != null) {
          // read viewModel.commentCount
          viewModelCommentCount = viewModel.getCommentCount();
        }
        // Registers this binding as observer of the current LiveData in slot 0; with a null
        // LiveData the slot is left unwatched, so a replaced view model stops driving the label.
        updateLiveDataRegistration(0, viewModelCommentCount);
        // a missing count is shown as 0
        int commentCount = ViewDataBinding.safeUnbox(
            viewModelCommentCount != null ? viewModelCommentCount.getValue() : null);
        // For example, a count of 12 is passed as the only format argument of
        // comment_number_format.
        commentText = viewerComment.getResources().getString(R.string.comment_number_format, commentCount);
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        MutableLiveData<Boolean> viewModelLastPage = null;
        if (viewModel != null) {
          // read viewModel.lastPage
          viewModelLastPage = viewModel.isLastPage();
        }
        // The same registration for lastPage, in slot 1.
        updateLiveDataRegistration(1, viewModelLastPage);
        // read !safeUnbox(viewModel.lastPage)
        viewModelLastPageFlag1Value = !ViewDataBinding.safeUnbox(
            viewModelLastPage != null ? viewModelLastPage.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // For example, lastPage holding true yields false and disables the toggle; a null LiveData
      // or a null value unboxes to false, which leaves the toggle enabled.
      this.continueViewing.setEnabled(viewModelLastPageFlag1Value);
    }
    // A lastPage change alone (0x2) fails this test, so the label keeps its text.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.viewerComment, commentText);
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.commentCount
      flag 1 (0x2L): viewModel.lastPage
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag mapping end*/
}
