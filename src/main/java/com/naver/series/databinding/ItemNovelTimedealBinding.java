/*
 * Declares the binding for a time-deal novel item. It holds bindable variables for the time-deal
 * contents, a click handler and an NDS event model, plus typed references to a free-volume
 * background, an image, an exclusive badge and a text view. Static helpers inflate or bind
 * R.layout.item_novel_timedeal and cast the result to this type. Setting the variables is left to
 * the concrete subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

/**
 * The same Contents type used elsewhere is exposed here under the timedealItem variable name.
 */
public abstract class ItemNovelTimedealBinding extends ViewDataBinding {
  /**
   * Holds the time-deal item the row shows. Subclasses read it when binding and on click.
   */
  @Bindable
  protected Contents mTimedealItem;
  /**
   * Stored so the subclass listener can read the current handler at click time.
   */
  @Bindable
  protected ItemClickHandler mItemClickHandler;
  /**
   * Event data that goes with the click behaviour.
   */
  @Bindable
  protected NdsEventModel mNdsAppEvent;
  /**
   * These view references are assigned once by the constructor and stay final.
   */
  public final ConstraintLayout freeVolBg;
  public final RoundImageView imageView;
  public final ImageView seriesExclusiveBadge;
  public final TextView textView2;
  
  /**
   * The subclass locates the views and passes them in, along with how many observable fields it
   * tracks.
   */
  protected ItemNovelTimedealBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout freeVolBg, RoundImageView imageView, ImageView seriesExclusiveBadge, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeVolBg = freeVolBg;
    this.imageView = imageView;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.textView2 = textView2;
  }

  /** Returns variable name: timedealItem, type: com.naver.series.home.model.Contents */
  public Contents getTimedealItem() {
      return mTimedealItem;
  }
  /** Returns variable name: itemClickHandler, type: com.naver.series.home.common.ItemClickHandler */
  public ItemClickHandler getItemClickHandler() {
      return mItemClickHandler;
  }
  /** Returns variable name: ndsAppEvent, type: com.naver.series.common.ndsapp.NdsEventModel */
  public NdsEventModel getNdsAppEvent() {
      return mNdsAppEvent;
  }
  public abstract void setTimedealItem(Contents v);
  public abstract void setItemClickHandler(ItemClickHandler v);
  public abstract void setNdsAppEvent(NdsEventModel v);
  
  /**
   * Inflates using the default binding component set for the whole application.
   */
  public static ItemNovelTimedealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The cast relies on R.layout.item_novel_timedeal mapping to this binding type.
   */
  @Deprecated
  public static ItemNovelTimedealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (ItemNovelTimedealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_timedeal, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflates with no parent, so the caller attaches the view later.
   */
  public static ItemNovelTimedealBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemNovelTimedealBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (ItemNovelTimedealBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_timedeal, null, false, bindingComponent);
  }
  
  /**
   * Binds an already inflated item_novel_timedeal view using the default component.
   */
  public static ItemNovelTimedealBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Looks up or creates the binding for the view, then casts it to this type.
   */
  @Deprecated
  public static ItemNovelTimedealBinding bind(View view, Object bindingComponent) {
    return (ItemNovelTimedealBinding)bind(bindingComponent, view, R.layout.item_novel_timedeal);
  }
}
