/*
 * Fills the banner-issue dialog's two text views from a ViewerEndRecommendBannerIssueResponse.
 * setResponse stores the model, sets bit 0x1 in mDirtyFlags and asks for a rebind; invalidateAll
 * does the same with bit 0x2. executeBindings later takes and clears those flags under the object
 * lock. When either bit is set, it formats both strings from the model's title, use type, volume
 * unit name and issue count. The constructor maps the layout's views into an array, hands the
 * superclass the views it stores, and ends with invalidateAll so the first pass always runs.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.end.constants.UseType;
import com.naver.series.viewer.model.ViewerEndRecommendBannerIssueResponse;

public class ViewerEndRecommendBannerIssueDialogBindingImpl extends ViewerEndRecommendBannerIssueDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that have no binding expression to their slot in the array built by mapBindings;
   * for example, R.id.dialog_close goes to slot 4, which the constructor casts to dialogClose.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.dialog_close, 4);
    sViewsWithIds.put(R.id.divider_center, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public ViewerEndRecommendBannerIssueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 and 2 are the text views with bound text, and 3 to 5 are the
    // id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewerEndRecommendBannerIssueDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[5]
        , (TextView) bindings[1]
        );
    // Clearing the tag removes the marker that mapBindings matched to place this view in its slot.
    this.dialogFirst.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Only schedules executeBindings; the views are not updated inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A remaining bit means executeBindings has not yet consumed a setResponse or
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 175 is the same property id that setResponse passes to notifyPropertyChanged; any other id
    // leaves the binding unchanged and returns false.
    if (175 == variableId) {
        setResponse((ViewerEndRecommendBannerIssueResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResponse(@Nullable ViewerEndRecommendBannerIssueResponse Response) {
    // The field is written before the flag is raised, so the next executeBindings reads the new
    // response.
    this.response = Response;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so there is no observed field whose change
    // could be handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so a setResponse arriving after this point sets
      // its bit again and triggers a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewerEndRecommendBannerIssueResponse response = this.response;
    String dialogFirstText = null;
    String textviewMessageText = null;

    // Mask 0x3 covers both the setResponse bit 0x1 and the invalidateAll bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      int responseIssueCount = 0;
      UseType seriesUseType = null;
      String responseVolumeUnitName = null;
      String seriesDisplayName = null;
      String responseTitle = null;

      // With a null response the strings are still formatted, using a null title, unit name and
      // display name and an issue count of 0.
      if (response != null) {
        // read response != null ? response.getUseType() : null
        seriesUseType = response.getUseType();
        // read response != null ? response.getTitle() : null
        responseTitle = response.getTitle();
        // read response != null ? response.getVolumeUnitName() : null
        responseVolumeUnitName = response.getVolumeUnitName();
        // read response != null ? response.getIssueCount() : 0
        responseIssueCount = response.getIssueCount();
      }

      // read seriesUseType != null ? seriesUseType.getDisplayName() : null
      seriesDisplayName = (seriesUseType) != (null) ? seriesUseType.getDisplayName() : null;
      dialogFirstText = dialogFirst.getResources().getString(R.string.viewer_end_recommend_issued_first_volume, responseVolumeUnitName);
      // Arguments go in the resource's order: title, then use-type display name, then issue count.
      textviewMessageText = textviewMessage.getResources().getString(R.string.viewer_end_recommend_issued_title, responseTitle, seriesDisplayName, responseIssueCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dialogFirst, dialogFirstText);
      TextViewBindingAdapter.setText(this.textviewMessage, textviewMessageText);
    }
  }
}
