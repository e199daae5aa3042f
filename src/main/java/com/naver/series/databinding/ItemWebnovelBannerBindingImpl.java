/*
 * Binds a web novel banner to a Contents value. setContent stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags. When bit 0x1 or the
 * full-invalidation bit 0x2 is present, it writes the badged title, thumbnail, author name,
 * property badge list and exclusive badge visibility. No click listeners or observable fields take
 * part.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;

public class ItemWebnovelBannerBindingImpl extends ItemWebnovelBannerBinding {

  private static final IncludedLayouts sIncludedLayouts;

  private static final SparseIntArray sViewIds;

  static {
    sIncludedLayouts = null;
    sViewIds = new SparseIntArray();
    // Slot 6 is found by the banner_thumbnail id and slots 0 to 5 come from binding tags, 7 slots
    // in all.
    sViewIds.put(R.id.banner_thumbnail, 6);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * These two views are reachable only here, not through the parent class's public fields.
   */
  private final RoundImageView thumbnailImage;

  private final TextView authorNameView;

  /**
   * 0x1 marks a new content value and 0x2 a full invalidation. The starting -1 is replaced by 0x2
   * when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemWebnovelBannerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewIds));
  }

  private ItemWebnovelBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[2]);
    this.bannerTitle.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailImage = (com.naver.series.common.widget.RoundImageView) bindings[1];
    this.thumbnailImage.setTag(null);
    this.authorNameView = (android.widget.TextView) bindings[5];
    this.authorNameView.setTag(null);
    this.propertyBadge.setTag(null);
    this.seriesExclusiveBadge.setTag(null);
    setRootTag(root);
    // runs a pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 99 is the only variable id this layout accepts, the same id setContent passes to
    // notifyPropertyChanged; other ids return false.
    if (99 == variableId) {
      setContent((com.naver.series.home.model.Contents) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(com.naver.series.home.model.Contents Content) {
    this.content = Content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(99);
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
      // The flags are snapshotted and cleared under the lock, so a setContent that arrives during
      // the pass sets fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Content
    Contents content = this.content;

    String contentTitle = null;
    long dirtyFlagsAnd1 = dirtyFlags & 0x3L;
    com.naver.series.domain.model.badge.StateBadge contentStateBadge = null;
    boolean contentExclusive = false;
    boolean contentAdult = false;
    String contentDisplayAuthorName = null;
    java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentPropertyBadge = null;

    if (dirtyFlagsAnd1 != 0) {
      // With a null content every local keeps its default: the title, author and badges are null,
      // the adult and exclusive flags are false, and the age is 0.
      int contentAgeRestriction = 0;

      // The restriction age comes through the nested object returned by getAgeRestrictionTypeV2
      // rather than from a field of the content itself.
      if (content != null) {
        // read Content.propertyBadge
        contentPropertyBadge = content.getPropertyBadgeList();
        // read Content.displayAuthorName
        contentDisplayAuthorName = content.getDisplayAuthorName();
        // read Content.stateBadge
        contentStateBadge = content.getStateBadge();
        // read Content.ageRestriction
        contentAgeRestriction = content.getAgeRestrictionTypeV2().getRestrictionAge();
        // read Content.title
        contentTitle = content.getTitle();
        // read Content.exclusive
        contentExclusive = content.getExclusive();
      }

      // age restriction of 19 or more marks adult content
      contentAdult = safeUnbox(Integer.valueOf(contentAgeRestriction)) >= 19;
    }
    // batch finished

    if (dirtyFlagsAnd1 != 0) {
      BadgeBindingAdapterKt.setItemBadgeText(this.bannerTitle,
          contentTitle, contentAdult, contentStateBadge, null, null);
      // loadImageM receives the whole Contents object, even when it is null, rather than a single
      // URL.
      com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnailImage,
          content);
      TextViewBindingAdapter.setText(this.authorNameView,
          contentDisplayAuthorName);
      // The list of property badges is passed to setThumbnailBadgeList for the single
      // propertyBadge image view.
      com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge,
          contentPropertyBadge);
      // The exclusive flag decides whether seriesExclusiveBadge is shown; with a null content the
      // flag is false.
      ViewBindingAdapterKt.showHideDeprecated(
          this.seriesExclusiveBadge, contentExclusive);
    }
  }
}
