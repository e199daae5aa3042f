/*
 * Declares the binding for a new-works novel item. It holds three bindable variables (the
 * contents, a click handler and an NDS event model) and four typed view references, and offers
 * static inflate and bind helpers for R.layout.item_novel_new_works. The setters are abstract, so
 * the concrete subclass decides how a change reaches the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class ItemNovelNewWorksBinding extends ViewDataBinding {
  /**
   * The item shown in the row. Subclasses read it when binding and when handling a click.
   */
  @Bindable
  protected Contents mContents;
  /**
   * Receives the row click. It is held here so the listener can read it at click time.
   */
  @Bindable
  protected ItemClickHandler mItemClickHandler;
  /**
   * Event model that travels with the click handler's behaviour chain.
   */
  @Bindable
  protected NdsEventModel mNdsAppEvent;
  /**
   * These view references are set once in the constructor and never reassigned.
   */
  public final RoundImageView imageView;
  public final TextView newWorksItemFreeVol;
  public final ImageView seriesExclusiveBadge;
  public final TextView textviewNewWorksItemTitle;
  
  /**
   * Views arrive already located by the subclass, and _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected ItemNovelNewWorksBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView imageView, TextView newWorksItemFreeVol, ImageView seriesExclusiveBadge, TextView textviewNewWorksItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.newWorksItemFreeVol = newWorksItemFreeVol;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.textviewNewWorksItemTitle = textviewNewWorksItemTitle;
  }

  /** Returns variable name: contents, type: com.naver.series.home.model.Contents */
  public Contents getContents() {
      return mContents;
  }
  /** Returns variable name: itemClickHandler, type: com.naver.series.home.common.ItemClickHandler */
  public ItemClickHandler getItemClickHandler() {
      return mItemClickHandler;
  }
  /** Returns variable name: ndsAppEvent, type: com.naver.series.common.ndsapp.NdsEventModel */
  public NdsEventModel getNdsAppEvent() {
      return mNdsAppEvent;
  }
  public abstract void setContents(Contents v);
  public abstract void setItemClickHandler(ItemClickHandler v);
  public abstract void setNdsAppEvent(NdsEventModel v);
  
  /**
   * Inflates using the application-wide default binding component.
   */
  public static ItemNovelNewWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflates R.layout.item_novel_new_works and casts the result. The cast holds only when that
   * layout maps to this binding type.
   */
  @Deprecated
  public static ItemNovelNewWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (ItemNovelNewWorksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_new_works, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflates without a parent and without attaching it, using the default component.
   */
  public static ItemNovelNewWorksBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemNovelNewWorksBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (ItemNovelNewWorksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_novel_new_works, null, false, bindingComponent);
  }
  
  /**
   * Binds a view that is already inflated. The view must come from item_novel_new_works for the
   * cast in the deprecated overload to hold.
   */
  public static ItemNovelNewWorksBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemNovelNewWorksBinding bind(View view, Object bindingComponent) {
    return (ItemNovelNewWorksBinding)bind(bindingComponent, view, R.layout.item_novel_new_works);
  }
}
