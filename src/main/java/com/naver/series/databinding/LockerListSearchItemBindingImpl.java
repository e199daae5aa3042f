/*
 * Fills the search-item views from one RightContents value: its thumbnail goes to the round image
 * view through a custom image loader, its property badge list to the badge image view, and its
 * title to the title text. setRightContent, or setVariable with id 59, stores the value and sets
 * dirty bit 0x1, while invalidateAll sets 0x2 for a full rebind. executeBindings later takes and
 * clears those bits under the lock. When either bit is set, it reads the three properties and
 * writes all three views together.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.locker.model.RightContents;

public class LockerListSearchItemBindingImpl extends LockerListSearchItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // textView8 is the only view located by id, in slot 4; slots 1 to 3 hold views located by
    // their binding tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.textView8, 4);
  }

  // views
  @NonNull
  private final RoundConstraintLayout rootLayout;

  public LockerListSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LockerListSearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no observable is watched; the views change only through
    // setRightContent or invalidateAll.
    super(bindingComponent, root, 0
        , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
    // Clears the binding markers left on the mapped views once they are held in fields.
    this.imageView2.setTag(null);
    // initialize components
    this.rootLayout = (RoundConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.propertyBadge.setTag(null);
    this.titleName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2, replacing the all-bits-set value the field starts with.
      mDirtyFlags = 0x2L;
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
    // Any other id leaves the binding untouched and returns false, so a caller can tell that the
    // variable does not belong here.
    if (59 == variableId) {
      setRightContent((RightContents) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRightContent(@Nullable RightContents RightContent) {
    this.mRightContent = RightContent;
    synchronized(this) {
      // ORs the bit in so that a pending full rebind (0x2) is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RightContents rightContent = mRightContent;
    java.util.List<com.naver.series.domain.model.badge.PropertyBadge> rightContentPropertyBadge = null;
    String rightContentThumbnail = null;
    String rightContentTitle = null;
    // Mask 0x3 covers both the rightContent bit and the full-rebind bit; for example, right after
    // construction the flags hold 0x2, so the views are written even though rightContent is still
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null rightContent all three locals stay null, and null is what each adapter
      // receives.
      if (rightContent != null) {
        // read rightContent.thumbnail
        rightContentThumbnail = rightContent.getThumbnail();
        // read rightContent.propertyBadge
        rightContentPropertyBadge = rightContent.getPropertyBadgeList();
        // read rightContent.title
        rightContentTitle = rightContent.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CustomBindingAdapterKt.loadImageWithSamll(this.imageView2, rightContentThumbnail);
      com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, rightContentPropertyBadge);
      TextViewBindingAdapter.setText(this.titleName, rightContentTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): rightContent
      flag 1 (0x2L): null
      flag mapping end*/
}
