/*
 * Concrete binding that copies one RightContents item into a row. setRightContent stores the item,
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the flags, reads the
 * item's fields, then pushes them into the views through binding adapters: the author text, the
 * payment date, the property badges, the small thumbnail and the highlighted title. invalidateAll
 * sets a separate bit, so the same update runs whether the item changed or everything was
 * invalidated.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.HighlightBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.locker.model.RightContents;

import java.util.List;

public class ContentsItemLockerRightContentsBindingImpl extends ContentsItemLockerRightContentsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // Only text_container is found through this id map. The other views are located by binding
    // tags during mapping, which is why the constructor clears their tags.
    sViewsWithIds.put(R.id.text_container, 6);
  }

  /**
   * Bit 0x1 means the item changed and bit 0x2 means invalidateAll was called. The start value -1
   * sets every bit, so the first pass always binds.
   */
  private long mDirtyFlags = -1L;

  public ContentsItemLockerRightContentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots, with index 0 for the root, 1 to 5 for the tagged views and 6 for text_container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContentsItemLockerRightContentsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.naver.series.common.widget.HighlightTextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.naver.series.core.ui.widget.RoundImageView) bindings[1], (com.naver.series.common.widget.HighlightTextView) bindings[3]);
    // The binding tags were needed only for mapping. Clearing them keeps these views from being
    // treated as binding targets again.
    this.authorName.setTag(null);
    this.dateTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.propertyBadge.setTag(null);
    this.thumbnail.setTag(null);
    this.titleName.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit. executeBindings tests the mask 0x3, so this bit alone
        // still reruns every view update.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 176 is the same id that setRightContent passes to notifyPropertyChanged. Any other id
    // returns false to report that this binding has no such variable.
    if (176 == variableId) {
      setRightContent((RightContents) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRightContent(@Nullable RightContents RightContent) {
    this.mRightContent = RightContent;
    synchronized(this) {
      // The OR keeps any pending invalidate bit. For example, invalidateAll leaves 2, this makes
      // 3, and the 0x3 check still passes.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setRightContent during the update
      // marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RightContents rightContent = mRightContent;
    String rightContentThumbnail = null;
    String rightContentDisplayAuthorName = null;
    List<PropertyBadge> rightContentPropertyBadgeList = null;
    StateBadge rightContentStateBadge = null;
    // With a null item every value stays null or 0, so the views are overwritten with empty values
    // instead of keeping the previous item's data.
    long rightContentLastPaymentDate = 0;
    String rightContentTitle = null;

    // Both bits lead to the same full update, because every view depends only on rightContent.
    if ((dirtyFlags & 0x3L) != 0) {

      if (rightContent != null) {
        rightContentThumbnail = rightContent.getThumbnail();
        rightContentDisplayAuthorName = rightContent.getDisplayAuthorName();
        rightContentPropertyBadgeList = rightContent.getPropertyBadgeList();
        rightContentStateBadge = rightContent.getStateBadge();
        rightContentLastPaymentDate = rightContent.getLastPaymentDate();
        rightContentTitle = rightContent.getTitle();
      }

      TextViewBindingAdapter.setText(this.authorName, rightContentDisplayAuthorName);

      // Passes the date value together with the payment_date format string read from resources and
      // a null final argument. With no item, the value is 0.
      CustomBindingAdapterKt.setSimpleDate(this.dateTextView, rightContentLastPaymentDate,
          this.dateTextView.getResources().getString(R.string.payment_date), null);

      ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, rightContentPropertyBadgeList);
      CustomBindingAdapterKt.loadImageWithSmall(this.thumbnail, rightContentThumbnail);
      // Only the state badge and the title are supplied. The age restriction, the string and both
      // Float arguments are passed as null, with explicit casts.
      HighlightBindingAdapterKt.setHighlightTextView(this.titleName, rightContentStateBadge, (AgeRestrictionTypeEntity) null, (String) null, (CharSequence) rightContentTitle, (Float) null, (Float) null);
    }
  }
}
