/*
 * Binds a SeriesOnlyWebtoonContentResponse to the webtoon row and routes a tap on the row root to
 * the item click handler. Setters store a variable, raise its bit and request a rebind.
 * executeBindings clears the bits under the lock and rewrites the row's views when the content bit
 * or the full-rebind bit is set. It attaches the click listener only on a full rebind, then runs
 * the included bottom-badge binding. The click handler and event model are bound to no view and
 * are read only when a click arrives.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonContentResponse;
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse;
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;

import java.util.List;

public class ContentsItemSeriesOnlyWebtoonBindingImpl extends ContentsItemSeriesOnlyWebtoonBinding implements OnClickListener.Listener {
   private static final IncludedLayouts includedLayouts;
   /**
    * No view is looked up by id alone.
    */
   private static final SparseIntArray viewIdMap = null;
   /**
    * The row's click listener is created once in the constructor, with source id 1 and this
    * binding as its listener.
    */
   private final View.OnClickListener mCallback1;
   /**
    * Bit 1 is the bottom badge, bit 2 content, bit 4 clickHandler, bit 8 eventModel and bit 16 a
    * full rebind.
    */
   private long mDirtyFlags;
   private final RoundConstraintLayout mboundView0;

   static {
      IncludedLayouts layouts = new IncludedLayouts(8);
      includedLayouts = layouts;
      // The root, slot 0, includes the bottom-badge layout, whose binding lands in slot 7.
      layouts.setIncludes(0, new String[]{"layout_item_bottom_badge"}, new int[]{7}, new int[]{R.layout.layout_item_bottom_badge});
   }

   public ContentsItemSeriesOnlyWebtoonBindingImpl(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 8, includedLayouts, viewIdMap));
   }

   private ContentsItemSeriesOnlyWebtoonBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // Slots are 1 icon image, 2 edited label, 3 thumbnail image, 4 title, 5 author, 6 synopsis
      // and 7 bottom badge; local field 0 is reserved for bottomBadge.
      super(component, root, 1, (TextView)bindings[5], (LayoutItemBottomBadgeBinding)bindings[7], (TextView)bindings[6], (TextView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.authorText.setTag((Object)null);
      this.setContainedBinding(this.bottomBadge);
      this.synopsisText.setTag((Object)null);
      this.editedLabel.setTag((Object)null);
      RoundConstraintLayout rootLayout = (RoundConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      this.thumbnailImage.setTag((Object)null);
      this.iconImage.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.setRootTag(root);
      // Created before invalidateAll, so the first full bind has a listener to attach to the root.
      this.mCallback1 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Field id 0 from the bottom badge sets bit 1 and asks for a rebind; bit 1 lies outside mask
    * 18, so only the included layout is re-run.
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
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 16 alone replaces any queued bits; it is in mask 18 and also causes the click
         // listener to be attached.
         this.mDirtyFlags = 16L;
      }

      this.bottomBadge.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
       if (com.naver.series.BR.content == variableId) {
           setContent((SeriesOnlyWebtoonContentResponse) variable);
       }
       else if (com.naver.series.BR.clickHandler == variableId) {
           setClickHandler((ItemClickHandler) variable);
       }
       else if (com.naver.series.BR.eventModel == variableId) {
           setEventModel((NdsEventModel) variable);
       }
       else {
           variableSet = false;
       }
       return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onBottomBadgeChanged((LayoutItemBottomBadgeBinding)object, fieldId);
   }

   /**
    * Reads the handler, content and event model at click time, so setter calls made after binding
    * take effect without a rebind. Any step of the chain may return null, and a null at any point
    * ends the click silently; a null content is still passed to createForContents.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      ItemClickHandler handler = this.clickHandler;
      SeriesOnlyWebtoonContentResponse content = this.content;
      NdsEventModel eventModel = this.eventModel;
      if (handler != null) {
         ItemClickHandler.ClickEventFactory factory = handler.createClickEventFactory(view);
         if (factory != null) {
            ItemClickHandler.ContentsClickBehaviors behaviors = factory.createForContents(content);
            if (behaviors != null) {
               behaviors = behaviors.withEvent(eventModel);
               if (behaviors != null) {
                  behaviors.executeAll();
               }
            }
         }
      }

   }

   @Override
   public void setContent(SeriesOnlyWebtoonContentResponse content) {
      this.content = content;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   /**
    * Sets bit 4, which no mask in executeBindings checks; the stored handler is read only by
    * _internalCallbackOnClick.
    */
   @Override
   public void setClickHandler(ItemClickHandler clickHandler) {
      this.clickHandler = clickHandler;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(15);
      super.requestRebind();
   }

   /**
    * Sets bit 8, which, like bit 4, no view update checks; the model is read only when a click
    * arrives.
    */
   @Override
   public void setEventModel(NdsEventModel eventModel) {
      this.eventModel = eventModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SeriesOnlyWebtoonContentResponse content = this.content;
      // Mask 18 means the content changed (bit 2) or a full rebind (bit 16).
      long contentDirty = 18L & dirtyFlags;
      boolean editedVisible = false;
      String authorName = null;
      List<ExtraBadgeResponse> extraBadgeList;
      List<PropertyBadge> propertyBadgeList;
      String synopsis;
      StateBadge stateBadge;
      AgeRestrictionResponse ageRestriction;
      String title;
      if (contentDirty != 0L) {
         boolean editedByAdmin;
         String stateBadgeName = null;
         if (content != null) {
            ageRestriction = content.getAgeRestrictionTypeV2();
            editedByAdmin = content.getEditedByAdmin();
            extraBadgeList = content.getExtraBadgeList();
            authorName = content.getDisplayAuthorName();
            stateBadgeName = content.getStateBadge();
            propertyBadgeList = content.getPropertyBadgeModelList();
            title = content.getTitle();
            synopsis = content.getSynopsis();
         } else {
            // With a null content, stateBadgeName stays null and is still passed to
            // StateBadge.getBadge, while the author text and edited label receive null and false.
            editedByAdmin = false;
            ageRestriction = null;
            extraBadgeList = null;
            propertyBadgeList = null;
            title = null;
            synopsis = null;
         }

         // The edited label is shown only when editedByAdmin is true.
         boolean edited = ViewDataBinding.safeUnbox(editedByAdmin);
         stateBadge = StateBadge.getBadge(stateBadgeName);
         if (edited) {
            editedVisible = true;
         }
      } else {
         extraBadgeList = null;
         propertyBadgeList = null;
         synopsis = null;
         title = null;
         ageRestriction = null;
         stateBadge = null;
      }

      if (contentDirty != 0L) {
         TextViewBindingAdapter.setText(this.authorText, authorName);
         this.bottomBadge.setExtraBadges(extraBadgeList);
         TextViewBindingAdapter.setText(this.synopsisText, synopsis);
         ViewBindingAdapterKt.setVisible(this.editedLabel, editedVisible);
         ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.thumbnailImage, propertyBadgeList);
         CustomBindingAdapterKt.setContentsResponseThumbnail(this.iconImage, content);
         // The title text receives the title together with the age restriction response and the
         // state badge; the two trailing nulls are passed as they are.
         BadgeBindingAdapterKt.bindResponseBadge(this.titleText, title, ageRestriction, stateBadge, null, null);
      }

      // The listener is attached only on a full rebind, which the constructor always queues; the
      // handler behind it can change without re-attaching.
      if ((dirtyFlags & 16L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback1);
      }

      // Runs after this row's writes, so the extra badges handed to the included binding just
      // above are applied in the same pass.
      ViewDataBinding.executeBindingsOn(this.bottomBadge);
   }
}
