/*
 * Declares the binding for the event-detail list row. It holds the views of layout
 * contents_item_event_detail_list_type as public fields and keeps the single eventDetail variable.
 * A subclass supplies setEventDetail and the code that writes that item into the views. Callers
 * inflate through the static methods, then set the item. bottomBadge is the binding of an included
 * layout rather than a view.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.domain.model.event.EventDetailContents;

/**
 * Fields are assigned once in the constructor and never replaced, so a holder can keep references
 * to them for the row's lifetime.
 */
public abstract class ContentsItemEventDetailListTypeBinding extends ViewDataBinding {
   public final Barrier btnBarrier;
   public final LayoutItemBottomBadgeBinding bottomBadge;
   public final ImageView badgeImage;
   public final RoundImageView coverImage;
   public final TextView stateBadgeText;
   public final ComposeView composeView;
   public final ImageView thumbnailImage;
   public final TextView typeText;
   /**
    * Last item passed to setEventDetail; it stays null until then, and the subclass reads it on
    * each rebind.
    */
   protected EventDetailContents eventDetail;

   /**
    * Stores views that the subclass has already found in the inflated layout; localFieldCount goes
    * to the base class unchanged.
    */
   protected ContentsItemEventDetailListTypeBinding(Object bindingComponent, View root, int localFieldCount, TextView typeText, Barrier btnBarrier, LayoutItemBottomBadgeBinding bottomBadge, ComposeView composeView, ImageView thumbnailImage, ImageView badgeImage, RoundImageView coverImage, TextView stateBadgeText) {
      super(bindingComponent, root, localFieldCount);
      this.typeText = typeText;
      this.btnBarrier = btnBarrier;
      this.bottomBadge = bottomBadge;
      this.composeView = composeView;
      this.thumbnailImage = thumbnailImage;
      this.badgeImage = badgeImage;
      this.coverImage = coverImage;
      this.stateBadgeText = stateBadgeText;
   }

   /**
    * Same as the four-argument form, using DataBindingUtil's default component.
    */
   public static ContentsItemEventDetailListTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates contents_item_event_detail_list_type and returns its binding cast to this type; with
    * attachToRoot false the row is not added to root.
    */
   public static ContentsItemEventDetailListTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ContentsItemEventDetailListTypeBinding)inflateInternal(inflater, R.layout.contents_item_event_detail_list_type, root, attachToRoot, component);
   }

   public abstract void setEventDetail(EventDetailContents eventDetail);
}
