/*
 * Declares the binding for a row that shows a SeriesOnlyWebtoonContentResponse. It exposes the
 * views of contents_item_series_only_webtoon as public fields, along with an included bottom-badge
 * binding. It keeps three variables: the content, a click handler and an NdsEventModel, whose
 * setters the subclass supplies. The content fills the views, while the handler and event model
 * are read when the row is clicked.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonContentResponse;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemSeriesOnlyWebtoonBinding extends ViewDataBinding {
   public final TextView authorText;
   public final LayoutItemBottomBadgeBinding bottomBadge;
   public final TextView synopsisText;
   public final TextView editedLabel;
   public final ImageView thumbnailImage;
   public final ImageView iconImage;
   public final TextView titleText;
   /**
    * These are set through the abstract setters and stay null until then.
    */
   protected SeriesOnlyWebtoonContentResponse content;
   protected ItemClickHandler clickHandler;
   protected NdsEventModel eventModel;

   /**
    * Stores the views found in the inflated layout; bottomBadge is the binding of an included
    * layout, not a view.
    */
   protected ContentsItemSeriesOnlyWebtoonBinding(Object bindingComponent, View root, int localFieldCount, TextView authorText, LayoutItemBottomBadgeBinding bottomBadge, TextView synopsisText, TextView editedLabel, ImageView thumbnailImage, ImageView iconImage, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.authorText = authorText;
      this.bottomBadge = bottomBadge;
      this.synopsisText = synopsisText;
      this.editedLabel = editedLabel;
      this.thumbnailImage = thumbnailImage;
      this.iconImage = iconImage;
      this.titleText = titleText;
   }

   /**
    * Same as the four-argument form, using DataBindingUtil's default component.
    */
   public static ContentsItemSeriesOnlyWebtoonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates contents_item_series_only_webtoon and returns its binding cast to this type.
    */
   public static ContentsItemSeriesOnlyWebtoonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ContentsItemSeriesOnlyWebtoonBinding)inflateInternal(inflater, R.layout.contents_item_series_only_webtoon, root, attachToRoot, component);
   }

   public abstract void setContent(SeriesOnlyWebtoonContentResponse content);

   public abstract void setClickHandler(ItemClickHandler clickHandler);

   public abstract void setEventModel(NdsEventModel eventModel);
}
