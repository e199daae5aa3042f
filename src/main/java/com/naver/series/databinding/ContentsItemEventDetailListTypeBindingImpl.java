/*
 * Writes an EventDetailContents item into the event-detail row views and into its two included
 * layouts, the bottom badge and the volume-count block. Setters and the included bottom-badge
 * binding only raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and derives display values from the item. It touches the row's
 * own views only when the item bit or the full-rebind bit is set. It always ends by running the
 * pending bindings of both included layouts, so they refresh in the same pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.thumbnail.ThumbnailType;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.domain.model.common.ServiceType;
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction;
import com.naver.series.domain.model.event.EventDetailContents;

import java.util.List;

public class ContentsItemEventDetailListTypeBindingImpl extends ContentsItemEventDetailListTypeBinding {
   private static final IncludedLayouts includedLayouts;
   /**
    * Maps the view with id barrier_btn to slot 9 of the bindings array, so mapBindings finds it by
    * id.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private final BindingVolumeCountTerminateViewContentsBinding mboundView7;
   /**
    * Bit 1 means the bottom-badge binding changed, bit 2 means eventDetail was set, and bit 4
    * means a full rebind; bits 8 to 64 are only set on the local copy inside executeBindings.
    */
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      IncludedLayouts layouts = new IncludedLayouts(10);
      includedLayouts = layouts;
      // The row root, slot 0, includes two layouts whose bindings land in slots 7 and 8, matching
      // the casts in the private constructor.
      layouts.setIncludes(0, new String[]{"layout_item_bottom_badge", "binding_volume_count_terminate_view_contents"}, new int[]{7, 8}, new int[]{R.layout.layout_item_bottom_badge, R.layout.binding_volume_count_terminate_view_contents});
      viewIdMap.put(R.id.barrier_btn, 9);
   }

   public ContentsItemEventDetailListTypeBindingImpl(DataBindingComponent component, View root) {
      // mapBindings walks the inflated tree once and fills a ten-element array, indexed as the
      // static tables describe, which the private constructor casts into fields.
      this(component, root, mapBindings(component, root, 10, includedLayouts, viewIdMap));
   }

   private ContentsItemEventDetailListTypeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // Slots are 1 cover, 2 thumbnail, 3 badge image, 4 compose view, 5 state-badge text, 6 type
      // text, 7 bottom badge, 8 volume binding and 9 barrier; localFieldCount 1 reserves local
      // field 0 for bottomBadge.
      super(component, root, 1, (TextView)bindings[6], (Barrier)bindings[9], (LayoutItemBottomBadgeBinding)bindings[7], (ComposeView)bindings[4], (ImageView)bindings[2], (ImageView)bindings[3], (RoundImageView)bindings[1], (TextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // Drops the mapping tag from each bound view once mapBindings has found it.
      this.typeText.setTag((Object)null);
      // Makes this binding the container of the included bottom-badge binding; the volume binding
      // gets the same treatment below.
      this.setContainedBinding(this.bottomBadge);
      this.composeView.setTag((Object)null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      BindingVolumeCountTerminateViewContentsBinding volumeBinding = (BindingVolumeCountTerminateViewContentsBinding)bindings[8];
      this.mboundView7 = volumeBinding;
      this.setContainedBinding(volumeBinding);
      this.thumbnailImage.setTag((Object)null);
      this.badgeImage.setTag((Object)null);
      this.coverImage.setTag((Object)null);
      this.stateBadgeText.setTag((Object)null);
      this.setRootTag(root);
      // Runs last, after every field is assigned, because it touches both included bindings; it
      // replaces the -1 with the single full-rebind bit and schedules the first bind.
      this.invalidateAll();
   }

   /**
    * Only field id 0 from the bottom-badge binding sets bit 1 and returns true to ask for a
    * rebind; other ids return false and change nothing. Bit 1 lies outside mask 6, so such a
    * rebind updates none of this row's own views and only reaches the included layouts.
    */
   private boolean onBottomBadgeChanged(LayoutItemBottomBadgeBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns true if this row has dirty bits, otherwise asks bottomBadge and then the volume
    * binding; the lock covers only the read of the row's own flags.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.bottomBadge.hasPendingBindings()) {
         return true;
      } else {
         return this.mboundView7.hasPendingBindings();
      }
   }

   /**
    * Assigns rather than ORs, so any queued bits are replaced by bit 4 alone, which mask 6 treats
    * like a new item; both included bindings are invalidated before the rebind is requested.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.bottomBadge.invalidateAll();
      this.mboundView7.invalidateAll();
      this.requestRebind();
   }

   /**
    * Accepts only the eventDetail variable id and returns false for any other, leaving state
    * unchanged; a value of the wrong type fails the cast.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
       if (com.naver.series.BR.eventDetail == variableId) {
           setEventDetail((EventDetailContents) variable);
       }
       else {
           variableSet = false;
       }
       return variableSet;
   }

   /**
    * Only local field 0, the bottom badge, is observed; every other id is ignored.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onBottomBadgeChanged((LayoutItemBottomBadgeBinding)object, fieldId);
   }

   /**
    * Stores the item first, then sets bit 2 under the lock, so the next executeBindings sees the
    * new item; a null item is accepted and binds empty values.
    */
   @Override
   public void setEventDetail(EventDetailContents eventDetail) {
      this.eventDetail = eventDetail;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The item is read once, outside the lock; a setter that runs after this point raises its
      // bit again and triggers another pass.
      EventDetailContents eventDetail = this.eventDetail;
      // Mask 6 joins bit 2 (new item) and bit 4 (full rebind); only bit 1 from the bottom badge
      // leaves it zero.
      long eventDetailDirty = dirtyFlags & 6L;
      List iconBadgeList;
      int volumeCount;
      boolean terminated;
      boolean composeVisible;
      List bottomBadgeList;
      boolean badgeNotHidden;
      String serviceTypeText;
      StateBadge stateBadge;
      AgeRestriction ageRestriction;
      List thumbnailBadgeList;
      String volumeUnitName;
      String genre;
      String title;
      String terminateText;
      if (eventDetailDirty != 0L) {
         boolean badgeHidden;
         ServiceType serviceType;
         if (eventDetail != null) {
            // The row's members live under the EventDetailContents names: the icon badge is the
            // right-bottom badge, hidden while an extra (bottom) badge shows, as in the other
            // contents rows; the thumbnail badge is the property badge.
            badgeHidden = !eventDetail.getExtraBadgeList().isEmpty();
            iconBadgeList = eventDetail.getRightBottomBadgeList();
            volumeCount = eventDetail.getFreeVolumeCount();
            terminated = eventDetail.getTermination();
            thumbnailBadgeList = eventDetail.getPropertyBadgeList();
            composeVisible = eventDetail.getHasTicket();
            serviceType = eventDetail.getServiceType();
            bottomBadgeList = eventDetail.getExtraBadgeList();
            volumeUnitName = eventDetail.getVolumeUnitName();
            genre = eventDetail.getGenreName();
            stateBadge = eventDetail.getStateBadge();
            ageRestriction = eventDetail.getAgeRestriction();
            title = eventDetail.getTitle();
            terminateText = eventDetail.getSaleVolumeCountDescription();
         } else {
            // With a null item the badge counts as not hidden and the service type stays null, so
            // the type text falls back to the novel string.
            badgeHidden = false;
            volumeCount = 0;
            terminated = false;
            composeVisible = false;
            serviceType = null;
            bottomBadgeList = null;
            iconBadgeList = null;
            thumbnailBadgeList = null;
            volumeUnitName = null;
            genre = null;
            stateBadge = null;
            ageRestriction = null;
            title = null;
            terminateText = null;
         }

         badgeNotHidden = !badgeHidden;
         boolean comic;
         // A reference comparison is enough for an enum constant, and a null service type is
         // simply not COMIC.
         if (serviceType == ServiceType.COMIC) {
            comic = true;
         } else {
            comic = false;
         }

         // flag 16: badge not hidden, so hasBadge() is read below; flag 8: badge hidden
         if (eventDetailDirty != 0L) {
            if (!badgeHidden) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if ((dirtyFlags & 6L) != 0L) {
            long serviceTypeFlag;
            if (comic) {
               serviceTypeFlag = 64L;
            } else {
               serviceTypeFlag = 32L;
            }

            dirtyFlags |= serviceTypeFlag;
         }

         // For example, ServiceType.COMIC gives service_type_comic, while any other value or null
         // gives service_type_novel.
         if (comic) {
            serviceTypeText = this.typeText.getResources().getString(R.string.service_type_comic);
         } else {
            serviceTypeText = this.typeText.getResources().getString(R.string.service_type_novel);
         }
      } else {
         // Nothing about the item changed, so these defaults go unused: every view write below is
         // guarded by the same mask.
         volumeCount = 0;
         terminated = false;
         composeVisible = false;
         badgeNotHidden = false;
         serviceTypeText = null;
         bottomBadgeList = null;
         thumbnailBadgeList = null;
         volumeUnitName = null;
         genre = null;
         terminateText = null;
         iconBadgeList = null;
         title = null;
         ageRestriction = null;
         stateBadge = null;
      }

      boolean hasBadge;
      // A null item also yields false here, even though flag 16 was set for it.
      if ((dirtyFlags & 16L) == 0L || eventDetail == null) {
         hasBadge = false;
      } else {
         hasBadge = !eventDetail.getRightBottomBadgeList().isEmpty();
      }

      long bindDirty = dirtyFlags & 6L;
      boolean badgeVisible;
      // For example, empty extra badges and one right-bottom badge give badgeVisible true, while
      // any extra badge gives false whatever the right-bottom list holds.
      if (bindDirty != 0L) {
         if (badgeNotHidden) {
            badgeVisible = hasBadge;
         } else {
            badgeVisible = false;
         }
      } else {
         badgeVisible = false;
      }

      if (bindDirty != 0L) {
         // Joins the service-type text and the genre into typeText; the two trailing nulls are
         // passed as they are.
         TextBindingAdapterKt.setJoinedText(this.typeText, serviceTypeText, genre, null, null);
         this.bottomBadge.setExtrabadges(bottomBadgeList);
         ViewBindingAdapterKt.setVisible(this.composeView, composeVisible);
         // Passes the free count, unit name, termination flag and sale description to the included
         // volume layout.
         BindingVolumeCountTerminateViewContentsBinding volumeBinding = this.mboundView7;
         volumeBinding.setFreeVolumeCount(volumeCount);
         volumeBinding.setVolumeUnitName(volumeUnitName);
         volumeBinding.setTermination(terminated);
         volumeBinding.setSaleVolumeCountDescription(terminateText);
         ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.thumbnailImage, thumbnailBadgeList);
         // The badge image receives the icon list and then its visibility from badgeVisible.
         ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.badgeImage, iconBadgeList);
         ViewBindingAdapterKt.setVisible(this.badgeImage, badgeVisible);
         // The cover receives the whole item rather than a URL, at MEDIUM size.
         CustomBindingAdapterKt.setContentsThumbnail(this.coverImage, eventDetail, ThumbnailType.MEDIUM);
         // The two instanceof checks turn the age restriction into appointed and self flags; a
         // null restriction makes both false.
         BadgeBindingAdapterKt.setItemBadgeText(this.stateBadgeText, title,
               ageRestriction instanceof AgeRestriction.AppointedRestriction,
               ageRestriction instanceof AgeRestriction.SelfRestriction, stateBadge, null, null);
      }

      // Runs even when mask 6 is clear, so a change reported by the bottom badge (bit 1) still
      // reaches the included layouts.
      ViewDataBinding.executeBindingsOn(this.bottomBadge);
      ViewDataBinding.executeBindingsOn(this.mboundView7);
   }
}
