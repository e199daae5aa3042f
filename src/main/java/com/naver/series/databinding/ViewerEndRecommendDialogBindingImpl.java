/*
 * Fills the recommendation pop-up from a ViewerEndRecommendBannerResponseData: a large thumbnail
 * image, the title, the mapping title with a prefix badge drawable, and a free-issue line.
 * setResponse and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and, when either is set, reads the
 * model and turns null titles into empty strings. It builds the free-issue text only for a
 * non-zero issue count. During that pass, bits 0x4 to 0x80 are added only to the local copy of the
 * flags, recording which branch each value took.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.end.constants.UseType;
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData;

public class ViewerEndRecommendDialogBindingImpl extends ViewerEndRecommendDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recommend_close, 5);
    sViewsWithIds.put(R.id.recommend_pop_up, 6);
    sViewsWithIds.put(R.id.recommend, 7);
    sViewsWithIds.put(R.id.recommend_bottom, 8);
    sViewsWithIds.put(R.id.recommend_badge, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  // State
  private long mDirtyFlags = -1L;

  public ViewerEndRecommendDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root, 1 to 4 are the thumbnail image, recommendTitle and two text views
    // with bound values, and 5 to 9 are the ids from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewerEndRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing each tag removes the marker that mapBindings matched to place the view in its slot.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.recommendTitle.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass run even if setResponse is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 175 is also the id that setResponse notifies; any other id returns false and leaves the
    // binding untouched.
    if (175 == variableId) {
        setResponse((ViewerEndRecommendBannerResponseData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResponse(@Nullable ViewerEndRecommendBannerResponseData Response) {
    // The field is stored before the flag is set, so the next executeBindings sees this response.
    this.response = Response;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so every change is reported as
    // not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a setResponse after this point sets its bit again and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String responseThumbnail = null;
    String responseTitle = null;
    String responseMappingTitle = null;
    int responseIssueCount = 0;
    boolean responseTitleIsNull = false;
    boolean responseMappingTitleIsNull = false;
    boolean responseIssueCountIsZero = false;
    String freeIssueText = null;
    String mboundView4Text = null;
    ViewerEndRecommendBannerResponseData response = this.response;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null response leaves the thumbnail and titles null and the count 0, so the pass shows
      // empty titles and an empty free-issue line and hands a null thumbnail to
      // loadImageWithLarge.
      if (response != null) {
        // read response.getThumbnail()
        responseThumbnail = response.getThumbnail();
        // read response.getTitle()
        responseTitle = response.getTitle();
        // read response.getMappingTitle()
        responseMappingTitle = response.getMappingTitle();
        // read response.getIssueCount()
        responseIssueCount = response.getIssueCount();
      }

      // read (responseTitle) == (null)
      responseTitleIsNull = (responseTitle) == (null);
      // read (responseMappingTitle) == (null)
      responseMappingTitleIsNull = (responseMappingTitle) == (null);
      int responseIssueCountUnboxed = safeUnbox(responseIssueCount);
      // These branch bits exist only in the local dirtyFlags copy, so they never reach mDirtyFlags
      // or hasPendingBindings.
      if ((dirtyFlags & 0x3L) != 0) {
        if (responseTitleIsNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (responseMappingTitleIsNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      responseIssueCountIsZero = responseIssueCountUnboxed == 0;
      // A zero count sets 0x20 and a non-zero count sets 0x10, the bit that gates the free-issue
      // string below.
      if ((dirtyFlags & 0x3L) != 0) {
        if (responseIssueCountIsZero) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Empty strings replace null titles, so setText and setPrefixBadgeWithInset receive text
      // rather than null.
      if (responseMappingTitleIsNull) {
        responseMappingTitle = "";
      }
      if (responseTitleIsNull) {
        responseTitle = "";
      }
    }
    // the free-issue text is only built when the issue count is not zero
    if ((dirtyFlags & 0x10L) != 0) {
      UseType seriesUseType = null;
      if (response != null) {
        // read response.getUseType()
        seriesUseType = response.getUseType();
      }
      // read seriesUseType != null ? seriesUseType.getDisplayName() : null
      String seriesDisplayName = seriesUseType != null ? seriesUseType.getDisplayName() : null;
      // For a count of 3, the resource is formatted with the use type's display name and 3; a null
      // use type passes null as the name.
      freeIssueText = mboundView4.getResources().getString(R.string.viewer_end_recommend_pop_up_free_issue, seriesDisplayName, responseIssueCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A zero count blanks the line; otherwise the string built above is shown.
      mboundView4Text = responseIssueCountIsZero ? "" : freeIssueText;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      CustomBindingAdapterKt.loadImageWithLarge(this.mboundView1, responseThumbnail);
      TextViewBindingAdapter.setText(this.mboundView3, responseTitle);
      TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
      TextView recommendTitle = this.recommendTitle;
      // The badge drawable is looked up from recommendTitle's context on every pass and passed
      // along with 3.0f, 2.0f and a null last argument.
      TextBindingAdapterKt.setPrefixBadgeWithInset(recommendTitle, responseMappingTitle, AppCompatResources.getDrawable(recommendTitle.getContext(), R.drawable.viewer_end_recommend_pop_up_badge), 3.0f, 2.0f, null);
    }
  }
}
